/*
 * Java bindings for the list screen: they find the toolbar and the recycler view by id, store them
 * on the activity, and unbind sets both back to null once.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RemoteControlListActivity_ViewBinding implements Unbinder {
  private RemoteControlListActivity target;

  public RemoteControlListActivity_ViewBinding(RemoteControlListActivity target) {
    // Without a given root view it searches the activity window's decor view, so the content view
    // has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RemoteControlListActivity_ViewBinding(RemoteControlListActivity target, View source) {
    this.target = target;

    // Fails at once with a message naming the field if the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemoteControlListActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
