/*
 * Startup screen that initializes Firebase and clears a stored menu order once. After a short
 * delay it starts the chain ConnectionsCallback, CachedLoginCallback, LoginResultCallback, which
 * picks the next screen and finishes this activity.
 */
package net.zalbeto.android.siam.view.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.FirebaseApp;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.LoginContract2;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.view.dashboard.PreferencesUpdate;

public class SplashScreenActivity extends PresenterActivity<Presenter> {

    @Override
    protected Presenter injectPresenter(Context context) {
        return new LoginContract2(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        FirebaseApp.initializeApp(this);
        updateDashBoard();
        // The Handler is created on the main thread, so the connection load starts there 300 ms
        // after onCreate returns.
        new Handler().postDelayed(() -> getPresenter().loadConnections(new ConnectionsCallback(this)), 300);
    }

    private void updateDashBoard() {
        // The saved flag makes this run once: MENU_ORDER is removed and the flag set, so later
        // launches keep any menu order saved afterwards.
        if (!PreferencesUpdate.getUpdate(getApplicationContext())) {
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("MENU", MODE_PRIVATE).edit();
            editor.remove("MENU_ORDER");
            editor.apply();
            PreferencesUpdate.saveUpdate(getApplicationContext(), true);
        }
    }
}
