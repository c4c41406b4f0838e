/*
 * Loads the program list for the programs screen and its favourites list, and runs a chosen
 * program against the selected connection. The list is cached in AppRepository, so later loads and
 * position lookups reuse it. loadFavourites, onClick and getProgram all work on that same cached
 * list, so a load must finish before any position is used.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.provider.ProgramProvider;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListContract;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListFragment;
import net.zalbeto.android.siam.view.programs.ProgramActivity;

public class ProgramsContract extends AbsFavouriteListContract<Program> implements ProgramActivity.Presenter {

    public ProgramsContract(Context context) {
        super(context);
    }

    /**
     * Adapts the favourites-list callback to loadPrograms, so favourites get exactly the list
     * loadPrograms delivers.
     */
    @Override
    public void loadFavourites(final AbsFavouriteListFragment.LoadCallback callback) throws NoInternetException {
        loadPrograms(new ProgramActivity.Presenter.LoadCallback() {
            @Override
            public void onSuccess(List<Program> results) {
                callback.onSuccess(results);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });

    }

    /**
     * Only the position is passed on; it is the same position that getProgram resolves against the
     * cached list.
     */
    @Override
    public void onClick(int position, Program result) {
        ProgramActivity.start(getContext(), position);
    }

    @Override
    public void loadPrograms(final ProgramActivity.Presenter.LoadCallback callback) throws NoInternetException {
        // A null or empty cache triggers a network load through ProgramProvider; otherwise the
        // cached list is returned at once, without marking favourites again.
        if (
                AppRepository.getInstance().getPrograms() == null
                        || AppRepository.getInstance().getPrograms().isEmpty()
        ) {
            ProgramProvider.load(getContext(), AppRepository.getInstance().getUserContext(getContext()), AppRepository.getInstance().getSelectedConnection(getContext()), new ProgramProvider.LoadCallback() {
                @Override
                public void onSuccess(List<Program> items) {
                    // The list is stored first; then each item's favourite flag is set and the
                    // list is sorted by sortList with key 0.
                    AppRepository.getInstance().setPrograms(items);
                    for (Program item : items) {
                        item.setIsFavourite(isSavedAsFavourite(item));
                    }
                    sortList(items, 0);
                    callback.onSuccess(items);
                }

                @Override
                public void onError(String error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onSuccess(AppRepository.getInstance().getPrograms());
        }
    }

    @Override
    public void execute(final Program program, final ProgramActivity.Presenter.ExecuteCallback callback) throws NoInternetException {
        // Runs the program with the stored user and the selected connection; failures arrive as
        // the provider's error text.
        ProgramProvider.execute(getContext(), program, AppRepository.getInstance().getUser(getContext()), AppRepository.getInstance().getSelectedConnection(getContext()), new ProgramProvider.ExecuteCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public Program getProgram(int position) {
        // Throws if the list has not been loaded or the position is out of range.
        return AppRepository.getInstance().getPrograms().get(position);
    }
}
