/*
 * Reuses the TV profile with its own kind, title and subtitle. It gives the three-button bar
 * secondary titles: the two-button bar's left and right titles ("Último CH", "Info") on the sides
 * and "TV" in the middle.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class Decoder extends TV {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.DECODER;
    }

    @Override
    public String getTitle() {
        return "Decoder";
    }

    @Override
    public String getSubtitle() {
        return "Phison";
    }

    @Override
    public String getButtonBar3LeftSecondaryTitle() {
        return getButtonBar2LeftTitle();
    }

    @Override
    public String getButtonBar3RightSecondaryTitle() {
        return getButtonBar2RightTitle();
    }

    @Override
    public String getButtonBar3MiddleSecondaryTitle() {
        return "TV";
    }

}
