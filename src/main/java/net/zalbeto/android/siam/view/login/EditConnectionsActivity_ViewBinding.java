/*
 * Connects the connections screen to its layout. The two-argument constructor stores the toolbar
 * into the activity and attaches a debounced click listener on the add button that calls
 * onClickAdd. The one-argument constructor uses the activity window's decor view as the lookup
 * root. unbind clears the toolbar field and the listener, and a second call throws
 * IllegalStateException.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class EditConnectionsActivity_ViewBinding implements Unbinder {
  private EditConnectionsActivity target;

  private View view7f09005d;

  public EditConnectionsActivity_ViewBinding(EditConnectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditConnectionsActivity_ViewBinding(final EditConnectionsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.button_add, "method 'onClickAdd'");
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    EditConnectionsActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
  }
}
