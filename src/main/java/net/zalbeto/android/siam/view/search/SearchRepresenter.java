/*
 * Builds and filters the grouped list behind the deprecated search contract. fetchSearchableItems
 * asks the environment provider for environments, devices and cameras, and inside that callback
 * asks the program provider for programs. Only when both succeed are the four groups merged and
 * cached in searchResults. filter later searches that cache off the main thread and regroups the
 * matches the same way. Both paths produce header-then-items sections in the fixed order
 * environments, devices, cameras, programs.
 */
package net.zalbeto.android.siam.view.search;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.view.ambiences.EnvironmentAtom;
import net.zalbeto.android.siam.view.programs.ProgramAtom;

@Deprecated
public class SearchRepresenter implements SearchAtom.Presenter {

    /**
     * Full grouped list from the last successful fetch. filter reads it, so a fetch has to
     * complete first.
     */
    private List<SearchAtom.SearchResult> searchResults;

    @Override
    public void fetchSearchableItems(final Context context, final SearchAtom.SearchViewCallback callback) throws NoInternetException {

        // Programs are requested only after environments arrive, so the merge below has all four
        // lists in scope. An error at either step goes straight to the caller's onError.
        SearchAtom.injectEnvironmentsProvider().requestEnvironments(new EnvironmentAtom.ViewCallback() {
            @Override
            public void onResult(final List<EnvironmentAtom.EnvironmentModel> environments, final List<EnvironmentAtom.DeviceModel> devices, final List<EnvironmentAtom.CameraModel> cameras) {
                try {
                    SearchAtom.injectProgramsProvider().requestPrograms(context, new ProgramAtom.ViewCallback() {
                        @Override
                        public void onResult(List<ProgramAtom.Model> programs) {
                            searchResults = wrapSearchResults(environments, devices, cameras, programs);
                            callback.onResult(searchResults);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                } catch (NoInternetException e) {
                    // The program provider can throw here, and the exception is turned into an
                    // onError call rather than escaping the environment provider's callback.
                    e.printStackTrace();
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @Override
    public void filter(final String query, final SearchAtom.SearchViewCallback callback) {
        // Matching runs in doInBackground, and onPostExecute hands the result to the callback on
        // the main thread.
        new AsyncTask<Void, Void, List<SearchAtom.SearchResult>>() {

            @Override
            protected List<SearchAtom.SearchResult> doInBackground(Void... params) {

                List<EnvironmentAtom.EnvironmentModel> environments = new ArrayList<>();
                List<EnvironmentAtom.DeviceModel> devices = new ArrayList<>();
                List<EnvironmentAtom.CameraModel> cameras = new ArrayList<>();
                List<ProgramAtom.Model> programs = new ArrayList<>();

                for (SearchAtom.SearchResult result : searchResults) {
                    // Headers are skipped so a section label never matches on its own. The test is
                    // a case-insensitive substring check, so an empty query keeps every item, and
                    // a query of "KIT" keeps both "Kitchen" and "Kitchen light".
                    if (result.getResultType() != SearchAtom.SearchResult.TYPE_HEADER && result.getResultName().toLowerCase().contains(query.toLowerCase())) {
                        // Each match is cast back to its model type by its type code, and a result
                        // with any other code is dropped.
                        switch (result.getResultType()) {
                            case SearchAtom.SearchResult.TYPE_ENVIRONMENT:
                                environments.add((EnvironmentAtom.EnvironmentModel) result);
                                break;
                            case SearchAtom.SearchResult.TYPE_DEVICE:
                                devices.add((EnvironmentAtom.DeviceModel) result);
                                break;
                            case SearchAtom.SearchResult.TYPE_CAMERA:
                                cameras.add((EnvironmentAtom.CameraModel) result);
                                break;
                            case SearchAtom.SearchResult.TYPE_PROGRAM:
                                programs.add((ProgramAtom.Model) result);
                                break;
                        }
                    }
                }
                return wrapSearchResults(environments, devices, cameras, programs);
            }

            @Override
            protected void onPostExecute(List<SearchAtom.SearchResult> search_result) {
                callback.onResult(search_result);
            }

        }.execute();
    }

    /**
     * Joins the four groups in a fixed order and puts a header before a group only when that group
     * has items. For example, 2 environments, no devices, 1 camera and no programs give header,
     * environment, environment, header, camera: 5 entries.
     */
    private List<SearchAtom.SearchResult> wrapSearchResults(
            final List<EnvironmentAtom.EnvironmentModel> environments,
            final List<EnvironmentAtom.DeviceModel> devices,
            final List<EnvironmentAtom.CameraModel> cameras,
            final List<ProgramAtom.Model> programs
    ) {
        List<SearchAtom.SearchResult> wrappedResults = new ArrayList<>();

        if (environments.size() > 0) {
            wrappedResults.add(new HeaderSearchResult("Ambientes"));
            for (EnvironmentAtom.EnvironmentModel model : environments) {
                // The cast relies on each model type also implementing SearchAtom.SearchResult.
                wrappedResults.add((SearchAtom.SearchResult) model);
            }
        }

        if (devices.size() > 0) {
            wrappedResults.add(new HeaderSearchResult("Dispositivos"));
            for (EnvironmentAtom.DeviceModel model : devices) {
                wrappedResults.add((SearchAtom.SearchResult) model);
            }
        }

        if (cameras.size() > 0) {
            wrappedResults.add(new HeaderSearchResult("C\u00e2meras"));
            for (EnvironmentAtom.CameraModel model : cameras) {
                wrappedResults.add((SearchAtom.SearchResult) model);
            }
        }

        if (programs.size() > 0) {
            wrappedResults.add(new HeaderSearchResult("Programas"));
            for (ProgramAtom.Model model : programs) {
                wrappedResults.add((SearchAtom.SearchResult) model);
            }
        }

        return wrappedResults;
    }

    /**
     * Section label row: its name is the label text and its type is always TYPE_HEADER, which lets
     * filter skip it.
     */
    public static class HeaderSearchResult implements SearchAtom.SearchResult {

        private final String typeName;

        public HeaderSearchResult(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String getResultName() {
            return typeName;
        }

        @Override
        public int getResultType() {
            return TYPE_HEADER;
        }

    }

}
