/*
 * Binds the icon, name and type views of a search result row into its holder, and clears them
 * again in unbind. Each lookup throws if the row lacks the id or the view has another type. That
 * means it fits only the non-header result layout.
 */
package net.zalbeto.android.siam.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class SearchActivity$SearchResultAdapter$SearchResultHolder_ViewBinding implements Unbinder {
  private net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder target;

  public SearchActivity$SearchResultAdapter$SearchResultHolder_ViewBinding(net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder target,
      View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.resultName = Utils.findRequiredViewAsType(source, R.id.result_name, "field 'resultName'", TextView.class);
    target.resultType = Utils.findRequiredViewAsType(source, R.id.result_type, "field 'resultType'", TextView.class);
  }

  @Override
  public void unbind() {
    net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.resultName = null;
    target.resultType = null;
  }
}
