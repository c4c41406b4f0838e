/*
 * Connects a LoginFragment to its inflated layout. The constructor finds the two edit fields, the
 * spinner, the version text and the forgot-password button, and writes them into the fragment's
 * fields. It also attaches debounced click listeners that call the fragment's forgot-password,
 * login, contact and website handlers. Each clickable view is kept in its own field so that unbind
 * can later remove its listener. unbind must run only once after the constructor; a second call
 * throws IllegalStateException.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class LoginActivity$LoginFragment_ViewBinding implements Unbinder {
  private LoginActivity.LoginFragment target;

  private View view7f090069;

  private View view7f09006b;

  private View view7f090065;

  private View view7f09007f;

  public LoginActivity$LoginFragment_ViewBinding(final LoginActivity.LoginFragment target,
      View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", AppCompatEditText.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", AppCompatEditText.class);
    // The forgot-password button is both stored in a field and given a click handler, so it is
    // looked up once as a plain View and then cast, instead of using the typed lookup.
    view = Utils.findRequiredView(source, R.id.button_forgot_password, "field 'buttonForgotPassword' and method 'onClickForgotPassword'");
    target.buttonForgotPassword = Utils.castView(view, R.id.button_forgot_password, "field 'buttonForgotPassword'", Button.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onClickLogin'");
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the login handler receives the clicked view, which it uses to hide the keyboard.
        target.onClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_contact, "method 'onClickContact'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_website, "method 'onClickWebsite'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebsite();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity.LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editUser = null;
    target.buttonForgotPassword = null;
    target.spinner = null;
    target.text_version = null;

    // Removing the listeners drops the anonymous callbacks, which capture the fragment, so the
    // views no longer keep it reachable.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
