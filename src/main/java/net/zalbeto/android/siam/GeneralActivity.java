/*
 * Shows the activity_general layout. When the system re-creates this activity from saved state, it
 * immediately restarts the app at SplashScreenActivity instead of restoring the screen.
 */
package net.zalbeto.android.siam;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.zalbeto.android.siam.view.login.SplashScreenActivity;

public class GeneralActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);

        // Ao ser recriada, redireciona a aplicacao para o SplashScreenActivity
        if (savedInstanceState != null) {
            Intent intent = new Intent(GeneralActivity.this, SplashScreenActivity.class);
            // CLEAR_TASK removes this activity and the rest of its task, so Back cannot return to
            // the restored screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }
}
