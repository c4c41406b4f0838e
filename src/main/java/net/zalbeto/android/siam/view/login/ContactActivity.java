/*
 * Sets up a screen from the activity_contact layout with a toolbar titled with the contact string,
 * and closes itself when the toolbar's up arrow is pressed.
 */
package net.zalbeto.android.siam.view.login;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.zalbeto.android.siam.R;

/**
 * The company's contact details, reachable before login.
 */
public class ContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar relies on setSupportActionBar having run just above, which installs
        // the toolbar as the action bar.
        getSupportActionBar().setTitle(R.string.contact);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; finish returns to the previous screen, and the
        // item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
