/*
 * Binds AddContactActivity's views and click handlers from a root view and undoes that binding in
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It then attaches debounced click listeners that call saveContact and back, keeping the
 * two clicked views so unbind can detach their listeners. unbind may run only once.
 */
package net.zalbeto.android.siam.view.invitee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View view7f090166;

  private View view7f090163;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, and the
    // description string names the field or method in the error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.view_email = Utils.findRequiredViewAsType(source, R.id.view_email, "field 'view_email'", ViewGroup.class);
    target.view_phone = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'view_phone'", ViewGroup.class);
    target.text_msg_hint = Utils.findRequiredViewAsType(source, R.id.text_msg_hint, "field 'text_msg_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_save, "method 'saveContact'");
    view7f090166 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'back'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.edit_email = null;
    target.view_email = null;
    target.view_phone = null;
    target.text_msg_hint = null;

    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
