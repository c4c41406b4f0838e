/*
 * Looks up the five views of a key row (name, type, icon, switch and progress bar) and stores them
 * in KeysViewHolder's fields; onBindViewHolder then fills them for each key, and unbind nulls them
 * again. Each lookup throws if its id is absent or the view has a different type, and the quoted
 * text names the field in that exception's message.
 */
package net.zalbeto.android.siam.view.keys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class KeysFragment$KeysAdapter$KeysViewHolder_ViewBinding implements Unbinder {
  private KeysFragment.KeysAdapter.KeysViewHolder target;

  public KeysFragment$KeysAdapter$KeysViewHolder_ViewBinding(
      KeysFragment.KeysAdapter.KeysViewHolder target, View source) {
    this.target = target;

    target.keyUser = Utils.findRequiredViewAsType(source, R.id.item_user_key, "field 'keyUser'", TextView.class);
    target.keyType = Utils.findRequiredViewAsType(source, R.id.item_type_key, "field 'keyType'", TextView.class);
    target.keyIcon = Utils.findRequiredViewAsType(source, R.id.item_icon_key, "field 'keyIcon'", ImageView.class);
    target.keySwitch = Utils.findRequiredViewAsType(source, R.id.switch_key, "field 'keySwitch'", Switch.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    KeysFragment.KeysAdapter.KeysViewHolder target = this.target;
    // A null target means unbind has already run, so the repeated call is rejected instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyUser = null;
    target.keyType = null;
    target.keyIcon = null;
    target.keySwitch = null;
    target.progressBar = null;
  }
}
