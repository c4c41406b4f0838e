/*
 * Contract for an ambiences presenter: it loads or reloads the ambience list through a callback,
 * may throw NoInternetException, keeps a selected ambience, and hands out per-device request
 * calls.
 */
package net.zalbeto.android.siam.view.ambiences;

import java.util.List;

import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;

public interface Presenter {
    interface RequestExecute {
        void execute(Device device, Callback<String> callback) throws NoInternetException;

        void executeReport(Device device, Callback callback);
    }

    void load(Callback<List<Ambience>> callback) throws NoInternetException;

    void reload(Callback<List<Ambience>> callback) throws NoInternetException;

    void setAmbience(Ambience ambience);

    Ambience getAmbience();

    RequestExecute request();
}
