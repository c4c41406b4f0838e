package net.zalbeto.android.siam.view.gateway;

import java.util.List;

import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;

/**
 * Presenter of the gateway screens: the gateway being shown or edited, its selected stage, and the
 * server calls of Request.
 */
public interface Presenter2 {

    /**
     * -1 starts a new gateway; otherwise a copy of the cached gateway at that position.
     */
    void setGatewayByPosition(int position);

    Gateway getGateway();

    void selectStage(Gateway.Stage stage);

    Gateway.Stage getSelectedStage();

    /**
     * The device or camera at a position of the search results, or null for any other result.
     */
    Gateway.Stage.Device getDeviceFromResult(int position);

    boolean isEdition();

    Gateway.Stage newStage();

    int addStage(Gateway.Stage stage);

    int addDevice(Gateway.Stage stage, Gateway.Stage.Device device);

    int removeStage(Gateway.Stage stage);

    int removeDevice(Gateway.Stage.Device device);

    void reload(Callback<List<Gateway>> callback) throws NoInternetException;

    /**
     * On success the callback gets [0] the stage's cameras and [1] its devices.
     */
    void resolveCamerasAndDevices(Gateway.Stage stage, Callback<Object[]> callback);

    void onFinish();

    void clearGatway();

    net.zalbeto.android.siam.view.ambiences.Presenter.RequestExecute getRequestExecute();

    Request request();

    /**
     * Server calls. Each may throw NoInternetException before sending; otherwise the result comes
     * through the callback.
     */
    interface Request {

        void loadGateways(Callback<List<Gateway>> callback) throws NoInternetException;

        void save(Gateway gateway, Callback callback) throws NoInternetException;

        /**
         * On success the callback gets the index the gateway had in the cached list.
         */
        void delete(Gateway gateway, Callback<Integer> callback) throws NoInternetException;

        void deleteStage(Gateway gateway, Gateway.Stage stage, Callback callback) throws NoInternetException;

        void deleteDevice(Gateway gateway, Gateway.Stage stage, Gateway.Stage.Device device, Callback callback) throws NoInternetException;

        void execute(net.zalbeto.android.siam.model.Device device, Callback callback) throws NoInternetException;
    }
}
