/*
 * Connects a ReservationFragment's fields to views inside a given root view, sends clicks on three
 * of those views to fragment methods, and undoes both in unbind. The constructor looks up each id
 * in source and casts the view to the field's type. Utils.findRequiredView and its typed forms
 * throw when an id is absent, so every id here must exist in the layout passed in. unbind may run
 * only once.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; unbind checks for null here to refuse a second
   * call.
   */
  private ReservationFragment target;

  /**
   * Holds the view bound to R.id.button_delete so unbind can detach its click listener.
   */
  private View view2131296595;

  /**
   * Same role for the R.id.invitee view.
   */
  private View view2131296785;

  /**
   * Same role for the R.id.observations view, which has no field on the fragment, so this is its
   * only reference.
   */
  private View view2131296571;

  public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    View view;
    target.button_invitees = Utils.findRequiredViewAsType(source, R.id.button_invitees, "field 'button_invitees'", TextView.class);
    target.button_delete_reservation = Utils.findRequiredViewAsType(source, R.id.button_delete_reservation, "field 'button_delete_reservation'", TextView.class);
    target.edit_environment = Utils.findRequiredViewAsType(source, R.id.edit_environment, "field 'edit_environment'", EditText.class);
    target.edit_event_name = Utils.findRequiredViewAsType(source, R.id.edit_event_name, "field 'edit_event_name'", EditText.class);
    target.edit_start_hour = Utils.findRequiredViewAsType(source, R.id.edit_start_hour, "field 'edit_start_hour'", EditText.class);
    target.edit_end_hour = Utils.findRequiredViewAsType(source, R.id.edit_end_hour, "field 'edit_end_hour'", EditText.class);
    target.edit_start_date = Utils.findRequiredViewAsType(source, R.id.edit_start_date, "field 'edit_start_date'", EditText.class);
    target.edit_end_date = Utils.findRequiredViewAsType(source, R.id.edit_end_date, "field 'edit_end_date'", EditText.class);
    target.edit_reservation_tax = Utils.findRequiredViewAsType(source, R.id.edit_reservation_tax, "field 'edit_reservation_tax'", EditText.class);
    target.edit_cleaning_tax = Utils.findRequiredViewAsType(source, R.id.edit_cleaning_tax, "field 'edit_cleaning_tax'", EditText.class);
    target.button_share = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'button_share'", ViewGroup.class);
    // The raw view is fetched first because it feeds both the typed field and the click listener.
    // The description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'button_delete' and method 'deleteReservation'");
    target.button_delete = Utils.castView(view, R.id.button_delete, "field 'button_delete'", ViewGroup.class);
    view2131296595 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap calls deleteReservation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteReservation();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitee, "field 'view_invites' and method 'openInvitee'");
    target.view_invites = Utils.castView(view, R.id.invitee, "field 'view_invites'", ViewGroup.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInvitee();
      }
    });
    target.text_share = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'text_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.observations, "method 'openObservation'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openObservation();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above rejects any later call.
    this.target = null;

    target.button_invitees = null;
    target.button_delete_reservation = null;
    target.edit_environment = null;
    target.edit_event_name = null;
    target.edit_start_hour = null;
    target.edit_end_hour = null;
    target.edit_start_date = null;
    target.edit_end_date = null;
    target.edit_reservation_tax = null;
    target.edit_cleaning_tax = null;
    target.button_share = null;
    target.button_delete = null;
    target.view_invites = null;
    target.text_share = null;

    // Removing the listeners drops their hold on the captured target, so these views no longer
    // keep the fragment reachable.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
