/*
 * Looks up the name, phone and check-box views in a ContactHolder's item view and stores them in
 * the holder's fields. unbind sets the fields back to null and throws IllegalStateException if it
 * is called a second time. No listener is attached here, so there is nothing else to detach.
 */
package net.zalbeto.android.siam.view.invitee.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactHolder target;

  @UiThread
  public ContactAdapter$ContactHolder_ViewBinding(ContactAdapter.ContactHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the view has the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'phone'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.checkBox = null;
  }
}
