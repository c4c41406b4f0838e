/*
 * Lazily builds one shared list of all ten device profiles and returns that same list instance on
 * every later call. Each profile is inserted at the index given by its DeviceProfile ordinal, so a
 * kind's ordinal maps to its profile by position.
 */
package net.zalbeto.android.siam.view.irremote.profile;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.view.irremote.Presenter;

public class Provider {

    private static List<Presenter.Profile> profileList ;

    public static List<Presenter.Profile> getProfileList() {
        if (profileList == null) {
            profileList = new ArrayList<>();
            // ArrayList.add(index, element) throws when the index exceeds the current size.
            // Because ordinals are distinct, these adds succeed only if the ordinals run 0, 1, 2
            // and so on in exactly this order. For example, if MEDIA_PLAYER had ordinal 2, the
            // second add would meet a size of 1 and throw.
            profileList.add(Presenter.DeviceProfile.TV.ordinal(), new TV());
            profileList.add(Presenter.DeviceProfile.MEDIA_PLAYER.ordinal(), new MediaPlayer());
            profileList.add(Presenter.DeviceProfile.PROJECTOR.ordinal(), new Projector());
            profileList.add(Presenter.DeviceProfile.HOME_THEATHER.ordinal(), new HomeTheater());
            profileList.add(Presenter.DeviceProfile.DECODER.ordinal(), new Decoder());
            profileList.add(Presenter.DeviceProfile.LAMP.ordinal(), new Lamp());
            profileList.add(Presenter.DeviceProfile.AIR_COURTAIN.ordinal(), new AirCourtain());
            profileList.add(Presenter.DeviceProfile.BLIND.ordinal(), new Blind());
            profileList.add(Presenter.DeviceProfile.AIR_CONDITIONER.ordinal(), new AirConditioner());
            profileList.add(Presenter.DeviceProfile.CURTAIN.ordinal(), new Curtain());
        }

        return profileList;
    }

}
