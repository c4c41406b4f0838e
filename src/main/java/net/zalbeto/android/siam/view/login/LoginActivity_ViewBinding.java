/*
 * Binds the config button of a LoginActivity so that a debounced click calls onClickConfig. It
 * keeps the button so that unbind can remove the listener; unbind throws IllegalStateException if
 * it is called twice.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090063;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_config, "method 'onClickConfig'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfig();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
