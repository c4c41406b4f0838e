/*
 * Binds the reservation row holder's description, date and share-icon fields to their views inside
 * the row, throwing if any id is absent, and nulls all three on unbind. ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationListFragment$ReservationAdapter$ReservationViewHolder_ViewBinding implements Unbinder {
  private ReservationListFragment.ReservationAdapter.ReservationViewHolder target;

  public ReservationListFragment$ReservationAdapter$ReservationViewHolder_ViewBinding(ReservationListFragment.ReservationAdapter.ReservationViewHolder target,
      View source) {
    this.target = target;

    target.reservationDescription = Utils.findRequiredViewAsType(source, R.id.item_description_reservation, "field 'reservationDescription'", TextView.class);
    target.reservationDate = Utils.findRequiredViewAsType(source, R.id.item_date_reservation, "field 'reservationDate'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReservationListFragment.ReservationAdapter.ReservationViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reservationDescription = null;
    target.reservationDate = null;
    target.img_share = null;
  }
}
