/*
 * Connects ProgramActivity's annotated fields and its execute button to views in a given view
 * tree, and undoes both in unbind. The one-argument constructor uses the activity window's decor
 * view as that tree. Each lookup is required, so a missing id or wrong view type fails at bind
 * time, naming the field or method in the message. Clicks pass through a
 * DebouncingOnClickListener, which drops a click arriving right after another, before reaching
 * onClickExecute.
 */
package net.zalbeto.android.siam.view.programs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ProgramActivity_ViewBinding implements Unbinder {
  private ProgramActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view7f090059;

  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_program, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickExecute'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExecute();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    ProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mToolbar = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
