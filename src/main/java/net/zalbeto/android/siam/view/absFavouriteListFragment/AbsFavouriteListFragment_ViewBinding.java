/*
 * Fills the fragment's list, progress bar, empty text and refresh layout fields from its inflated
 * view, and nulls them on unbind. ButterKnife.bind(this, view) in onViewCreated builds this class,
 * which is why load can use the fields right after binding.
 */
package net.zalbeto.android.siam.view.absFavouriteListFragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AbsFavouriteListFragment_ViewBinding implements Unbinder {
    private AbsFavouriteListFragment target;

    public AbsFavouriteListFragment_ViewBinding(AbsFavouriteListFragment source, View view) {
        target = source;

        // Each lookup throws if its id is absent or the view has another type, and the message
        // names the field it was for.
        source.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        source.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        source.textEmpty = Utils.findRequiredViewAsType(view, R.id.text_empty, "field 'textEmpty'", TextView.class);
        source.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbsFavouriteListFragment source = target;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so any later unbind call hits the check above.
        target = null;

        source.mRecyclerView = null;
        source.mProgressBar = null;
        source.textEmpty = null;
        source.swipeRefreshLayout = null;
    }
}
