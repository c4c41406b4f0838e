/*
 * Sorts favourite lists and stores each item's favourite flag in a private SharedPreferences file,
 * keyed by the item's name. The preferences handle is opened lazily by whichever of saveFavourite
 * or isSavedAsFavourite runs first, and is then reused, so both methods read and write the same
 * store. Loading and click handling stay abstract for subclasses.
 */
package net.zalbeto.android.siam.view.absFavouriteListFragment;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.zalbeto.android.siam.model.Favourite;

public abstract class AbsFavouriteListContract<T extends Favourite> implements AbsFavouriteListFragment.Presenter<T> {

    private final Context mContext;
    private static final String PREF_NAME = "favourite_list";

    private SharedPreferences prefs;

    public AbsFavouriteListContract(Context context) {
        mContext = context;
    }

    @Override
    public int sortList(List<? extends Favourite> list, int position) {
        // When the list is non-empty, position must be a valid index, or get throws before any
        // sorting happens.
        if (list != null && !list.isEmpty()) {
            Favourite favourite = list.get(position);
            // Favourites come before non-favourites, and ties are ordered by name. Example: [b
            // (not favourite), a (favourite), c (favourite)] becomes [a, c, b].
            Collections.sort(list, new Comparator<Favourite>() {
                @Override
                public int compare(Favourite o1, Favourite o2) {
                    if (o1.isFavourite() && !o2.isFavourite())
                        return -1;
                    if (!o1.isFavourite() && o2.isFavourite())
                        return 1;
                    return o1.getFavouriteName().compareTo(o2.getFavouriteName());
                }
            });
            // Reports where the item at position ended up, using equals, so equal items return the
            // first match.
            return list.indexOf(favourite);
        }
        return -1;
    }

    @Override
    public void saveFavourite(T favourite) {
        if (prefs == null)
            prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Two items with the same name share one stored flag; apply writes in the background.
        prefs.edit().putBoolean(favourite.getFavouriteName(), favourite.isFavourite()).apply();
    }

    @Override
    public boolean isSavedAsFavourite(T favourite) {
        if (prefs == null)
            prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Names never saved read as false.
        return prefs.getBoolean(favourite.getFavouriteName(), false);
    }

    protected Context getContext() {
        return mContext;
    }
}
