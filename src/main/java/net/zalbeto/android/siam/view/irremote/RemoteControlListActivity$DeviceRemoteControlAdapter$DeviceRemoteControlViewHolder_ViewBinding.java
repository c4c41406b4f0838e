/*
 * Java bindings for one list row's holder: the constructor looks up the title and subtitle text
 * views and the clickable item in the inflated row and stores them on the holder, and unbind
 * clears them so the holder no longer holds those views.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RemoteControlListActivity$DeviceRemoteControlAdapter$DeviceRemoteControlViewHolder_ViewBinding implements Unbinder {
  private RemoteControlListActivity.DeviceRemoteControlAdapter.DeviceRemoteControlViewHolder target;

  public RemoteControlListActivity$DeviceRemoteControlAdapter$DeviceRemoteControlViewHolder_ViewBinding(RemoteControlListActivity.DeviceRemoteControlAdapter.DeviceRemoteControlViewHolder target,
      View source) {
    this.target = target;

    // The lookup by id fails at once with a message naming the field if the row layout lacks the
    // view or it has another type, rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    // The clickable item only needs to be a View, so there is no type check here.
    target.clickableItem = Utils.findRequiredView(source, R.id.clickable_item, "field 'clickableItem'");
  }

  @Override
  public void unbind() {
    RemoteControlListActivity.DeviceRemoteControlAdapter.DeviceRemoteControlViewHolder target = this.target;
    // Calling unbind a second time is an error, not a silent no-op, because the target was set to
    // null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means no later call can reach the holder again.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.clickableItem = null;
  }
}
