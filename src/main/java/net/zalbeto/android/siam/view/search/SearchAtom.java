/*
 * Deprecated search contract: the SearchResult row interface with its type codes, a presenter that
 * loads and filters results through a callback, and static accessors. Those accessors hand out the
 * presenter and the environment and program providers.
 */
package net.zalbeto.android.siam.view.search;

import android.content.Context;

import java.util.List;

import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.view.ambiences.EnvironmentAtom;
import net.zalbeto.android.siam.view.programs.ProgramAtom;

@Deprecated
public abstract class SearchAtom {

    public interface SearchResult {

        int TYPE_HEADER = 0;
        int TYPE_ENVIRONMENT = 1;
        int TYPE_DEVICE = 2;
        int TYPE_CAMERA = 3;
        int TYPE_PROGRAM = 4;

        String getResultName();
        int getResultType();

    }

    interface Presenter {

        void fetchSearchableItems(Context context, SearchViewCallback callback) throws NoInternetException;
        void filter(String query, SearchViewCallback callback);

    }
    
    interface SearchViewCallback {

        void onResult(List<SearchResult> results);
        void onError(String message);

    }

    static Presenter injectPresenter() {
        // Creates one SearchRepresenter on first use and keeps it in the static field, so every
        // caller shares the same instance and its cached results.
        return presenter == null ? (presenter = new SearchRepresenter()) : presenter;
    }

    static EnvironmentAtom.Provider injectEnvironmentsProvider() {
        return EnvironmentAtom.injectProvider();
    }

    static ProgramAtom.Provider injectProgramsProvider() {
        return ProgramAtom.injectProvider();
    }

    private static Presenter presenter;

}
