/*
 * Binds the header holder's headerReservation field to the R.id.header_item_reservation TextView
 * inside the row view, throwing if that view is missing. unbind nulls the field again.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationListFragment$ReservationAdapter$HeaderReservationHolder_ViewBinding implements Unbinder {
  private ReservationListFragment.ReservationAdapter.HeaderReservationHolder target;

  public ReservationListFragment$ReservationAdapter$HeaderReservationHolder_ViewBinding(ReservationListFragment.ReservationAdapter.HeaderReservationHolder target,
      View source) {
    this.target = target;

    target.headerReservation = Utils.findRequiredViewAsType(source, R.id.header_item_reservation, "field 'headerReservation'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationListFragment.ReservationAdapter.HeaderReservationHolder target = this.target;
    // unbind works once: the first call nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerReservation = null;
  }
}
