/*
 * Shows devices in a RecyclerView, one row each, with name, current state, an optional report
 * button and a control chosen by device kind: a switch for actuators, a push button for
 * controllers, nothing otherwise. Row actions call the presenter's execute or executeReport with a
 * Callback, and while a command runs the row swaps its control for a progress bar. If a Runnable
 * was supplied, every command result, success or error, runs it instead of updating the row.
 * Without one, the row restores itself and getState turns the result into the on or off label.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.DeviceViewHolder> {

    private final Context context;
    private final Presenter.RequestExecute presenterRequestExecute;
    /**
     * Kept by reference, not copied, so changes to the caller's list reach the rows only after the
     * adapter is notified.
     */
    private final List<Device> devices;
    /**
     * Optional completion hook; it is null with the three-argument constructor, and then each
     * callback updates its own row.
     */
    final Runnable runnable;

    public DevicesListAdapter(Context context, Presenter.RequestExecute presenterRequestExecute, List<Device> devices){
        this.context = context;
        this.presenterRequestExecute = presenterRequestExecute;
        this.devices = devices;
        this.runnable = null;
    }

    public DevicesListAdapter(Context context, Presenter.RequestExecute presenterRequestExecute, List<Device> devices, Runnable runnable){
        this.context = context;
        this.presenterRequestExecute = presenterRequestExecute;
        this.devices = devices;
        this.runnable = runnable;
    }

    private Presenter.RequestExecute getPresenterRequestExecute() {
        return presenterRequestExecute;
    }

    final Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceViewHolder holder, int position) {
        final Device device = devices.get(position);
        holder.device_name.setText(device.getName());
        holder.device_actual_state.setText(device.getActualState());
        holder.progressBar.setVisibility(View.GONE);

        if (device.hasReport()) {
            holder.button_report.setVisibility(View.VISIBLE);
            // The click captures this row's device and shows the toast before the request. A
            // successful report string is handed to ReportActivity, while any error shows the
            // default error message rather than the error text.
            holder.button_report.setOnClickListener(view -> {
                Toast.makeText(getContext(), R.string.generating_report, Toast.LENGTH_SHORT).show();
                getPresenterRequestExecute().executeReport(device, new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ReportActivity.start(getContext(), result);
                    }

                    @Override
                    public void onError(String error) {
                        AlertHelper.showError(getContext(), getContext().getString(R.string.error_default));
                    }
                });
            });
        }
        else {
            holder.button_report.setVisibility(View.GONE);
        }

        if(device.isActuator()){
            holder.device_button.setVisibility(View.GONE);
            holder.device_button.setOnClickListener(null);
            holder.device_switch.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked, so syncing a recycled switch with
            // device.getStatus() does not send a command.
            holder.device_switch.setOnCheckedChangeListener(null);
            holder.device_switch.setChecked(device.getStatus());
            holder.device_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                private CompoundButton.OnCheckedChangeListener myListener;
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                    // Keeps this listener so the callbacks below can reattach it after setting the
                    // switch back in code.
                    myListener = this;
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // Hiding the switch while the request runs also blocks a second toggle until a
                    // callback or the catch block shows it again.
                    compoundButton.setVisibility(View.GONE);

                    try {
                        getPresenterRequestExecute().execute(device, new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                // With a completion hook the row is left as it is, spinner
                                // showing, for the caller to refresh.
                                if (runnable != null) {
                                    runnable.run();
                                } else {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.device_switch.setVisibility(View.VISIBLE);
                                    
                                    // The result is cast to String; getState maps it to the on or
                                    // off label.
                                    holder.device_actual_state.setText(getState((String) result));
                                }
                            }

                            @Override
                            public void onError(String error) {
                                if (runnable != null) {
                                    runnable.run();
                                } else {
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.device_switch.setVisibility(View.VISIBLE);
                                    // Revert the switch without triggering the listener again
                                    holder.device_switch.setOnCheckedChangeListener(null);
                                    // The switch still shows the user's new value, so negating
                                    // isChecked puts back the value it had before the toggle.
                                    holder.device_switch.setChecked(!holder.device_switch.isChecked());
                                    holder.device_switch.setOnCheckedChangeListener(myListener);
                                    AlertHelper.showError(getContext(), error);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception while sending restores the switch and hides the spinner.
                        e.printStackTrace();
                        holder.progressBar.setVisibility(View.GONE);
                        compoundButton.setVisibility(View.VISIBLE);
                        // The listener is detached around setChecked(!b) so that restoring the old
                        // value does not send another command.
                        compoundButton.setOnCheckedChangeListener(null);
                        compoundButton.setChecked(!b);
                        compoundButton.setOnCheckedChangeListener(myListener);
                        AlertHelper.showError(getContext(), getContext().getString(R.string.error_default));
                    }
                }
            });

        }
        else if(device.isController()){
            // Controllers get a push button; each press sends the command, and on error nothing is
            // reverted because the button holds no state.
            holder.device_button.setVisibility(View.VISIBLE);
            holder.device_switch.setVisibility(View.GONE);
            holder.device_button.setOnClickListener(view -> {
                // The button stays hidden until a callback or the catch block brings it back, so
                // repeated taps cannot overlap requests.
                holder.device_button.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                try {
                    getPresenterRequestExecute().execute(device, new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            if (runnable != null) {
                                runnable.run();
                            } else {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.device_actual_state.setText(getState((String) result));
                                holder.device_button.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (runnable != null) {
                                runnable.run();
                            } else {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.device_button.setVisibility(View.VISIBLE);
                                
                                AlertHelper.showError(getContext(), error);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    holder.progressBar.setVisibility(View.GONE);
                    holder.device_button.setVisibility(View.VISIBLE);
                    AlertHelper.showError(getContext(), getContext().getString(R.string.error_default));
                }
            });
        }
        else {
            // Devices that are neither actuators nor controllers show only name, state and report.
            // Clearing the listeners keeps a recycled row from sending commands for this device.
            holder.device_button.setVisibility(View.GONE);
            holder.device_button.setOnClickListener(null);
            holder.device_switch.setVisibility(View.GONE);
            holder.device_switch.setOnClickListener(null);
            holder.device_switch.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Compares against the on string, ignoring case. For example, if that string were "On", then
     * "ON" or "on" yields "On", while "off", an empty string or any other value yields the off
     * string. status must be non-null.
     */
    String getState (String status) {
        if (status.toLowerCase().equals(getContext().getString(R.string.on).toLowerCase())) {
            return getContext().getString(R.string.on);
        } else {
            return getContext().getString(R.string.off);
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * The fields are package-private so the binding class can assign them; the constructor binds
     * them at once, so every holder is ready for onBindViewHolder.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.device_name) TextView device_name;
        @BindView(R.id.device_actual_state) TextView device_actual_state;
        @BindView(R.id.device_button) ImageButton device_button;
        @BindView(R.id.device_switch) Switch device_switch;
        @BindView(R.id.button_report) ImageButton button_report;
        @BindView(R.id.progress_bar)ProgressBar progressBar;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
