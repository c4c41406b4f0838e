/*
 * Supplies the mini-system profile as a MediaPlayerProfile. It puts Mode and Folder on the left
 * corners, Vol on both right corners, and Input and Menu on the two-button bar. Every three-button
 * bar title is null, and both ButtonBar3 flags are false.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class MediaPlayer implements Presenter.MediaPlayerProfile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.MEDIA_PLAYER;
    }

    @Override
    public String getTitle() {
        return "Mini System";
    }

    @Override
    public String getSubtitle() {
        return "Sony";
    }

    /**
     * For the MEDIA_PLAYER kind, the activity clears the left labels' compound drawables, so Mode
     * and Folder appear without them.
     */
    @Override
    public String getTopLeftLabel() {
        return "Mode";
    }

    @Override
    public String getBottomLeftLabel() {
        return "Folder";
    }

    @Override
    public String getTopRightLabel() {
        return "Vol";
    }

    @Override
    public String getBottomRightLabel() {
        return "Vol";
    }

    @Override
    public String getButtonBar2LeftTitle() {
        return "Input";
    }

    @Override
    public String getButtonBar2RightTitle() {
        return "Menu";
    }

    /**
     * For MEDIA_PLAYER, MediaDeviceActivity places ButtonBarMedia on top and ButtonBar2 below.
     * This profile is never handed to a ButtonBar3 on that screen.
     */
    @Override
    public String getButtonBar3LeftTitle() {
        return null;
    }

    @Override
    public String getButtonBar3LeftSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3MiddleTitle() {
        return null;
    }

    @Override
    public String getButtonBar3MiddleSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3RightTitle() {
        return null;
    }

    @Override
    public String getButtonBar3RightSecondaryTitle() {
        return null;
    }

    @Override
    public boolean showKeyboardOnButtonBar3() {
        return false;
    }

    @Override
    public boolean showRightIconOnButtonBar3() {
        return false;
    }
}
