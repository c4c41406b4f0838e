/*
 * Deprecated contract for listing device profiles and looking one up by its DeviceProfile kind.
 * Each Profile reports its kind, a title and a subtitle.
 */
package net.zalbeto.android.siam.view.irremote;

import java.util.List;

@Deprecated
public interface Presenter {

    List<Profile> getProfileList();
    Profile getProfile(DeviceProfile deviceProfile);

    enum DeviceProfile{
        TV,
        MEDIA_PLAYER,
        PROJECTOR,
        HOME_THEATHER,
        DECODER,
        LAMP,
        AIR_COURTAIN,
        BLIND,
        AIR_CONDITIONER,
        CURTAIN
    }

    interface Profile{

        DeviceProfile getDeviceProfile();
        String getTitle();
        String getSubtitle();

    }

    /**
     * MediaPlayerProfile adds the label text for the top and bottom corners and for the second and
     * third button bars. It also has two flags that decide whether button bar 3 shows a right icon
     * and a keyboard.
     */
    interface MediaPlayerProfile extends Profile{

        String getTopLeftLabel();
        String getTopRightLabel();
        String getBottomLeftLabel();
        String getBottomRightLabel();
        String getButtonBar2LeftTitle();
        String getButtonBar2RightTitle();
        String getButtonBar3LeftTitle();
        String getButtonBar3LeftSecondaryTitle();
        String getButtonBar3MiddleTitle();
        String getButtonBar3MiddleSecondaryTitle();
        String getButtonBar3RightTitle();
        String getButtonBar3RightSecondaryTitle();

        boolean showRightIconOnButtonBar3();
        boolean showKeyboardOnButtonBar3();
    }

}
