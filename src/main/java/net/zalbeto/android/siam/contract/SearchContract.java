/*
 * Builds and filters the app's search list of ambiences, devices, cameras and programs, and maps a
 * chosen result back to the positions other screens open. loadSearchableItems makes sure the four
 * source lists are in AppRepository, loading whatever is missing, then wraps them into one list
 * with section headers and stores it as the search results. filter walks that stored list on a
 * background task and rebuilds a headed list of the matches. The isForGateway flag, set by the
 * caller, drops ambiences and programs from every filtered list.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.provider.ProgramProvider;
import net.zalbeto.android.siam.view.search.SearchActivity;

public class SearchContract implements SearchActivity.Presenter {
    private final Context context;

    /**
     * When true, filter leaves out ambiences and programs; the flag is read on the background
     * thread of each filter call.
     */
    private boolean isForGateway;

    public SearchContract(Context context) {
        this.context = context;
    }

    @Override
    public void setIsForGateway(boolean isForGateway) {
        this.isForGateway = isForGateway;
    }

    @Override
    public boolean isForGateway() {
        return isForGateway;
    }

    @Override
    public int indexOf(SearchResult result) {
        // The position in the stored full list, headers included, found through equals; -1 if
        // absent.
        return AppRepository.getInstance().getSearchResults().indexOf(result);
    }

    @Override
    public int indexOfAmbience(SearchResult result) {
        // An ambience maps to its own position. A device or a camera maps to the position of its
        // ambience. Every other type, and any id not found, gives -1.
        if (result instanceof Ambience) {
            List<Ambience> ambiences = AppRepository.getInstance().getAmbiences();
            for (int i = 0; i < ambiences.size(); i++) {
                Ambience ambience = ambiences.get(i);
                if (result.getId().intValue() == ambience.getId().intValue()) {
                    return i;
                }
            }
        } else if (result instanceof Device) {
            List<Device> devices = AppRepository.getInstance().getDevices();
            for (int i = 0; i < devices.size(); i++) {
                Device device = devices.get(i);
                if (device.getId().intValue() == result.getId().intValue()) {
                    List<Ambience> ambiences = AppRepository.getInstance().getAmbiences();
                    for (int j = 0; j < ambiences.size(); j++) {
                        Ambience ambience = ambiences.get(j);
                        if (ambience.getId().intValue() == device.getAmbience().getId().intValue()) {
                            return j;
                        }
                    }
                }
            }
        } else if (result instanceof Camera) {
            List<Ambience> ambiences = AppRepository.getInstance().getAmbiences();
            for (int j = 0; j < ambiences.size(); j++) {
                if (ambiences.get(j).getId().intValue() == ((Camera) result).getAmbience().getId().intValue()) {
                    return j;
                }
            }
        }

        return -1;
    }

    @Override
    public int indexOfCamera(SearchResult result) {
        // The position among the cameras of the camera's own ambience: the page AmbienceFragment opens.
        List<Camera> cameras = ((Camera) result).getAmbience().getCameras();
        // Matches by id within the ambience's own camera list, so the result must be a Camera with
        // an ambience; -1 when its id is not there.
        for (int i = 0; i < cameras.size(); i++) {
            if (cameras.get(i).getId().intValue() == result.getId().intValue()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int indexOfProgram(SearchResult result) {
        // The position in the stored program list, found through equals; -1 if not found. The
        // program list must already be loaded.
        return AppRepository.getInstance().getPrograms().indexOf(result);
    }

    @Override
    public void loadSearchableItems(final Callback callback) throws NoInternetException {
        final AppRepository appRepository = AppRepository.getInstance();

        // Once the search list exists, nothing is reloaded; the stored list is simply filtered
        // again with an empty query, which returns every entry.
        if (appRepository.getSearchResults() == null) {
            // If any one of the three lists is missing, ambiences, devices and cameras are all
            // reloaded together, by the ambience list's own load, so that an ambience's index is
            // the one AmbienceActivity opens.
            if (
                    appRepository.getAmbiences() == null
                            || appRepository.getCameras() == null
                            || appRepository.getDevices() == null
            ) {
                // The fully qualified util.Callback is needed because Callback here names the
                // presenter's own callback type. The ambience result itself is ignored: programs
                // are loaded next, and the list is built from the repository.
                new AmbiencesContract(context).load(new net.zalbeto.android.siam.util.Callback<List<Ambience>>() {
                    @Override
                    public void onSuccess(List<Ambience> ambiencesResult) {
                        loadPrograms(callback);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
            } else {
                // Ambiences, devices and cameras are all present, so only programs may need
                // loading before the list is built.
                if (appRepository.getPrograms() == null) {
                    loadPrograms(callback);
                } else {
                    setResultsAndReturnSuccess(callback);
                }
            }
        } else {
            filter("", callback);
        }
    }

    /**
     * Loads programs only when they are absent, then builds the list. A NoInternetException from
     * the provider is caught here and reported through onError, so every failure reaches the
     * caller's callback.
     */
    private void loadPrograms(final SearchActivity.Presenter.Callback callback) {
        final AppRepository appRepository = AppRepository.getInstance();
        if (appRepository.getPrograms() == null) {
            try {
                ProgramProvider.load(context, appRepository.getUserContext(context), appRepository.getSelectedConnection(context), new ProgramProvider.LoadCallback() {
                    @Override
                    public void onSuccess(List<Program> items) {
                        appRepository.setPrograms(items);
                        setResultsAndReturnSuccess(callback);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
            } catch (NoInternetException e) {
                e.printStackTrace();
                callback.onError(e.getMessage());
            }
        } else {
            setResultsAndReturnSuccess(callback);
        }
    }

    private void setResultsAndReturnSuccess(Callback callback) {
        final AppRepository appRepository = AppRepository.getInstance();

        // Rebuilds the full list from all four repository lists, with a header before each
        // non-empty section, and stores it as the search results that filter reads.
        List<SearchResult> list = wrapSearchResults(
                appRepository.getAmbiences(),
                appRepository.getDevices(),
                appRepository.getCameras(),
                appRepository.getPrograms()
        );

        appRepository.setSearchResults(list);

        // An empty query matches every named entry, so the first delivery shows everything except
        // what isForGateway drops.
        filter("", callback);
    }

    @Override
    public void filter(final String query, final Callback callback) {
        // Runs on a background thread and delivers on the main thread through onPostExecute. Each
        // call starts a new task, so the results of overlapping queries arrive in the order their
        // tasks finish.
        new AsyncTask<Void, Void, List<SearchResult>>() {

            @Override
            protected List<SearchResult> doInBackground(Void... voids) {
                List<Ambience> ambiencesResult = new ArrayList<>();
                List<Device> devicesResult = new ArrayList<>();
                List<Camera> camerasResult = new ArrayList<>();
                List<Program> programsResult = new ArrayList<>();

                // tipo 0 é o cabeçalho de seção, nunca entra no filtro
                for (SearchResult result : AppRepository.getInstance().getSearchResults()) {
                    // A case-insensitive substring match on the result name: the query "sal"
                    // matches "Sala de Estar", and an empty query matches every name.
                    if (result.getResultType() != 0 && result.getResultName().toLowerCase().contains(query.toLowerCase())) {
                        // Types 1 to 4 are ambience, device, camera and program, and each is cast
                        // to that class; any other type is dropped.
                        switch (result.getResultType()) {
                            case 1:
                                if (!isForGateway) {
                                    ambiencesResult.add((Ambience) result);
                                }
                                break;
                            case 2:
                                devicesResult.add((Device) result);
                                break;
                            case 3:
                                camerasResult.add((Camera) result);
                                break;
                            case 4:
                                if (!isForGateway) {
                                    programsResult.add((Program) result);
                                }
                                break;
                        }
                    }
                }

                // The matches are wrapped again, so a section and its header appear only for types
                // with at least one match.
                return wrapSearchResults(
                        ambiencesResult,
                        devicesResult,
                        camerasResult,
                        programsResult
                );
            }

            @Override
            protected void onPostExecute(List<SearchResult> searchResults) {
                callback.onSuccess(searchResults);
            }
        }.execute();
    }

    /**
     * Sections always come in the order ambiences, devices, cameras, programs, and each is
     * preceded by a header only when non-empty. For example, 2 ambiences, no devices, 1 camera and
     * no programs give 5 entries: a header, 2 ambiences, a header, 1 camera. Empty input gives an
     * empty list, and a null list throws.
     */
    static List<SearchResult> wrapSearchResults(
            List<? extends Ambience> ambiencesResult,
            List<? extends Device> devicesResult,
            List<? extends Camera> camerasResult,
            List<? extends Program> programsResult
    ) {
        List<SearchResult> list = new ArrayList<>();

        if (ambiencesResult.size() > 0) {
            list.add(new HeaderSearchResult("Ambientes"));
            for (Object result : ambiencesResult) {
                list.add((SearchResult) result);
            }
        }
        if (devicesResult.size() > 0) {
            list.add(new HeaderSearchResult("Dispositivos"));
            for (Object result : devicesResult) {
                list.add((SearchResult) result);
            }
        }
        if (camerasResult.size() > 0) {
            list.add(new HeaderSearchResult("Câmeras"));
            for (Object result : camerasResult) {
                list.add((SearchResult) result);
            }
        }
        if (programsResult.size() > 0) {
            list.add(new HeaderSearchResult("Programas"));
            for (Object result : programsResult) {
                list.add((SearchResult) result);
            }
        }

        return list;
    }

    /**
     * A section title row: type 0 makes filter skip it, its id is -1, and it is neither an
     * actuator nor a controller.
     */
    private static class HeaderSearchResult implements SearchResult {
        final String typeName;

        public HeaderSearchResult(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public String getResultName() {
            return typeName;
        }

        @Override
        public Integer getId() {
            return -1;
        }

        @Override
        public int getResultType() {
            return 0;
        }

        @Override
        public boolean isActuator() {
            return false;
        }

        @Override
        public boolean isController() {
            return false;
        }
    }
}
