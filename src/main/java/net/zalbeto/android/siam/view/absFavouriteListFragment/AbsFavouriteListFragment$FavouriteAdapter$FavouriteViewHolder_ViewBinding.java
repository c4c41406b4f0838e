/*
 * Fills a favourite row holder's button and title fields from the row view with ids favourite and
 * name, and clears them on unbind. ButterKnife.bind on the holder builds it.
 * findRequiredViewAsType throws if either view is missing or has another type, and the message
 * names the field.
 */
package net.zalbeto.android.siam.view.absFavouriteListFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AbsFavouriteListFragment$FavouriteAdapter$FavouriteViewHolder_ViewBinding implements Unbinder {
    private AbsFavouriteListFragment.FavouriteAdapter.FavouriteViewHolder target;

    public AbsFavouriteListFragment$FavouriteAdapter$FavouriteViewHolder_ViewBinding(AbsFavouriteListFragment.FavouriteAdapter.FavouriteViewHolder holder, View source) {
        target = holder;

        holder.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageButton.class);
        holder.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbsFavouriteListFragment.FavouriteAdapter.FavouriteViewHolder holder = target;
        // target is nulled below, so a second unbind call ends here with an exception.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        holder.favourite = null;
        holder.title = null;
    }
}
