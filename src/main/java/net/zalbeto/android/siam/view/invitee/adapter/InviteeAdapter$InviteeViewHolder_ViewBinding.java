/*
 * Looks up the index, name, email and phone text views in an InviteeViewHolder's item view and
 * stores them in its fields. unbind nulls all four and works only once; a second call throws
 * IllegalStateException because the first call cleared target.
 */
package net.zalbeto.android.siam.view.invitee.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class InviteeAdapter$InviteeViewHolder_ViewBinding implements Unbinder {
  private InviteeAdapter.InviteeViewHolder target;

  @UiThread
  public InviteeAdapter$InviteeViewHolder_ViewBinding(InviteeAdapter.InviteeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the view is not a TextView.
    target.index = Utils.findRequiredViewAsType(source, R.id.invitee_index, "field 'index'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.invitee_name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.invitee_email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.invitee_phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteeAdapter.InviteeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.name = null;
    target.email = null;
    target.phone = null;
  }
}
