/*
 * Wires a GatewayActivity to its layout: the constructor looks up the two toolbars and the
 * previous and next buttons in a source view, stores them in the activity's fields, and gives each
 * button a click listener that calls onClickPrevious or onClickNext. unbind undoes this by
 * clearing those fields and listeners, and it can succeed only once per binding.
 */
package net.zalbeto.android.siam.view.gateway;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

/**
 * Binds GatewayActivity's toolbars and its previous/next buttons with their click handlers.
 */
public class GatewayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GatewayActivity target;

  /**
   * The previous button is kept here as a plain View so unbind can detach its listener after the
   * activity's field is cleared.
   */
  private View viewPrevious;

  private View viewNext;

  @UiThread
  public GatewayActivity_ViewBinding(GatewayActivity target) {
    // With only the activity, the whole window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatewayActivity_ViewBinding(final GatewayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, and the quoted text names the
    // field in that error.
    target.secondaryToolbar = Utils.findRequiredView(source, R.id.secondary_toolbar, "field 'secondaryToolbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onClickPrevious'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", Button.class);
    viewPrevious = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClickNext'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondaryToolbar = null;
    target.toolbar = null;
    target.previous = null;
    target.next = null;

    // Clearing the listeners stops the buttons from keeping the activity reachable through the
    // inner classes.
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
