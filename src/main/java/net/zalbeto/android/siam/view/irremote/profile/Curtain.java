/*
 * Describes the CURTAIN kind as a plain Profile with only a fixed title; its subtitle is always
 * null.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class Curtain implements Presenter.Profile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.CURTAIN;
    }

    @Override
    public String getTitle() {
        return "Cortina";
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
