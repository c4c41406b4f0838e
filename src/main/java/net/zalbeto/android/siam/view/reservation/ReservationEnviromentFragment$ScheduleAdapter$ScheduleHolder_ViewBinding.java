/*
 * Binds one schedule row's views to a ScheduleHolder and releases them later. The constructor
 * finds the row container and its two text views by id, checks their types and stores them in the
 * holder's fields, failing if one is missing. unbind sets those fields back to null.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationEnviromentFragment$ScheduleAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private ReservationEnviromentFragment.ScheduleAdapter.ScheduleHolder target;

  public ReservationEnviromentFragment$ScheduleAdapter$ScheduleHolder_ViewBinding(
      ReservationEnviromentFragment.ScheduleAdapter.ScheduleHolder target, View source) {
    this.target = target;

    target.view_time = Utils.findRequiredView(source, R.id.view_time, "field 'view_time'");
    target.invoronmentHour = Utils.findRequiredViewAsType(source, R.id.invoronment_hour, "field 'invoronmentHour'", TextView.class);
    target.invoronmentAvailibity = Utils.findRequiredViewAsType(source, R.id.invoronment_availibity, "field 'invoronmentAvailibity'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationEnviromentFragment.ScheduleAdapter.ScheduleHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_time = null;
    target.invoronmentHour = null;
    target.invoronmentAvailibity = null;
  }
}
