/*
 * Describes the LAMP kind as a plain Profile with a fixed title and a null subtitle, and no button
 * labels.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class Lamp implements Presenter.Profile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.LAMP;
    }

    @Override
    public String getTitle() {
        return "Lâmpadas LED";
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
