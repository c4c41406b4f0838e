/*
 * Looks up the five row views of an invitee holder in the given source view and assigns them to
 * the holder's fields, requiring each one to exist with the expected type; unbind later nulls
 * those fields and the held target, so a second unbind throws.
 */
package net.zalbeto.android.siam.view.invitee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class InviteeActivity$InviteeAdapter$InviteeHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private InviteeActivity.InviteeAdapter.InviteeHolder target;

  public InviteeActivity$InviteeAdapter$InviteeHolder_ViewBinding(InviteeActivity.InviteeAdapter.InviteeHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.invitee_name, "field 'name'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.invitee_index, "field 'index'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.invitee_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.invitee_email, "field 'email'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    InviteeActivity.InviteeAdapter.InviteeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.index = null;
    target.phone = null;
    target.email = null;
    target.delete = null;
  }
}
