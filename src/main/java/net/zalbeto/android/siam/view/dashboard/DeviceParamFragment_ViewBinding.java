/*
 * Fills DeviceParamFragment's eight view fields from the fragment's inflated layout and clears
 * them again on unbind. It registers no listeners, so unbinding only drops references, and a
 * second unbind throws because target is already null.
 */
package net.zalbeto.android.siam.view.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class DeviceParamFragment_ViewBinding implements Unbinder {
  private DeviceParamFragment target;

  /**
   * source is the view that onViewCreated passes to ButterKnife.bind. A missing id, or a view of
   * another class, makes the lookup throw and leaves the fragments already assigned fields set.
   */
  public DeviceParamFragment_ViewBinding(DeviceParamFragment target, View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.labelStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'labelStatus'", TextView.class);
    target.switchOnOff = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switchOnOff'", Switch.class);
    // The two containers are bound as plain View because the fragment only changes their
    // visibility.
    target.containerSwitch = Utils.findRequiredView(source, R.id.container_switch, "field 'containerSwitch'");
    target.containerValues = Utils.findRequiredView(source, R.id.container_values, "field 'containerValues'");
    target.valueFrom = Utils.findRequiredViewAsType(source, R.id.value_from, "field 'valueFrom'", EditText.class);
    target.valueTo = Utils.findRequiredViewAsType(source, R.id.value_to, "field 'valueTo'", EditText.class);
  }

  @Override
  public void unbind() {
    DeviceParamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.subtitle = null;
    target.labelStatus = null;
    target.switchOnOff = null;
    target.containerSwitch = null;
    target.containerValues = null;
    target.valueFrom = null;
    target.valueTo = null;
  }
}
