/*
 * Edits one device's condition inside DeviceParamActivity. It reads the device the presenter holds
 * as selected and shows a switch for an actuator, a from/to value pair for a controller, or
 * neither. When the fragment stops, it writes the inputs back into that same device object.
 * DeviceParamActivity selects the device before adding this fragment. The OK item pops the back
 * stack, which stops the fragment and saves the inputs; the activity then closes itself once the
 * stack is empty.
 */
package net.zalbeto.android.siam.view.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.util.PresenterActivity;

public class DeviceParamFragment extends PresenterActivity.PresenterFragment<Presenter2> {

    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.status)
    TextView labelStatus;
    @BindView(R.id.switch_on_off)
    Switch switchOnOff;
    @BindView(R.id.container_switch)
    View containerSwitch;
    @BindView(R.id.container_values)
    View containerValues;
    @BindView(R.id.value_from)
    EditText valueFrom;
    @BindView(R.id.value_to)
    EditText valueTo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for the fragment and the OK item does
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_device_params, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        Dashboard.Parameter.Device device = getPresenter().getSelectedDevice();

        // With no selected device, every view keeps its layout defaults, and onStop also skips the
        // write-back.
        if (device != null) {

            deviceName.setText(device.getName());

            // Actuator is tested first, so a device that reports both kinds is shown as an
            // actuator.
            if (device.isActuator()) {
                subtitle.setText(getString(R.string.device_params, "o estado"));
                containerValues.setVisibility(View.GONE);
                // The listener is registered before setChecked so that a state change made by that
                // call also updates the status label.
                switchOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b)
                            labelStatus.setText(R.string.on);
                        else
                            labelStatus.setText(R.string.off);
                    }
                });
                switchOnOff.setChecked(device.isStatusON());
            } else if (device.isController()) {
                subtitle.setText(getString(R.string.device_params, "os valores"));
                containerSwitch.setVisibility(View.GONE);
                // A null bound becomes an empty box; for example, valueFrom null and valueTo 30
                // show an empty field and 30.
                valueFrom.setText(device.getValueFrom() == null ? "" : String.valueOf(device.getValueFrom()));
                valueTo.setText(device.getValueTo() == null ? "" : String.valueOf(device.getValueTo()));
            } else {
                subtitle.setVisibility(View.GONE);
                containerSwitch.setVisibility(View.GONE);
                containerValues.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All three inputs are copied back every time, whichever containers were hidden; text that
        // is not a number, including empty, is stored as no value.
        Dashboard.Parameter.Device device = getPresenter().getSelectedDevice();
        if (device != null) {
            device.setValueFrom(valueFrom.getText().toString());
            device.setValueTo(valueTo.getText().toString());
            device.setStatusON(switchOnOff.isChecked());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.device_param, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ok) {
            // Popping removes this fragment, and returning true marks the item as handled so it is
            // not passed on.
            getFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
