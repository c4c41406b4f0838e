/*
 * Connects an AddConnectionFragment to its layout: the constructor finds the version TextView in
 * the given root view and stores it in the fragment's field, and unbind clears that field and the
 * held fragment, so a second unbind throws IllegalStateException.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class LoginActivity$AddConnectionFragment_ViewBinding implements Unbinder {
  private LoginActivity.AddConnectionFragment target;

  public LoginActivity$AddConnectionFragment_ViewBinding(LoginActivity.AddConnectionFragment target,
      View source) {
    this.target = target;

    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity.AddConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_version = null;
  }
}
