/*
 * Hosts one menu screen chosen by the string extra "GENERIC": MenuInfo.getMenuInfo turns it into a
 * MenuInfo whose title resource names the toolbar and whose fragment fills the content area, and
 * the toolbar's up arrow acts like the back button.
 */
package net.zalbeto.android.siam.view.more;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.menu.MenuInfo;

public class GenericActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String strConst = getIntent().getStringExtra("GENERIC");
        MenuInfo menuInfo = MenuInfo.getMenuInfo(strConst);

        setTitle(menuInfo.getIdTitleMenu());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content_generic, menuInfo.getFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
