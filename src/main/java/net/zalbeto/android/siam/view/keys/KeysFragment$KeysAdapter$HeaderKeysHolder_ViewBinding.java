/*
 * Looks up the header row's TextView and stores it in HeaderKeysHolder.keyUser; unbind clears it
 * again. findRequiredViewAsType throws if disable_key_header is missing or is not a TextView.
 */
package net.zalbeto.android.siam.view.keys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class KeysFragment$KeysAdapter$HeaderKeysHolder_ViewBinding implements Unbinder {
  private KeysFragment.KeysAdapter.HeaderKeysHolder target;

  public KeysFragment$KeysAdapter$HeaderKeysHolder_ViewBinding(
      KeysFragment.KeysAdapter.HeaderKeysHolder target, View source) {
    this.target = target;

    target.keyUser = Utils.findRequiredViewAsType(source, R.id.disable_key_header, "field 'keyUser'", TextView.class);
  }

  @Override
  public void unbind() {
    KeysFragment.KeysAdapter.HeaderKeysHolder target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyUser = null;
  }
}
