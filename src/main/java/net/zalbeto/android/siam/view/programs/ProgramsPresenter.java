/*
 * Deprecated presenter that serves programs to the shared favourite list screen by two routes.
 * loadFavourites reads AppRepository's program list, handing it back at once when present and
 * otherwise starting ProgramProvider.load with the repository's user context and selected
 * connection. requestFavourites goes through ProgramAtom's provider instead, casting each model to
 * a favourite model, sorting the list and keeping it so later calls return it without a request.
 */
package net.zalbeto.android.siam.view.programs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Favourite;
import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.provider.ProgramProvider;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListContract;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListFragment;
import net.zalbeto.android.siam.view.absFavouriteListFragment.FavouriteAtom;

@Deprecated
public class ProgramsPresenter extends AbsFavouriteListContract {

    private Context context;

    /**
     * Filled only by a successful requestFavourites; while null, each call checks the connection
     * and asks the provider again, so after an error the next call retries.
     */
    private List<FavouriteAtom.Model> mFavouriteList;

    public ProgramsPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void loadFavourites(AbsFavouriteListFragment.LoadCallback callback) throws NoInternetException {

        if (AppRepository.getInstance().getPrograms() == null) {
            ProgramProvider.load(getContext(), AppRepository.getInstance().getUserContext(getContext()), AppRepository.getInstance().getSelectedConnection(context), new ProgramProvider.LoadCallback() {
                @Override
                public void onSuccess(List<Program> data) {

                }

                @Override
                public void onError(String message) {

                }
            });
        } else {
            callback.onSuccess(AppRepository.getInstance().getPrograms());
        }
    }

    public void requestFavourites(FavouriteAtom.FavouritesViewCallback callback) throws NoInternetException {

        if (mFavouriteList != null) {
            callback.onResult(mFavouriteList);
        } else {

            // A missing connection is signalled by throwing, so the callback is not called on this
            // path.
            if (!Utils.hasInternetConnection(null)) {

                throw new NoInternetException();
            }

            ProgramAtom.injectProvider().requestPrograms(context, new ProgramAtom.ViewCallback() {
                @Override
                public void onResult(List<ProgramAtom.Model> list) {
                    // Each model is cast, so a provider model that does not also implement
                    // FavouriteAtom.Model throws ClassCastException here.
                    List<FavouriteAtom.Model> favouriteList = new ArrayList<>();
                    for (ProgramAtom.Model program : list) {
                        favouriteList.add((FavouriteAtom.Model) program);
                    }
                    // Sorted with the inherited sortList before caching, so the cached and the
                    // returned list share that order.
                    sortList(favouriteList, 0);
                    mFavouriteList = favouriteList;
                    callback.onResult(favouriteList);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(msg);
                }
            });
        }
    }

    public void onClick(int position) {

    }

    @Override
    public void onClick(int position, Favourite favourite) {

    }

}
