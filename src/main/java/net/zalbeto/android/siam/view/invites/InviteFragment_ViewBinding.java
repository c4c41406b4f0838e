/*
 * Binds the invite fragment's views, found under a given root view, into the fragment's fields and
 * wires two views to its deleteInvite and openInvitee methods; unbind undoes all of it. The
 * constructor looks up each id under source and throws, naming the field, if a view is missing or
 * has the wrong type. The two clickable views are also kept in this object so unbind can detach
 * their listeners after the fragment's fields are nulled. unbind may run once only: the first call
 * clears target, so a second call throws.
 */
package net.zalbeto.android.siam.view.invites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * Held here so unbind can still reach the delete view's listener after the fragment's
   * button_delete field has been set to null.
   */
  private View buttonDeleteView;

  private View viewInviteeView;

  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    View view;
    target.button_invitees = Utils.findRequiredViewAsType(source, R.id.button_invitees, "field 'button_invitees'", TextView.class);
    target.text_share = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'text_share'", TextView.class);
    target.text_delete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'text_delete'", TextView.class);
    target.image_plus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'image_plus'", ImageView.class);
    target.edit_route = Utils.findRequiredViewAsType(source, R.id.edit_route, "field 'edit_route'", EditText.class);
    target.edit_event_name = Utils.findRequiredViewAsType(source, R.id.edit_event_name, "field 'edit_event_name'", EditText.class);
    target.edit_start_hour = Utils.findRequiredViewAsType(source, R.id.edit_start_hour, "field 'edit_start_hour'", EditText.class);
    target.edit_end_hour = Utils.findRequiredViewAsType(source, R.id.edit_end_hour, "field 'edit_end_hour'", EditText.class);
    target.edit_start_date = Utils.findRequiredViewAsType(source, R.id.edit_start_date, "field 'edit_start_date'", EditText.class);
    target.edit_end_date = Utils.findRequiredViewAsType(source, R.id.edit_end_date, "field 'edit_end_date'", EditText.class);
    target.button_share = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'button_share'", ViewGroup.class);
    // One lookup serves both the field and the click handler, so the description names both, and a
    // missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'button_delete' and method 'deleteInvite'");
    target.button_delete = Utils.castView(view, R.id.button_delete, "field 'button_delete'", ViewGroup.class);
    buttonDeleteView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not call deleteInvite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.deleteInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_invitee, "field 'view_invitee' and method 'openInvitee'");
    target.view_invitee = Utils.castView(view, R.id.view_invitee, "field 'view_invitee'", ViewGroup.class);
    viewInviteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.openInvitee();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // target is cleared before the fields are nulled, so any later call fails here instead of
    // nulling views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_invitees = null;
    target.text_share = null;
    target.text_delete = null;
    target.image_plus = null;
    target.edit_route = null;
    target.edit_event_name = null;
    target.edit_start_hour = null;
    target.edit_end_hour = null;
    target.edit_start_date = null;
    target.edit_end_date = null;
    target.button_share = null;
    target.button_delete = null;
    target.view_invitee = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it alive.
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    viewInviteeView.setOnClickListener(null);
    viewInviteeView = null;
  }
}
