/*
 * Shows the panic screen: it inflates the layout, binds the toolbar through ButterKnife, makes it
 * the action bar with an up arrow, and on a fresh start places a PanicFragment in the content
 * container, which holds all the panic actions.
 */
package net.zalbeto.android.siam.view.panic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;

public class PanicActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_panic)
    Toolbar toolbar_panic;


    public static void start(Context context) {
        context.startActivity(new Intent(context, PanicActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panic);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar_panic);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the earlier fragment itself, so adding it
        // here again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content_panic, new PanicFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the method then still returns super's result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
