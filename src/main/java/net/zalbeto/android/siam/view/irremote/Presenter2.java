/*
 * Deprecated contract for fetching remote-control devices, looking one up by id, and sending power
 * or temperature commands. Each command reports its result through a Callback.
 */
package net.zalbeto.android.siam.view.irremote;

import java.util.List;

import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.NoInternetException;

@Deprecated
public interface Presenter2 {

    Request request();

    RemoteControl.Device getRemoteControlDevice(int deviceId);
    void onPowerPressed(RemoteControl.Device device, Callback callback);
    void onTempUpPressed(RemoteControl.Device device, Callback callback);
    void onTempDownPressed(RemoteControl.Device device, Callback callback);


    interface Request{
        /**
         * Declares NoInternetException, so callers must handle a missing connection at call time
         * as well as through the callback.
         */
        void getRemoteControls(Callback<List<RemoteControl.Device>> callback) throws NoInternetException;
    }

}
