/*
 * Fills the six @BindView fields of a DevicesListAdapter row holder from the row's view tree, and
 * clears them on unbind. Each field is looked up through Utils.findRequiredViewAsType with its ID
 * and widget type. The row layout must therefore hold all six views, including the switch, button
 * and report button that onBindViewHolder sometimes only hides.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class DevicesListAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private DevicesListAdapter.DeviceViewHolder target;

  @UiThread
  public DevicesListAdapter$DeviceViewHolder_ViewBinding(DevicesListAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
    target.device_actual_state = Utils.findRequiredViewAsType(source, R.id.device_actual_state, "field 'device_actual_state'", TextView.class);
    target.device_button = Utils.findRequiredViewAsType(source, R.id.device_button, "field 'device_button'", ImageButton.class);
    target.device_switch = Utils.findRequiredViewAsType(source, R.id.device_switch, "field 'device_switch'", Switch.class);
    target.button_report = Utils.findRequiredViewAsType(source, R.id.button_report, "field 'button_report'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesListAdapter.DeviceViewHolder target = this.target;
    // unbind works once per binding: the target reference is cleared before the fields, so a
    // repeated call fails here instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_name = null;
    target.device_actual_state = null;
    target.device_button = null;
    target.device_switch = null;
    target.button_report = null;
    target.progressBar = null;
  }
}
