/*
 * Supplies the projector profile with no subtitle. It puts vol on the left corners and zoom on the
 * right corners. The two-button bar gets input and menu, and the three-button bar gets network,
 * usb and reset with no secondary titles. Of the two ButtonBar3 flags, only the right-icon flag is
 * true.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class Projector implements Presenter.MediaPlayerProfile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.PROJECTOR;
    }

    @Override
    public String getTitle() {
        return "Projetor";
    }

    /**
     * The null subtitle reaches the toolbar's setSubtitle unchanged.
     */
    @Override
    public String getSubtitle() {
        return null;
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
        return "zoom";
    }

    @Override
    public String getBottomRightLabel() {
        return "zoom";
    }

    @Override
    public String getButtonBar2LeftTitle() {
        return "input";
    }

    @Override
    public String getButtonBar2RightTitle() {
        return "menu";
    }

    /**
     * For PROJECTOR, MediaDeviceActivity puts ButtonBar3 on top and ButtonBar2 below, so these
     * three titles fill the top bar.
     */
    @Override
    public String getButtonBar3LeftTitle() {
        return "network";
    }

    @Override
    public String getButtonBar3LeftSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3MiddleTitle() {
        return "usb";
    }

    @Override
    public String getButtonBar3MiddleSecondaryTitle() {
        return null;
    }

    @Override
    public String getButtonBar3RightTitle() {
        return "reset";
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
        return true;
    }
}
