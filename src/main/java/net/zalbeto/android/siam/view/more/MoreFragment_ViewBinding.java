/*
 * Binds MoreFragment's recyclerView field to the recycler_view_more view on construction and sets
 * it back to null on unbind; target is cleared on the first unbind, so a second unbind throws.
 */
package net.zalbeto.android.siam.view.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not a RecyclerView, and names
    // the quoted field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_more, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
