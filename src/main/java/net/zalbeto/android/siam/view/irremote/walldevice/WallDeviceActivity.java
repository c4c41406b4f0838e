/*
 * Shows a wall-device remote whose title and visible controls depend on a profile picked by list
 * position. start() stores the position in the intent. onCreate reads it, fetches the profile from
 * a new Representer's profile list and titles the toolbar from it. It then attaches press tinting
 * to the plus/minus image buttons and the wake/sleep buttons. Last, it hides the control group
 * that the profile's device type does not use.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.irremote.Presenter;
import net.zalbeto.android.siam.view.irremote.Representer;

public class WallDeviceActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_power)
    ImageButton buttonPower;

    @BindView(R.id.container_wake_sleep)
    View containerWakeSleep;
    @BindView(R.id.button_wake)
    Button buttonWake;
    @BindView(R.id.button_sleep)
    Button buttonSleep;

    @BindView(R.id.container_stop)
    View containerStop;
    @BindView(R.id.button_stop)
    TextView buttonStop;

    @BindView(R.id.button_plus)
    ImageButton buttonPlus;
    @BindView(R.id.button_minus)
    ImageButton buttonMinus;
    /**
     * Tints image drawables white while pressed and blue on release. Returning false keeps the
     * event flowing to click handling.
     */
    private View.OnTouchListener onTouchImageButton = (view, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ImageButton) view).getDrawable().setColorFilter(getResources().getColor
                                (android.R
                                     .color.white),
                        PorterDuff.Mode.SRC_IN);
                break;
            case MotionEvent.ACTION_UP:
                ((ImageButton) view).getDrawable().setColorFilter(getResources().getColor(R
                                .color.background_blue_siam),
                        PorterDuff.Mode.SRC_IN);
                break;
        }
        return false;
    };
    /**
     * Tints button backgrounds blue while pressed and white on release, blended with the existing
     * background by MULTIPLY.
     */
    private View.OnTouchListener onTouchButton = (view, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getBackground().setColorFilter(getResources().getColor(R
                                .color.background_blue_siam),
                        PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
                view.getBackground().setColorFilter(getResources().getColor(android.R
                                .color.white),
                        PorterDuff.Mode.MULTIPLY);
                break;
        }
        return false;
    };

    public static void start(Context context, int profilePosition) {
        Intent starter = new Intent(context, WallDeviceActivity.class);
        // This key must match the one read in onCreate.
        starter.putExtra("profile_position", profilePosition);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_device);
        ButterKnife.bind(this);

        // Without the extra, the profile at position 0 is used. The position must be below the
        // list's size, or get throws IndexOutOfBoundsException.
        int profilePosition = getIntent().getIntExtra("profile_position", 0);
        Presenter.Profile profile = new Representer().getProfileList().get(profilePosition);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(profile.getTitle());
        // Enables the up arrow that onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        buttonPlus.setOnTouchListener(onTouchImageButton);
        buttonMinus.setOnTouchListener(onTouchImageButton);
        buttonWake.setOnTouchListener(onTouchButton);
        buttonSleep.setOnTouchListener(onTouchButton);

        // BLIND hides the stop group and AIR_COURTAIN hides the wake/sleep group. Any other
        // profile keeps both groups visible as laid out.
        switch (profile.getDeviceProfile()) {
            case BLIND:
                containerStop.setVisibility(View.GONE);
                break;
            case AIR_COURTAIN:
                containerWakeSleep.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the up arrow, then still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
