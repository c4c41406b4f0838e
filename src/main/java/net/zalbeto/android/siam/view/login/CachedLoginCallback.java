package net.zalbeto.android.siam.view.login;

import android.util.Log;
import android.view.View;

import java.util.Map;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;

/**
 * Tries an automatic login with the first cached login and its connection. With none cached, it opens
 * LoginActivity.
 */
class CachedLoginCallback implements Callback<Map<Login, SiamConnection>> {

    final ConnectionsCallback connectionsCallback;

    CachedLoginCallback(ConnectionsCallback connectionsCallback) {
        this.connectionsCallback = connectionsCallback;
    }

    @Override
    public void onSuccess(Map<Login, SiamConnection> results) {
        if (results != null && !results.isEmpty()) {
            // Only the first entry starts a login, so a single LoginResultCallback navigates on
            // its result.
            for (Login login : results.keySet()) {
                try {
                    connectionsCallback.activity.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                    connectionsCallback.activity.getPresenter().login(login, results.get(login), new LoginResultCallback(this));
                } catch (NoInternetException e) {
                    new LoginResultCallback(this).onError(e.getMessage());
                }
                break;
            }

        } else {
            LoginActivity.start(connectionsCallback.activity);
            connectionsCallback.activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        // Errors are logged, and LoginActivity is opened.
        Log.e("error", error);
        LoginActivity.start(connectionsCallback.activity);
        connectionsCallback.activity.finish();
    }
}
