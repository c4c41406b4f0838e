/*
 * Shows a remote-control screen with temperature and power buttons for one device, chosen by its
 * list position, and forwards each press to the presenter. start() packs the position into the
 * intent. onCreate binds the views, wires press tinting and resolves the device through the
 * presenter. Each click opens a progress dialog and disables the pressed button until the
 * presenter's callback reports success or error. The button is then restored and, on error, the
 * message is shown in an alert. Every click reads the device field, so onCreate must resolve it
 * before any press.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.RemoteControlContract;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.view.irremote.Presenter2;

@Deprecated
public class AirConditionerActivity extends PresenterActivity<Presenter2> {

    /**
     * These two fields carry no binding annotation, and the binding class never assigns them, so
     * onCreate null-checks them before attaching listeners.
     */
    ImageButton mFanDown;
    ImageButton mFanUp;
    @BindView(R.id.power)
    ImageButton mPower;
    @BindView(R.id.temp_down)
    ImageButton mTempDown;
    @BindView(R.id.temp_up)
    ImageButton mTempUp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tints the image white while a finger is down and back to the app's blue on release. SRC_IN
     * replaces the drawable's colors with the filter color but keeps its shape. Returning false
     * leaves the event unconsumed, so the click handler still fires after the touch.
     */
    private View.OnTouchListener onTouchChangeDrawable = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((ImageButton) v).getDrawable().setColorFilter(getResources().getColor(android.R
                            .color.white), PorterDuff.Mode.SRC_IN);
                    break;
                case MotionEvent.ACTION_UP:
                    ((ImageButton) v).getDrawable().setColorFilter(getResources().getColor(R.color
                            .background_blue_siam), PorterDuff.Mode.SRC_IN);
            }
            return false;
        }
    };
    /**
     * Intent key shared by start() and onCreate.
     */
    private static final String EXTRA_DEVICE_POSITION = "extra_device_position";
    /**
     * This object is used by presenter.
     */
    private RemoteControl.Device device;

    @Override
    protected Presenter2 injectPresenter(Context context) {
        return new RemoteControlContract(context);
    }

    /**
     * Callers should pass a non-negative position: -1 is the value onCreate treats as absent, so
     * passing -1 leaves the device unresolved.
     */
    public static void start(Context context, int devicePosition) {
        Intent starter = new Intent(context, AirConditionerActivity.class);
        starter.putExtra(EXTRA_DEVICE_POSITION, devicePosition);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_conditioner);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar above is what makes getSupportActionBar non-null here. The up arrow
        // it enables is handled as finish() in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTempUp.setOnTouchListener(onTouchChangeDrawable);
        mTempDown.setOnTouchListener(onTouchChangeDrawable);
        if (mFanUp != null) mFanUp.setOnTouchListener(onTouchChangeDrawable);
        if (mFanDown != null) mFanDown.setOnTouchListener(onTouchChangeDrawable);

        // A missing extra yields -1, for example from an intent not built by start(). The lookup
        // is then skipped and device stays null.
        int position = getIntent().getIntExtra(EXTRA_DEVICE_POSITION, -1);
        if (position != -1) {
            device = getPresenter().getRemoteControlDevice(position);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each press shows a modal progress dialog and disables only the pressed button, so that
     * button cannot send a second command while one is pending. It then hands the device and a
     * callback to the matching presenter method. Both callback paths dismiss the dialog and
     * re-enable the button; the error path also shows the message in an alert with the error
     * title.
     */
    @OnClick({R.id.temp_up, R.id.temp_down, R.id.power})
    public void onClick(View v) {
        final ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string
                .wait));
        switch (v.getId()) {
            case R.id.temp_up:
                mTempUp.setEnabled(false);
                getPresenter().onTempUpPressed(device, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        progressDialog.dismiss();
                        mTempUp.setEnabled(true);
                    }

                    @Override
                    public void onError(String message) {
                        progressDialog.dismiss();
                        mTempUp.setEnabled(true);
                        new AlertDialog.Builder(AirConditionerActivity.this).setTitle(R.string.error)
                                .setMessage(message).show();
                    }
                });
                break;
            case R.id.temp_down:
                mTempDown.setEnabled(false);
                getPresenter().onTempDownPressed(device, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        mTempDown.setEnabled(true);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        mTempDown.setEnabled(true);
                        progressDialog.dismiss();
                        new AlertDialog.Builder(AirConditionerActivity.this).setTitle(R.string.error)
                                .setMessage(message).show();
                    }
                });
                break;
            case R.id.power:
                mPower.setEnabled(false);
                getPresenter().onPowerPressed(device, new Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        progressDialog.dismiss();
                        mPower.setEnabled(true);
                    }

                    @Override
                    public void onError(String message) {
                        progressDialog.dismiss();
                        mPower.setEnabled(true);
                        new AlertDialog.Builder(AirConditionerActivity.this).setTitle(R.string.error)
                                .setMessage(message).show();
                    }
                });
                break;
        }
    }
}
