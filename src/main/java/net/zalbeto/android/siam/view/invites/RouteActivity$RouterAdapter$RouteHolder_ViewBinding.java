/*
 * Fills a route row holder's name and checkBox fields from its item view and nulls them again in
 * unbind. No click handlers are attached here, because the adapter sets the row's listener itself
 * in onBindViewHolder.
 */
package net.zalbeto.android.siam.view.invites;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class RouteActivity$RouterAdapter$RouteHolder_ViewBinding implements Unbinder {
  private RouteActivity.RouterAdapter.RouteHolder target;

  public RouteActivity$RouterAdapter$RouteHolder_ViewBinding(RouteActivity.RouterAdapter.RouteHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field name differs from the view id, so the lookup uses R.id.check while the error text
    // names checkBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RouteActivity.RouterAdapter.RouteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkBox = null;
  }
}
