/*
 * Connects MenuEditActivity to its layout: it fills the toolbarfake and grid_drag fields and
 * routes the cancel and ready buttons to backToView and readyToSave. unbind reverses all of this
 * and may run only once.
 */
package net.zalbeto.android.siam.view.menu;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class MenuEditActivity_ViewBinding implements Unbinder {
  private MenuEditActivity target;

  private View menuCancelView;

  private View menuReadyView;

  public MenuEditActivity_ViewBinding(MenuEditActivity target) {
    // With no explicit root, views are searched under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MenuEditActivity_ViewBinding(final MenuEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the view is
    // missing or of the wrong type.
    target.toolbarfake = Utils.findRequiredViewAsType(source, R.id.toolbarfake, "field 'toolbarfake'", LinearLayout.class);
    target.grid_drag = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'grid_drag'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_cancel, "method 'backToView'");
    menuCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not save or go
    // back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ready, "method 'readyToSave'");
    menuReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.readyToSave(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenuEditActivity target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarfake = null;
    target.grid_drag = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    menuCancelView.setOnClickListener(null);
    menuCancelView = null;
    menuReadyView.setOnClickListener(null);
    menuReadyView = null;
  }
}
