/*
 * Connects ReservationListFragment's list, progress bar, empty-state view, refresh layout and
 * error text to views in the given root, throwing when an id is missing. Clicks on the
 * R.id.button_new_reservation view go to onClickNewReservation. unbind nulls those fields and
 * removes the click listener, and may be called only once.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationListFragment_ViewBinding implements Unbinder {
  private ReservationListFragment target;

  private View view2131296369;

  public ReservationListFragment_ViewBinding(final ReservationListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_reservation, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // empty_reservation is a plain View field, so no cast is needed.
    target.empty_reservation = Utils.findRequiredView(source, R.id.empty_reservation, "field 'empty_reservation'");
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // This button is bound only for its click and has no fragment field; view2131296369 is its
    // only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_new_reservation, "method 'onClickNewReservation'");
    view2131296369 = view;
    // Debounced, so a fast repeat tap calls onClickNewReservation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewReservation();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.empty_reservation = null;
    target.swipe_refresh = null;
    target.textEmpty = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
