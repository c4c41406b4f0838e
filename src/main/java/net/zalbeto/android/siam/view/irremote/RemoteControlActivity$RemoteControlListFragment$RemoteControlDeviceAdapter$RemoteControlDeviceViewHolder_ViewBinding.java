/*
 * Fills a device row holder's title and subtitle from its item view and clears them again on
 * unbind; a row layout lacking either id makes construction throw, and unbind may run only once.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RemoteControlActivity$RemoteControlListFragment$RemoteControlDeviceAdapter$RemoteControlDeviceViewHolder_ViewBinding implements Unbinder {
  private RemoteControlActivity.RemoteControlListFragment.RemoteControlDeviceAdapter.RemoteControlDeviceViewHolder target;

  public RemoteControlActivity$RemoteControlListFragment$RemoteControlDeviceAdapter$RemoteControlDeviceViewHolder_ViewBinding(RemoteControlActivity.RemoteControlListFragment.RemoteControlDeviceAdapter.RemoteControlDeviceViewHolder target, View source) {
    this.target = target;

    // No listeners are set here; row clicks are attached by the adapter on every bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoteControlActivity.RemoteControlListFragment.RemoteControlDeviceAdapter.RemoteControlDeviceViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
