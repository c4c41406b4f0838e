/*
 * Connects PasswordActivity's annotated fields and click handler to its views. The constructor
 * looks up the toolbar, the email field and the send button in the given root view, and unbind
 * later clears them. A lookup fails if the view is missing or has the wrong type.
 */
package net.zalbeto.android.siam.view.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import net.zalbeto.android.siam.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view7f090078;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.button_send, "method 'onClickSend'");
    view7f090078 = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap on send runs
    // onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditEmail = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
