/*
 * Shows a lamp remote screen with a toolbar and four image buttons, and tints each button's
 * background while it is held down. start() launches it with an explicit intent. onCreate inflates
 * the layout, fills the bound view fields, installs the toolbar with an up arrow and gives all
 * four buttons one shared touch listener. Pressing the up arrow finishes the activity.
 */
package net.zalbeto.android.siam.view.irremote.lampdevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;

public class LampDeviceActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_bright_decrease)
    ImageButton buttonBrightDecrease;
    @BindView(R.id.button_bright_increase)
    ImageButton buttonBrightIncrease;
    @BindView(R.id.button_turn_off)
    ImageButton buttonTurnOff;
    @BindView(R.id.button_turn_on)
    ImageButton buttonTurnOn;

    public static void start(Context context) {
        Intent starter = new Intent(context, LampDeviceActivity.class);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_device);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The support action bar is non-null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // React on light button click (make it blue to stand out)
        buttonBrightDecrease.setOnTouchListener(onTouchReact);
        buttonBrightIncrease.setOnTouchListener(onTouchReact);
        buttonTurnOff.setOnTouchListener(onTouchReact);
        buttonTurnOn.setOnTouchListener(onTouchReact);
    }

    /**
     * A press multiplies the background by blue, and a release multiplies it by white, which
     * leaves every color unchanged and so restores the original look. Returning false leaves the
     * event unconsumed, so the button's own press and click handling still runs.
     */
    private View.OnTouchListener onTouchReact = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getBackground().setColorFilter(getResources().getColor(R.color.background_blue_siam), PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
                v.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.MULTIPLY);
                break;
        }
        return false;
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
