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
 * Tries an automatic login with each cached login and its connection. With none cached, it opens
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
            // Every entry starts its own login, and each login's LoginResultCallback navigates on
            // its own result.
            for (Login login : results.keySet()) {
                try {
                    connectionsCallback.activity.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                    connectionsCallback.activity.getPresenter().login(login, results.get(login), new LoginResultCallback(this));
                } catch (NoInternetException e) {
                    new LoginResultCallback(this).onError(e.getMessage());
                }
            }

        } else {
            LoginActivity.start(connectionsCallback.activity);
            connectionsCallback.activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        // Errors are only logged, and no screen is opened.
        Log.e("error", error);
    }
}
