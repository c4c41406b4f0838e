/*
 * Wires ButterKnife view bindings for ReservationObservationActivity. It finds the observation
 * text field and the save button under the given root view, and sends clicks on the save and back
 * views to the activity's onClick and onClickBack, each through a debouncing listener. unbind
 * undoes this by clearing the fields and listeners, and it can be called only once.
 */
package net.zalbeto.android.siam.view.reservation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReservationObservationActivity_ViewBinding implements Unbinder {
  private ReservationObservationActivity target;

  private View buttonMenuSaveView;

  private View menuBackView;

  public ReservationObservationActivity_ViewBinding(ReservationObservationActivity target) {
    // The window's decor view is used as the root so any view in the activity's layout can be
    // found. The content view therefore has to be set already, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationObservationActivity_ViewBinding(final ReservationObservationActivity target,
      View source) {
    this.target = target;

    View view;
    target.observations = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'observations'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_menu_save, "field 'button_menu_save' and method 'onClick'");
    target.button_menu_save = Utils.castView(view, R.id.button_menu_save, "field 'button_menu_save'", Button.class);
    buttonMenuSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'onClickBack'");
    menuBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationObservationActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.observations = null;
    target.button_menu_save = null;

    buttonMenuSaveView.setOnClickListener(null);
    buttonMenuSaveView = null;
    menuBackView.setOnClickListener(null);
    menuBackView = null;
  }
}
