/*
 * Connects the fragment's annotated view fields to its inflated layout and later releases them.
 * The constructor finds the spinner, calendar, schedule list, progress bar, both empty-state
 * texts, the content area and the schedule header by id in the given view. It checks each view's
 * type and fails on a missing or mistyped one. unbind sets the same eight fields back to null and
 * clears its own target, so the fragment no longer holds those views.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.zalbeto.android.siam.R;

public class ReservationEnviromentFragment_ViewBinding implements Unbinder {
  private ReservationEnviromentFragment target;

  public ReservationEnviromentFragment_ViewBinding(ReservationEnviromentFragment target,
      View source) {
    this.target = target;

    target.spinner_environment = Utils.findRequiredViewAsType(source, R.id.spinner_environment, "field 'spinner_environment'", Spinner.class);
    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", MaterialCalendarView.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewSchedule'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.textEmptyDate = Utils.findRequiredViewAsType(source, R.id.text_empty_date, "field 'textEmptyDate'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ViewGroup.class);
    target.view_schedule = Utils.findRequiredViewAsType(source, R.id.view_schedule, "field 'view_schedule'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationEnviromentFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call throws rather than
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_environment = null;
    target.calendar_view = null;
    target.recyclerViewSchedule = null;
    target.progressBar = null;
    target.textEmpty = null;
    target.textEmptyDate = null;
    target.layout_content = null;
    target.view_schedule = null;
  }
}
