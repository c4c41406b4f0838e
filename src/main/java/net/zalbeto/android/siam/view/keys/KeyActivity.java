/*
 * Hosts the keys screen. It sets up the toolbar and takes the title and the content fragment from
 * the menu entry "KEYS". Back navigation, from the system button or the toolbar's up arrow, goes
 * through onBackPressed, whose behaviour depends on whether a network is available.
 */
package net.zalbeto.android.siam.view.keys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.login.SplashScreenActivity;
import net.zalbeto.android.siam.view.menu.MenuInfo;

public class KeyActivity extends AppCompatActivity {
    /**
     * Intent extra that KeysFragment reads; when true, its view model runs in offline mode and key
     * rows refuse to toggle.
     */
    public static final String EXTRA_IS_OFFLINE_MODE = "EXTRA_IS_OFFLINE_MODE";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MenuInfo menuInfo = MenuInfo.getMenuInfo("KEYS");
        setTitle(menuInfo.getIdTitleMenu());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content_generic, menuInfo.getFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {

        // With a network, back opens SplashScreenActivity and finishes this activity; without one,
        // the normal back behaviour applies.
        if (Utils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
