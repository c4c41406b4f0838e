/*
 * Defines the TV remote's text: a fixed title and subtitle, vol and ch labels for the corners, and
 * titles for a two-button bar and a three-button bar. Decoder and HomeTheater extend it and
 * inherit what they do not override, so changing a string here changes those profiles too.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class TV implements Presenter.MediaPlayerProfile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.TV;
    }

    @Override
    public String getTitle() {
        return "TV";
    }

    @Override
    public String getSubtitle() {
        return "Sony";
    }

    @Override
    public String getTopLeftLabel() {
        return "vol";
    }

    @Override
    public String getBottomLeftLabel() {
        return "vol";
    }

    @Override
    public String getTopRightLabel() {
        return "ch";
    }

    @Override
    public String getBottomRightLabel() {
        return "ch";
    }

    @Override
    public String getButtonBar2LeftTitle() {
        return "Último CH";
    }

    @Override
    public String getButtonBar2RightTitle() {
        return "Info";
    }

    @Override
    public String getButtonBar3LeftTitle() {
        return "Input";
    }

    /**
     * The three secondary titles are null here; Decoder overrides all of them.
     */
    @Override
    public String getButtonBar3LeftSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3MiddleTitle() {
        return "123";
    }

    @Override
    public String getButtonBar3MiddleSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3RightTitle() {
        return "menu";
    }

    @Override
    public String getButtonBar3RightSecondaryTitle() {
        return null;
    }

    /**
     * Decoder and HomeTheater inherit true here, since neither of them overrides it.
     */
    @Override
    public boolean showKeyboardOnButtonBar3() {
        return true;
    }

    @Override
    public boolean showRightIconOnButtonBar3() {
        return false;
    }
}
