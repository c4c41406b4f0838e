/*
 * Binds MediaDeviceActivity's annotated view fields by looking each id up in a root view and
 * assigning the view straight into the activity. The one-argument constructor uses the window's
 * decor view as that root, so the layout must already be set. unbind first clears its own
 * reference, then sets every bound field to null, and works only once.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class MediaDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private MediaDeviceActivity target;

  public MediaDeviceActivity_ViewBinding(MediaDeviceActivity target) {
    // Delegates with the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public MediaDeviceActivity_ViewBinding(MediaDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source, and the quoted field description goes
    // into the error message. The AsType variants also cast to the given class. For example, a
    // command_up view that is not a RelativeLayout fails here at bind time rather than at first
    // use.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardMainCommands = Utils.findRequiredViewAsType(source, R.id.card_main_commands, "field 'cardMainCommands'", FrameLayout.class);
    target.centerSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'centerSquare'", ImageView.class);
    target.okCircle = Utils.findRequiredViewAsType(source, R.id.circle_ok, "field 'okCircle'", TextView.class);
    target.containerTopLeft = Utils.findRequiredViewAsType(source, R.id.container_top_left, "field 'containerTopLeft'", RelativeLayout.class);
    target.containerTopRight = Utils.findRequiredViewAsType(source, R.id.container_top_right, "field 'containerTopRight'", RelativeLayout.class);
    target.containerBottomLeft = Utils.findRequiredViewAsType(source, R.id.container_bottom_left, "field 'containerBottomLeft'", RelativeLayout.class);
    target.containerBottomRight = Utils.findRequiredViewAsType(source, R.id.container_bottom_right, "field 'containerBottomRight'", RelativeLayout.class);
    target.commandUp = Utils.findRequiredViewAsType(source, R.id.command_up, "field 'commandUp'", RelativeLayout.class);
    target.commandDown = Utils.findRequiredViewAsType(source, R.id.command_down, "field 'commandDown'", RelativeLayout.class);
    target.commandRight = Utils.findRequiredViewAsType(source, R.id.command_right, "field 'commandRight'", RelativeLayout.class);
    target.commandLeft = Utils.findRequiredViewAsType(source, R.id.command_left, "field 'commandLeft'", RelativeLayout.class);
    target.topLeftLabel = Utils.findRequiredViewAsType(source, R.id.top_left_label, "field 'topLeftLabel'", TextView.class);
    target.bottomLeftLabel = Utils.findRequiredViewAsType(source, R.id.bottom_left_label, "field 'bottomLeftLabel'", TextView.class);
    target.topRightLabel = Utils.findRequiredViewAsType(source, R.id.top_right_label, "field 'topRightLabel'", TextView.class);
    target.bottomRightLabel = Utils.findRequiredViewAsType(source, R.id.bottom_right_label, "field 'bottomRightLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaDeviceActivity target = this.target;
    // Reading and clearing target before touching the fields makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access to them must expect
    // null.
    target.container = null;
    target.toolbar = null;
    target.cardMainCommands = null;
    target.centerSquare = null;
    target.okCircle = null;
    target.containerTopLeft = null;
    target.containerTopRight = null;
    target.containerBottomLeft = null;
    target.containerBottomRight = null;
    target.commandUp = null;
    target.commandDown = null;
    target.commandRight = null;
    target.commandLeft = null;
    target.topLeftLabel = null;
    target.bottomLeftLabel = null;
    target.topRightLabel = null;
    target.bottomRightLabel = null;
  }
}
