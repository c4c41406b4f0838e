/*
 * Connects PanicActivity's toolbar field to its view and clears it again: the one-argument
 * constructor searches the window's decor view, and unbind nulls both the target and the field.
 */
package net.zalbeto.android.siam.view.panic;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class PanicActivity_ViewBinding implements Unbinder {
  private PanicActivity target;

  public PanicActivity_ViewBinding(PanicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PanicActivity_ViewBinding(PanicActivity target, View source) {
    this.target = target;

    target.toolbar_panic = Utils.findRequiredViewAsType(source, R.id.toolbar_panic, "field 'toolbar_panic'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PanicActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_panic = null;
  }
}
