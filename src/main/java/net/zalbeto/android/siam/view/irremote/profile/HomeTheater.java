/*
 * Reuses every TV label and bar title, changing only the device kind, title and subtitle. The
 * activity gives it the same bars as TV.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import net.zalbeto.android.siam.view.irremote.Presenter;

class HomeTheater extends TV {

    @Override
    public Presenter.DeviceProfile getDeviceProfile() {
        return Presenter.DeviceProfile.HOME_THEATHER;
    }

    @Override
    public String getTitle() {
        return "Home Theater";
    }

    @Override
    public String getSubtitle() {
        return "Samsung";
    }
}
