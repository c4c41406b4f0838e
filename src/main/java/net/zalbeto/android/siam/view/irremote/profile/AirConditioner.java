/*
 * Describes the AIR_CONDITIONER kind as a plain Profile with only a fixed title and a fixed
 * subtitle, and no button labels.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class AirConditioner implements Presenter.Profile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.AIR_CONDITIONER;
    }

    @Override
    public String getTitle() {
        return "Ar condicionado";
    }

    @Override
    public String getSubtitle() {
        return "Samsung";
    }
}
