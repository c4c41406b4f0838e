/*
 * Groups three contracts for a favourite list: a model with a name and a flag that can be set or
 * toggled, a presenter that requests, saves, checks and sorts models, and a view callback for
 * results or errors.
 */
package net.zalbeto.android.siam.view.absFavouriteListFragment;

import java.util.List;

import net.zalbeto.android.siam.presenter.NoInternetException;

public abstract class FavouriteAtom {

    public interface Model {
        String getFavouriteName();

        boolean isFavourite();

        void setIsFavourite(boolean isFavourite);

        void toggleFavourite();
    }

    public interface Presenter {
        /**
         * The thrown NoInternetException lets a caller handle a missing connection apart from the
         * callback's onError.
         */
        void requestFavourites(FavouritesViewCallback callback) throws NoInternetException;

        void onClick(int pos);

        void saveFavourite(Model model);

        boolean isSavedAsFavourite(Model model);

        int sortList(List<Model> list, int position);
    }

    public interface FavouritesViewCallback {
        void onResult(List<Model> list);

        void onError(String errorMessage);
    }
}
