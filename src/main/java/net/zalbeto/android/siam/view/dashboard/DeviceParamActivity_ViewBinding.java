/*
 * Looks up the activity's toolbar and device name views, from the window's decor view unless
 * another root is passed in, and stores them in its fields. unbind clears them and can run only
 * once.
 */
package net.zalbeto.android.siam.view.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class DeviceParamActivity_ViewBinding implements Unbinder {
  private DeviceParamActivity target;

  public DeviceParamActivity_ViewBinding(DeviceParamActivity target) {
    // Binding must come after setContentView, as DeviceParamActivity does it, or the required
    // views are not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceParamActivity_ViewBinding(DeviceParamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.deviceName = null;
  }
}
