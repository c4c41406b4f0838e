/*
 * Deprecated Presenter returning Provider's profiles; getProfile indexes that list by the
 * DeviceProfile's ordinal, so both orders must match.
 */
package net.zalbeto.android.siam.view.irremote;

import java.util.List;

import net.zalbeto.android.siam.view.irremote.profile.Provider;

@Deprecated
public class Representer implements Presenter {

    @Override
    public List<Profile> getProfileList() {
        return Provider.getProfileList();
    }

    @Override
    public Profile getProfile(DeviceProfile deviceProfile) {
        return Provider.getProfileList().get(deviceProfile.ordinal());
    }
}
