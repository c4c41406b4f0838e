/*
 * Edits and persists gateways for the gateway screens. A gateway is an ordered list of stages, and
 * each stage holds ordered device and camera entries. The gateway being edited and the selected
 * stage are static fields, so every instance shares them until they are cleared. A caller picks a
 * gateway with setGatewayByPosition before the add and remove methods change it in place. Loads
 * and deletes go through GatewayRequest, keep the AppRepository lists current and re-sort them by
 * stored index. Device commands and the device and camera lists go through AmbiencesRequest
 * instances. Every network method except executeReport throws NoInternetException before sending
 * any request when there is no connection.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;
import android.os.AsyncTask;

import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.v1_0_0.StatusDispositivoPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.object.GatewayObject;
import net.zalbeto.android.siam.object.GatewayStageCameraObject;
import net.zalbeto.android.siam.object.GatewayStageDeviceObject;
import net.zalbeto.android.siam.object.GatewayStageObject;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.AmbiencesRequest;
import net.zalbeto.android.siam.request.GatewayRequest;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.ambiences.Presenter;
import net.zalbeto.android.siam.view.gateway.Presenter2;

public class GatewayContract2 implements Presenter2, Presenter2.Request, Presenter.RequestExecute {
    /**
     * These are static, so all instances see the same edit session. They are cleared only by
     * onFinish, clearGatway and a successful save.
     */
    private static Gateway gateway;
    private static Gateway.Stage selectedStage;
    private final Context context;
    /**
     * This is built with the same arguments as ambiencesRequest but is a separate instance. It
     * serves execute and executeReport, while ambiencesRequest loads the device and camera lists.
     */
    private final Presenter.RequestExecute requestExecute;
    private final GatewayRequest gatewayRequest;
    private AmbiencesRequest ambiencesRequest;

    /**
     * The user and the selected connection are read from AppRepository once, here, and handed to
     * all three request objects.
     */
    public GatewayContract2(Context context) {
        this.context = context;
        this.gatewayRequest = new GatewayRequest(context,
                AppRepository.getInstance().getUser(context),
                AppRepository.getInstance().getSelectedConnection(context));
        this.requestExecute = new AmbiencesRequest(context, AppRepository.getInstance().getUser(context), AppRepository.getInstance().getSelectedConnection(context));
        this.ambiencesRequest = new AmbiencesRequest(context, AppRepository.getInstance().getUser(context), AppRepository.getInstance().getSelectedConnection(context));
    }

    @Override
    public void setGatewayByPosition(int position) {
        // Only the first call after the state is cleared has any effect; later calls keep the
        // gateway already being edited. Position -1 starts a new GatewayObject with no source. Any
        // other position clones that entry of the cached gateway list, which must already be
        // loaded.
        if(gateway == null){
            if(position == -1) {
                gateway = new GatewayObject(null);
            }else {
                gateway = GatewayObject.clone(AppRepository.getInstance().getGateways().get(position));
            }
        }
    }

    @Override
    public Gateway getGateway() {
        return gateway;
    }

    @Override
    public void selectStage(Gateway.Stage stage) {
        selectedStage = stage;
    }

    @Override
    public Gateway.Stage getSelectedStage() {
        return selectedStage;
    }

    @Override
    public Gateway.Stage.Device getDeviceFromResult(int position) {
        SearchResult searchResult = AppRepository.getInstance().getSearchResults().get(position);
        // Result type 2 becomes a device entry and type 3 a camera entry, and both carry the
        // result's id and name. Any other type yields null. The position indexes the cached search
        // results.
        if(searchResult.getResultType() == 2){
            GatewayStageDeviceObject object = new GatewayStageDeviceObject(null);
            object.setDeviceId(searchResult.getId());
            object.setName(searchResult.getResultName());
            return object;
        }else if(searchResult.getResultType() == 3){
            GatewayStageCameraObject object = new GatewayStageCameraObject(null);
            object.setDeviceId(searchResult.getId());
            object.setName(searchResult.getResultName());
            return object;
        }else{
            return null;
        }
    }

    @Override
    public boolean isEdition() {
        // This requires setGatewayByPosition to have run first, because it reads the shared static
        // gateway.
        return gateway.getId() != null;
    }

    @Override
    public Gateway.Stage newStage() {
        return new GatewayStageObject(null);
    }

    @Override
    public int addStage(Gateway.Stage stage) {
        // The stage is appended at the end and its position is stored on it, so with three stages
        // the new one gets index 3. sortStagesAndDevicesByIndex orders by this value after a
        // reload.
        int index = gateway.getStages().size();
        gateway.getStages().add(index, stage);
        stage.setIndex(index);
        return index;
    }

    @Override
    public int addDevice(Gateway.Stage stage, Gateway.Stage.Device device) {
        // Devices follow the same scheme within a stage: a device's index is the number of devices
        // before it, for example 0 for the first one.
        int index = stage.getDevices().size();
        stage.getDevices().add(device);
        device.setIndex(index);
        return index;
    }

    @Override
    public int removeStage(Gateway.Stage stage) {
        // The stage must be in the list, because indexOf returns -1 otherwise and remove(-1)
        // throws. The returned position lets the caller drop that row.
        int index = gateway.getStages().indexOf(stage);
        gateway.getStages().remove(index);
        return index;
    }

    @Override
    public int removeDevice(Gateway.Stage.Device device) {
        // This works on selectedStage rather than on a passed stage, so selectStage must already
        // have been called with the stage that holds the device.
        int index = selectedStage.getDevices().indexOf(device);
        selectedStage.getDevices().remove(index);
        return index;
    }

    @Override
    public void loadGateways(Callback<List<Gateway>> callback) throws NoInternetException{
        // A null cache means the list was never loaded. Any loaded list, even an empty one, is
        // returned without a request, whereas reload always fetches.
        if(AppRepository.getInstance().getGateways() == null) {
            load(callback);
        }else {
            callback.onSuccess(AppRepository.getInstance().getGateways());
        }
    }

    @Override
    public void reload(Callback<List<Gateway>> callback) throws NoInternetException{
        load(callback);
    }

    private void load(Callback<List<Gateway>> callback) throws NoInternetException{
        // The check runs before the request, so the caller gets the exception synchronously rather
        // than an onError call.
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        gatewayRequest.loadGateways(new Callback<List<Gateway>>() {
            @Override
            public void onSuccess(List<Gateway> object) {
                // The list is stored first and then sorted in place, so the repository holds the
                // same sorted list the caller receives.
                AppRepository.getInstance().setGateways(object);
                sortStagesAndDevicesByIndex(object);
                callback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * This orders gateways, each gateway's stages and each stage's devices by getIndex, ascending
     * and in place. Collections.sort is stable, so equal indexes keep their current order. For
     * example, indexes 2, 0, 1 become 0, 1, 2.
     */
    public  void sortStagesAndDevicesByIndex(List<Gateway> gateways){
        Collections.sort(gateways, new Comparator<Gateway>() {
            public int compare(Gateway g1, Gateway g2) {

                if(g1.getIndex() < g2.getIndex()){
                    return -1;
                }else if(g1.getIndex() > g2.getIndex()){
                    return 1;
                }else{
                    return 0;
                }
            }
        });

        for (Gateway gateway : gateways) {
            Collections.sort(gateway.getStages(), new Comparator<Gateway.Stage>() {
                public int compare(Gateway.Stage s1, Gateway.Stage s2) {
                    if(s1.getIndex() < s2.getIndex()){
                        return -1;
                    }else if(s1.getIndex() > s2.getIndex()){
                        return 1;
                    }else{
                        return 0;
                    }
                }

            });

            for (Gateway.Stage stage : gateway.getStages()) {
                Collections.sort(stage.getDevices(), new Comparator<Gateway.Stage.Device>() {
                    public int compare(Gateway.Stage.Device d1, Gateway.Stage.Device d2) {

                        if(d1.getIndex() < d2.getIndex()){
                            return -1;
                        }else if(d1.getIndex() > d2.getIndex()){
                            return 1;
                        }else{
                            return 0;
                        }
                    }

                });
            }
        }
    }


    /**
     * Only elements 1 (devices) and 2 (cameras) of the ambiences result are used, and both are
     * cached. The caller gets a new array with devices at 0 and cameras at 1.
     */
    public void loadDevicesAndCameras(final Callback<Object[]> callback) throws NoInternetException{
        if (!Utils.hasInternetConnection(context)) {
            throw new NoInternetException();
        }

        ambiencesRequest.loadAmbiences(new Callback<Object[]>() {
            @Override
            public void onSuccess(Object[] object) {
                List<Device> devices = (List<Device>)object[1];
                List<Camera> cameras = (List<Camera>)object[2];
                AppRepository.getInstance().setDevices(devices);
                AppRepository.getInstance().setCameras(cameras);
                callback.onSuccess(new Object[]{devices, cameras});
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @Override
    public void resolveCamerasAndDevices(final Gateway.Stage stage, final Callback<Object[]> callback){
        // The stage's entries are matched by id against the cached camera and device lists off the
        // main thread. The matches are then handed to callback on the main thread. The result
        // array holds cameras at 0 and devices at 1, the reverse of the loadDevicesAndCameras
        // order.
        final AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            private List<Camera> camerasForStage;
            private List<Device> devicesForStage;

            @Override
            protected void onPreExecute() {
                // Fresh lists are made in onPreExecute, on the thread that calls execute, before
                // doInBackground fills them.
                this.camerasForStage = new ArrayList<>();
                this.devicesForStage = new ArrayList<>();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                List<Camera> cameras = AppRepository.getInstance().getCameras();
                List<Device> devices = AppRepository.getInstance().getDevices();

                // An entry whose isCamera is true is compared only with cameras, and one whose
                // isCamera is false only with devices. As a result, an id shared by a camera and a
                // device cannot match the wrong kind.
                for(Camera camera : cameras){
                    for(Gateway.Stage.Device device : stage.getDevices()){
                        if(device.isCamera() && device.getId().equals(camera.getId())){
                            camerasForStage.add(camera);
                        }
                    }
                }

                for(Device device : devices){
                    for(Gateway.Stage.Device stageDevice : stage.getDevices()){
                        if(!stageDevice.isCamera() && stageDevice.getId().equals(device.getId())){
                            devicesForStage.add(device);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) throws IllegalStateException{
                // Fewer matches than stage entries means at least one id is missing from the
                // cache. For example, with three entries and two matches the caller gets
                // error_some_device_not_found instead of a partial result.
                if(camerasForStage.size() + devicesForStage.size() < stage.getDevices().size()) {
                    callback.onError(context.getString(R.string.error_some_device_not_found));
                    return;
                }
                Object[] resolved = new Object[] {camerasForStage, devicesForStage};
                callback.onSuccess(resolved);
            }
        };

        // If either list is not cached, both are fetched first and the task runs from the load's
        // success callback. A load error or a missing connection goes to callback.onError, and the
        // task never runs.
        if(AppRepository.getInstance().getCameras() == null || AppRepository.getInstance().getDevices() == null){
            try {
                loadDevicesAndCameras(new Callback<Object[]>() {
                    @Override
                    public void onSuccess(Object[] object) {
                        asyncTask.execute();
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            } catch (NoInternetException e) {
                // NoInternetException is turned into an onError call here, because this method
                // declares no exception to the caller.
                callback.onError(e.getMessage());
            }
        }else {
            asyncTask.execute();
        }
    }

    @Override
    public void onFinish() {
        // This ends an edit session by clearing both static fields, so the next
        // setGatewayByPosition picks a gateway again.
        gateway = null;
        selectedStage = null;
    }

    @Override
    public void clearGatway() {
        // Unlike onFinish, this keeps selectedStage.
        gateway = null;
    }

    @Override
    public void save(Gateway gateway, final Callback callback) throws NoInternetException{
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        gatewayRequest.save(gateway, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The edit state is cleared before the caller's success handler runs, so inside it
                // getGateway returns null.
                onFinish();
                callback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    @Override
    public void delete(final Gateway gateway, final Callback<Integer> callback) throws NoInternetException {
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        // The gateway is marked before the request. If the request fails, the same call is made
        // again before the error is reported.
        gateway.setNegativeIdForDeletion();
        gatewayRequest.delete(gateway, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The gateway is removed from the cached list by equality, and the position it had
                // is reported so the caller can drop that row.
                int index = AppRepository.getInstance().getGateways().indexOf(gateway);
                AppRepository.getInstance().getGateways().remove(index);
                callback.onSuccess(index);
            }

            @Override
            public void onError(String message) {
                gateway.setNegativeIdForDeletion();
                callback.onError(message);
            }
        });
    }

    @Override
    public void deleteStage(final Gateway gateway, final Gateway.Stage stage, final Callback callback) throws NoInternetException {
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        stage.setNegativeIdForDeletion();
        gatewayRequest.deleteStage(gateway, stage, new Callback() {
            @Override
            public void onSuccess(Object object) {
                // The stage is removed from the passed gateway, then every cached gateway is
                // re-sorted. The sort does not renumber, so the remaining stages keep their stored
                // indexes.
                gateway.getStages().remove(stage);
                sortStagesAndDevicesByIndex(AppRepository.getInstance().getGateways());
                callback.onSuccess(null);
            }

            @Override
            public void onError(String message) {
                stage.setNegativeIdForDeletion();
                callback.onError(message);
            }
        });
    }

    @Override
    public void deleteDevice(final Gateway gateway, final Gateway.Stage stage, final Gateway.Stage.Device device, final Callback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(context)) {
            throw new NoInternetException();
        }

        // Devices use setNegativeId, called again on failure, where gateways and stages use
        // setNegativeIdForDeletion.
        device.setNegativeId();
        gatewayRequest.deleteDevice(gateway, stage, device, new Callback() {
            @Override
            public void onSuccess(Object object) {
                stage.getDevices().remove(device);
                sortStagesAndDevicesByIndex(AppRepository.getInstance().getGateways());
                callback.onSuccess(null);
            }

            @Override
            public void onError(String message) {
                device.setNegativeId();
                callback.onError(message);
            }
        });
    }

    @Override
    public void execute(Device device, Callback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(context)) {
            throw new NoInternetException();
        }

        // The connection check happens here, and then the call goes to the separate
        // AmbiencesRequest instance.
        requestExecute.execute(device, callback);
    }

    @Override
    public void executeReport(Device device, final Callback callback) {
        // This turns the access log into one text block and makes no internet check. Each entry
        // gives the access time as day/month/year hours:minutes:seconds, then a tab-indented
        // status translation, then the user's name, then a blank line.
        requestExecute.executeReport(device, new Callback<List<LogAcessoPojo>>() {
            @Override
            public void onSuccess(List<LogAcessoPojo> logAcess) {
                StringBuilder sb;
                if (logAcess != null) {
                    sb = new StringBuilder();

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    for (LogAcessoPojo log: logAcess) {
                        String dataAcesso = sdf.format(log.getDataAcesso());
                        // A missing status or user yields an empty text in that place rather than
                        // failing.
                        String statusDispositivo = log.getStatusDispositivo() != null ? log.getStatusDispositivo().getTraducao() : "";
                        String usuario = log.getUsuario() != null ? log.getUsuario().getNome() : "";
                        sb.append(dataAcesso).append("\n")
                                .append("\t").append(statusDispositivo).append("\n")
                                .append(usuario).append("\n\n");
                    }

                    callback.onSuccess(sb.toString());
                } else {
                    // A null log list is passed on as a successful null result, not as an error.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public Presenter.RequestExecute getRequestExecute() {
        // Both accessors return this, so callers reach execute through its internet check rather
        // than through the request object directly.
        return this;
    }

    @Override
    public Presenter2.Request request() {
        return this;
    }
}
