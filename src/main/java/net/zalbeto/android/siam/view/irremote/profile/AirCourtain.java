/*
 * Describes the AIR_COURTAIN kind as a plain Profile with only a fixed title; its subtitle is
 * always null.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class AirCourtain implements Presenter.Profile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.AIR_COURTAIN;
    }

    @Override
    public String getTitle() {
        return "Cortina de ar";
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
