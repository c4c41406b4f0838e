/*
 * Wires NewReservationActivity to its views in ButterKnife style. The constructor finds the views
 * under a root, fills the two button fields and attaches debounced click listeners. Those
 * listeners call onSaveReservation and backToReservations. unbind undoes all of it once.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class NewReservationActivity_ViewBinding implements Unbinder {
  private NewReservationActivity target;

  /**
   * These keep the clicked views so that unbind can detach their listeners.
   */
  private View view2131296366;

  private View view2131296611;

  @UiThread
  public NewReservationActivity_ViewBinding(NewReservationActivity target) {
    // The window's decor view is used as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReservationActivity_ViewBinding(final NewReservationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, and the description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.button_menu_save, "field 'buttonMenuSave' and method 'onSaveReservation'");
    target.buttonMenuSave = Utils.castView(view, R.id.button_menu_save, "field 'buttonMenuSave'", Button.class);
    view2131296366 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveReservation();
      }
    });
    target.buttonMenuHelp = Utils.findRequiredViewAsType(source, R.id.bt_help, "field 'buttonMenuHelp'", Button.class);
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
    NewReservationActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonMenuSave = null;
    target.buttonMenuHelp = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
