/*
 * Wires ReservationActivity to its views in ButterKnife style. The constructor fills the title and
 * edit-button fields. It attaches debounced click listeners so that the edit button calls
 * onSaveReservation and the back item calls backToReservations. unbind clears the fields and
 * listeners once.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  /**
   * These keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131296365;

  private View view2131296611;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // The window's decor view is the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // This finds the view and casts it, throwing if the id is missing or the view is not a
    // TextView.
    target.titleActivity = Utils.findRequiredViewAsType(source, R.id.title_tollbar, "field 'titleActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_menu_edit, "field 'button_menu_edit' and method 'onSaveReservation'");
    target.button_menu_edit = Utils.castView(view, R.id.button_menu_edit, "field 'button_menu_edit'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveReservation();
      }
    });
    // The back item is bound only for its click, so no field keeps it.
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'backToReservations'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToReservations();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleActivity = null;
    target.button_menu_edit = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
