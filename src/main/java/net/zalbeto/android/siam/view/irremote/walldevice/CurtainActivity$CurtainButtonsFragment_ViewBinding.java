/*
 * Binds the curtain button fragment's two pairs of up/down image buttons and their text displays
 * from a given view root, and clears them on unbind. There is only the constructor taking a source
 * view, because a fragment's views come from the root it inflated and passes in, as in
 * onViewCreated.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class CurtainActivity$CurtainButtonsFragment_ViewBinding implements Unbinder {
  private CurtainActivity.CurtainButtonsFragment target;

  public CurtainActivity$CurtainButtonsFragment_ViewBinding(
      CurtainActivity.CurtainButtonsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the fragment layout or the view has another
    // type.
    target.mFirstUp = Utils.findRequiredViewAsType(source, R.id.first_up, "field 'mFirstUp'", ImageButton.class);
    target.mFirstDown = Utils.findRequiredViewAsType(source, R.id.first_down, "field 'mFirstDown'", ImageButton.class);
    target.mFirstDisplay = Utils.findRequiredViewAsType(source, R.id.first_display, "field 'mFirstDisplay'", TextView.class);
    target.mSecondUp = Utils.findRequiredViewAsType(source, R.id.second_up, "field 'mSecondUp'", ImageButton.class);
    target.mSecondDown = Utils.findRequiredViewAsType(source, R.id.second_down, "field 'mSecondDown'", ImageButton.class);
    target.mSecondDisplay = Utils.findRequiredViewAsType(source, R.id.second_display, "field 'mSecondDisplay'", TextView.class);
  }

  @Override
  public void unbind() {
    CurtainActivity.CurtainButtonsFragment target = this.target;
    // Throws on a second call, so the fields are cleared once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstUp = null;
    target.mFirstDown = null;
    target.mFirstDisplay = null;
    target.mSecondUp = null;
    target.mSecondDown = null;
    target.mSecondDisplay = null;
  }
}
