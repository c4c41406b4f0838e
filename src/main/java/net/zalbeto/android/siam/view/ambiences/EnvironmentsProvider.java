/*
 * Implements the deprecated environment Provider in two ways. EnvironmentsProvider answers from
 * its cached lists when environments is set; otherwise it assembles a device-state request from
 * the shared login and connection singletons. The nested EnvironmentsProviderMock answers at once
 * with ten placeholder environments, devices and cameras. Each mock item class implements both a
 * model interface and SearchAtom.SearchResult, so the same objects can serve as search results.
 * Only their result name and result type carry data; the model getters return null, zero or false.
 */
package net.zalbeto.android.siam.view.ambiences;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosInPojo;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.atom.ConnectionTarget;
import net.zalbeto.android.siam.atom.Login;
import net.zalbeto.android.siam.model.ConnectionTargetModel;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.view.search.SearchAtom;

@Deprecated
public class EnvironmentsProvider implements EnvironmentAtom.Provider {

    /**
     * The cache branch runs only when environments is non-null, and devices and cameras are then
     * passed along as they are, even if null.
     */
    private List<EnvironmentAtom.DeviceModel> devices;
    private List<EnvironmentAtom.CameraModel> cameras;
    private List<EnvironmentAtom.EnvironmentModel> environments;

    @Override
    public void requestEnvironments(final EnvironmentAtom.ViewCallback callback) {

        // A cached result is delivered synchronously on the calling thread, and the method returns
        // without building a request.
        if (environments != null)
        {
            callback.onResult(environments, devices, cameras);
            return;
        }

        JSConfig config =  JSConfig.instance;

        // Built on each uncached call, carrying the current Login.authentication and the JSConfig
        // version.
        EstadosDispositivosInPojo estadosDispositivosInPojo = new EstadosDispositivosInPojo();
        estadosDispositivosInPojo.setAuth(Login.authentication);
        estadosDispositivosInPojo.setVersao(config.getVersion());

        // The connection target's host and port feed the GET URL below.
        ConnectionTargetModel model= ConnectionTarget.instance;

        // The request is prepared but never sent, so the callback is not invoked here
        config.getUrlGet(model.getHost(), model.getPort());
        JSConfig.OperationsForGet.estadosDispositivos.name();

    }

    /**
     * Keeps no state and builds new lists on every call, so repeated requests return equal names
     * in distinct objects.
     */
    public static class EnvironmentsProviderMock implements EnvironmentAtom.Provider {

        public EnvironmentsProviderMock() { }

        @Override
        public void requestEnvironments(EnvironmentAtom.ViewCallback callback) {
            List<EnvironmentAtom.EnvironmentModel> environments = new ArrayList<>();
            List<EnvironmentAtom.DeviceModel> devices = new ArrayList<>();
            List<EnvironmentAtom.CameraModel> cameras = new ArrayList<>();

            // Ten passes give names ending in "00" through "09", and each pass adds one item to
            // all three lists, so the lists always have the same length.
            for (int j = 0; j < 10; j++) {
                environments.add(new EnvironmentMock("SIAM AMBIENTE 0" + j));
                devices.add(new DeviceMock("SIAM DISPOSITIVO 0" + j));
                cameras.add(new CameraMock("SIAM CAMERA 0" + j));
            }

            // The callback runs synchronously before requestEnvironments returns, and onError is
            // never called.
            callback.onResult(environments, devices, cameras);

        }


        /**
         * Search result type 1; the constructor argument is kept only for getResultName, while
         * getEnvironmentName and the list getters return null.
         */
        public static class EnvironmentMock implements SearchAtom.SearchResult, EnvironmentAtom.EnvironmentModel {

            final String nome;

            public EnvironmentMock(String name) {
                nome = name;
            }

            @Override
            public int getId() {
                return 0;
            }

            @Override
            public String getEnvironmentName() {
                return null;
            }

            @Override
            public List<EnvironmentAtom.CameraModel> getCameras() {
                return null;
            }

            @Override
            public List<EnvironmentAtom.DeviceModel> getDevices() {
                return null;
            }

            @Override
            public int getResultType() {
                return 1;
            }

            @Override
            public String getResultName() {
                return nome;
            }
        }

        /**
         * Search result type 2; isActuator and isController both return false, setStatus ignores
         * its argument and onClickExecute never calls its callback.
         */
        public static class DeviceMock implements SearchAtom.SearchResult, EnvironmentAtom.DeviceModel {
            final String nome;

            public DeviceMock(String name) {
                nome = name;
            }

            @Override
            public Integer getId() {
                return null;
            }

            @Override
            public Integer getTipoDispositivoId() {
                return null;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public boolean getStatus() {
                return false;
            }

            @Override
            public void setStatus(boolean status) {

            }

            @Override
            public boolean isActuator() {
                return false;
            }

            @Override
            public boolean isController() {
                return false;
            }

            @Override
            public Integer getActionId() {
                return null;
            }

            @Override
            public void onClickExecute(EnvironmentAtom.ExecuteViewCallback callback) throws NoInternetException {

            }

            @Override
            public EnvironmentAtom.EnvironmentModel getParentEnvironment() {
                return null;
            }

            @Override
            public String getActualState() {
                return null;
            }

            @Override
            public Integer getEnvironmentId() {
                return null;
            }

            @Override
            public int getResultType() {
                return 2;
            }

            @Override
            public String getResultName() {
                return nome;
            }
        }

        /**
         * Search result type 3; getId returns 0, and getUrl and getParentEnvironment return null.
         */
        public static class CameraMock implements SearchAtom.SearchResult, EnvironmentAtom.CameraModel {
            final String nome;

            public CameraMock(String name) {
                nome = name;
            }

            @Override
            public long getId() {
                return 0;
            }

            @Override
            public String getUrl() {
                return null;
            }

            @Override
            public EnvironmentAtom.EnvironmentModel getParentEnvironment() {
                return null;
            }

            @Override
            public int getResultType() {
                return 3;
            }

            @Override
            public String getResultName() {
                return nome;
            }
        }
    }

}
