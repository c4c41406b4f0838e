/*
 * Binds a MoreViewHolder's title and icon fields to the views with ids text_view_more_title and
 * item_icon_more in a list row, and clears them on unbind. Each lookup throws, naming the field,
 * if the view is missing or has another type.
 */
package net.zalbeto.android.siam.view.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class MoreFragment$MoreAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private MoreFragment.MoreAdapter.MoreViewHolder target;

  public MoreFragment$MoreAdapter$MoreViewHolder_ViewBinding(MoreFragment.MoreAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_more_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_icon_more, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreFragment.MoreAdapter.MoreViewHolder target = this.target;
    // A second unbind throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
