/*
 * Fills the fragment's five bound view fields from its inflated layout and nulls them on unbind.
 * ButterKnife.bind(this, view) at the start of onViewCreated builds it, so init and loadCameras
 * can use these fields. The view_pager view must be a ClickableViewPager, since the lookup checks
 * its type.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import net.zalbeto.android.siam.R;

public class AmbienceFragment_ViewBinding implements Unbinder {

    private AmbienceFragment target;

    public AmbienceFragment_ViewBinding(AmbienceFragment source, View view) {
        target = source;

        // Each lookup throws if its id is absent from the layout, and the message names the field
        // it was for.
        source.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        source.mFrameCameras = Utils.findRequiredViewAsType(view, R.id.frame_cameras, "field 'mFrameCameras'", FrameLayout.class);
        source.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ClickableViewPager.class);
        source.mCircleIndicator = Utils.findRequiredViewAsType(view, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
        source.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AmbienceFragment source = target;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        target = null;

        source.mRecyclerView = null;
        source.mFrameCameras = null;
        source.mViewPager = null;
        source.mCircleIndicator = null;
        source.swipeRefreshLayout = null;
    }
}
