/*
 * Binds RouteActivity's recycler view and progress bar and wires its back and save views to the
 * back and save methods. When built from the activity alone, it searches the whole window. The two
 * clickable views are kept here only so unbind can remove their listeners. unbind nulls the
 * activity's fields and throws if called a second time.
 */
package net.zalbeto.android.siam.view.invites;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RouteActivity_ViewBinding implements Unbinder {
  private RouteActivity target;

  private View menuBackView;

  private View menuSaveView;

  public RouteActivity_ViewBinding(RouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteActivity_ViewBinding(RouteActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the view is missing or is not of the requested type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'back'");
    menuBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_save, "method 'save'");
    menuSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    RouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive after unbinding.
    menuBackView.setOnClickListener(null);
    menuBackView = null;
    menuSaveView.setOnClickListener(null);
    menuSaveView = null;
  }
}
