/*
 * Describes the BLIND kind as a plain Profile with only a fixed title; its subtitle is always
 * null.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class Blind implements Presenter.Profile {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.BLIND;
    }

    @Override
    public String getTitle() {
        return "Persiana";
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
