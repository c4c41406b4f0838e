/*
 * Binds WallDeviceActivity's toolbar, its power, stop, plus, minus, wake and sleep controls, and
 * its two container views. The root is the activity's window or a given view, and unbind nulls the
 * fields again. It attaches no listeners, so the views it finds are referenced only through the
 * target's fields.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class WallDeviceActivity_ViewBinding implements Unbinder {
  private WallDeviceActivity target;

  public WallDeviceActivity_ViewBinding(WallDeviceActivity target) {
    // The decor view is the search root when an activity is bound directly.
    this(target, target.getWindow().getDecorView());
  }

  public WallDeviceActivity_ViewBinding(WallDeviceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonPower = Utils.findRequiredViewAsType(source, R.id.button_power, "field 'buttonPower'", ImageButton.class);
    // The containers are typed as plain View, so they are looked up without a cast. The activity
    // only changes their visibility.
    target.containerWakeSleep = Utils.findRequiredView(source, R.id.container_wake_sleep, "field 'containerWakeSleep'");
    target.buttonWake = Utils.findRequiredViewAsType(source, R.id.button_wake, "field 'buttonWake'", Button.class);
    target.buttonSleep = Utils.findRequiredViewAsType(source, R.id.button_sleep, "field 'buttonSleep'", Button.class);
    target.containerStop = Utils.findRequiredView(source, R.id.container_stop, "field 'containerStop'");
    target.buttonStop = Utils.findRequiredViewAsType(source, R.id.button_stop, "field 'buttonStop'", TextView.class);
    target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'buttonPlus'", ImageButton.class);
    target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'buttonMinus'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WallDeviceActivity target = this.target;
    // A second unbind throws because target is already null, so the fields are cleared once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonPower = null;
    target.containerWakeSleep = null;
    target.buttonWake = null;
    target.buttonSleep = null;
    target.containerStop = null;
    target.buttonStop = null;
    target.buttonPlus = null;
    target.buttonMinus = null;
  }
}
