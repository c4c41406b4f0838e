package net.zalbeto.android.siam.view.ambiences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.AmbiencesContract;
import net.zalbeto.android.siam.util.PresenterActivity;

/**
 * Hosts AmbienceFragment for one ambience, picked by its position in the list the presenter loads.
 * The fragment sets the toolbar title to the ambience's name.
 */
public class AmbienceActivity extends PresenterActivity<Presenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static void start(Context context, int position) {
        start(context, position, 0);
    }

    /**
     * cameraPosition is the camera page shown first.
     */
    public static void start(Context context, int position, int cameraPosition) {
        Intent starter = new Intent(context, AmbienceActivity.class);
        starter.putExtra(AmbienceFragment.KEY_POSITION, position);
        starter.putExtra(AmbienceFragment.KEY_POSITION_CAMERA, cameraPosition);
        context.startActivity(starter);
    }

    @Override
    protected Presenter injectPresenter(Context context) {
        return new AmbiencesContract(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambience);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A re-created activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, AmbienceFragment.newInstance(
                            getIntent().getIntExtra(AmbienceFragment.KEY_POSITION, 0),
                            getIntent().getIntExtra(AmbienceFragment.KEY_POSITION_CAMERA, 0)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
