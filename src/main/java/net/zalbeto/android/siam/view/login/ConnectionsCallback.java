/*
 * Receives the splash screen's connection load and, on success, ignores the list and asks the
 * presenter for a cached login, handing control to CachedLoginCallback. Errors are only logged, so
 * the splash screen stays open.
 */
package net.zalbeto.android.siam.view.login;

import android.util.Log;

import java.util.List;

import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.util.Callback;

class ConnectionsCallback implements Callback<List<SiamConnection>> {

    final SplashScreenActivity activity;

    ConnectionsCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SiamConnection> results) {
        activity.getPresenter().getCachedLoginConnection(new CachedLoginCallback(this));
    }

    @Override
    public void onError(String error) {
        Log.e("error", error);
    }

}
