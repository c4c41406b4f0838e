/*
 * Binds the remote control activity's toolbar and progress bar, searching the window's decor view
 * when only the activity is given, and clears both fields in a single allowed unbind.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RemoteControlActivity_ViewBinding implements Unbinder {
  private RemoteControlActivity target;

  /**
   * The decor view lets the lookup reach the whole layout set by setContentView, which must
   * therefore run first.
   */
  public RemoteControlActivity_ViewBinding(RemoteControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteControlActivity_ViewBinding(RemoteControlActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RemoteControlActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
  }
}
