/*
 * Binds the device list fragment's RecyclerView and empty-state text from the fragment's view
 * root, and releases them in an unbind that may be called only once.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RemoteControlActivity$RemoteControlListFragment_ViewBinding implements Unbinder {
  private RemoteControlActivity.RemoteControlListFragment target;

  public RemoteControlActivity$RemoteControlListFragment_ViewBinding(RemoteControlActivity.RemoteControlListFragment target,
                                                                     View source) {
    this.target = target;

    // Both views must exist in the given root with these types or binding throws; the fragment
    // then sets the layout manager and adapter on recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoteControlActivity.RemoteControlListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to these two views.
    target.recyclerView = null;
    target.textEmpty = null;
  }
}
