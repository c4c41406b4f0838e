/*
 * Binds the seven view fields of StageViewFragment from its inflated layout and clears them again
 * on unbind. Butter Knife's helpers look each view up by id in the source view and throw if a
 * required view is missing or has the wrong type, so the layout must contain all seven ids.
 */
package net.zalbeto.android.siam.view.gateway;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import net.zalbeto.android.siam.R;

public class GatewayActivity$StageViewFragment_ViewBinding implements Unbinder {
  private GatewayActivity.StageViewFragment target;

  /**
   * Runs once the fragment's view exists, since every lookup searches source.
   */
  @UiThread
  public GatewayActivity$StageViewFragment_ViewBinding(GatewayActivity.StageViewFragment target,
      View source) {
    this.target = target;

    target.mFrameCameras = Utils.findRequiredViewAsType(source, R.id.frame_cameras, "field 'mFrameCameras'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // emptyView is declared as a plain View, so this lookup does no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatewayActivity.StageViewFragment target = this.target;
    // A second unbind fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameCameras = null;
    target.progressBar = null;
    target.mViewPager = null;
    target.mCircleIndicator = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.swipe_refresh_layout = null;
  }
}
