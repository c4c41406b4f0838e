/*
 * Declares the older gateway presenter as a root interface that hands out its four groups through
 * getters, plus an edit-mode flag and index sorting. Async methods send a request and report
 * through the PackageCallback subtype named after that call. Every Async method except
 * resolveCamerasAndDevices declares NoInternetException, so callers handle a thrown failure as
 * well as onError. AddRemove methods return an int, and replace writes a gateway at a given index.
 */
package net.zalbeto.android.siam.view.gateway;

import java.util.List;

import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.presenter.NoInternetException;

/**
 * Older presenter of the gateway screens, split into four parts (server calls, new objects,
 * getters and setters, list changes). Only Contract implements it; Presenter2 replaced it.
 */
public interface Presenter {

    boolean isEdition();

    /**
     * Works on the list passed in rather than on a stored one.
     */
    void sortStagesAndDevicesByIndex(List<Gateway> gateways);

    AddRemove getAddRemove();

    Async getAsync();

    GettersSetters getGettersSetters();

    Injector getInjector();

    interface Async {
        void loadGateways(PackageCallback.Load callback) throws NoInternetException;

        void delete(Gateway gateway, PackageCallback.Delete callback) throws NoInternetException;

        void deleteStage(Gateway.Stage stage, PackageCallback.DeleteStage callback) throws NoInternetException;

        void deleteDevice(Gateway.Stage.Device device, PackageCallback.DeleteDevice callback) throws NoInternetException;

        void execute(Device device, PackageCallback.Execute callback) throws NoInternetException;

        void save(Gateway gateway, PackageCallback.Save callback) throws NoInternetException;

        void edit(Gateway gateway, PackageCallback.Edit callback) throws NoInternetException;

        /**
         * The only Async method without NoInternetException. Its Resolve callback gets the cameras
         * and devices as two typed lists.
         */
        void resolveCamerasAndDevices(Gateway.Stage stage, PackageCallback.Resolve callback);
    }

    interface Injector {
        Gateway injectGateway();

        Gateway.Stage injectStage();

        /**
         * The only Injector method that takes an argument.
         */
        Gateway.Stage.Device injectDevice(int position);
    }

    interface GettersSetters {
        Gateway getGateway();

        void setGateway(Gateway gateway);

        void setSelectedStage(Gateway.Stage selectedStage);

        Gateway.Stage getSelectedStage();

        /**
         * Shares its name with Async.edit, but takes no callback and declares no exception.
         */
        void edit(Gateway gateway);
    }

    interface AddRemove {
        int addGateway(Gateway gateway);

        int removeGateway(Gateway gateway);

        int addStage(Gateway.Stage stage);

        int removeStage(Gateway.Stage stage);

        int addDeviceTo(Gateway.Stage stage, Gateway.Stage.Device device);

        int removeDeviceFrom(Gateway.Stage stage, Gateway.Stage.Device device);

        /**
         * The only AddRemove method that returns nothing.
         */
        void replace(int index, Gateway gateway);
    }

    /**
     * One callback per server call of Async; each also reports errors.
     */
    interface PackageCallback {
        /**
         * Declared on the base interface, so every subtype below must handle errors as well as its
         * own success method.
         */
        void onError(String message);

        interface Load extends PackageCallback {
            void onGatewaysLoaded(List<Gateway> gateways);
        }

        interface Delete extends PackageCallback {
            void onGatewayDeleted(Gateway gateway);
        }

        interface DeleteStage extends PackageCallback {
            void onStageDeleted(Gateway.Stage stage);
        }

        interface DeleteDevice extends PackageCallback {
            void onDeviceDeleted(Gateway.Stage.Device device);
        }

        interface Execute extends PackageCallback {
            /**
             * Receives the model Device, not the Gateway.Stage.Device used by DeleteDevice.
             */
            void onDeviceExecuted(Device device);
        }

        interface Save extends PackageCallback {
            void onGatewaySaved(Gateway gateway);
        }

        interface Edit extends PackageCallback {
            void onGatewayEdited(Gateway gateway);
        }

        interface Resolve extends PackageCallback {
            void onCamerasAndDevicesResolved(List<Camera> cameras, List<Device> devices);
        }
    }
}
