/*
 * Fetches ambience configuration and device states from a remote server and sends device commands
 * to it. load posts an EstadosDispositivosInPojo through SIAMJsonWSBackgroundTask; on a success
 * status its callback wraps each ConfiguracaoAmbientePojo in an EntityAmbience and each of that
 * ambience's device and camera configurations in an EntityDevice or EntityCamera, linking each
 * back to its ambience and collecting all three kinds into flat lists for LoadCallback. execute
 * builds a one-command ComandosInPojo from a Device's action, ambience and id and reports the
 * server status to ExecuteCallback. Both methods throw NoInternetException before building any
 * request when no connection is detected, and deliver results only through their callbacks.
 */
package net.zalbeto.android.siam.provider;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosInPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;

/**
 * Declared abstract and holds only static members, so it is used without creating an instance.
 */
public abstract class AmbienceProvider {

    /**
     * Adapter exposing a ConfiguracaoAmbientePojo as an Ambience and a search result; id and name
     * are read from the pojo on every call, while devices, cameras and the favourite flag live
     * only in this object.
     */
    private static class EntityAmbience implements Ambience, SearchResult {

        private final ConfiguracaoAmbientePojo pojo;
        private List<Device> devices;
        private List<Camera> cameras;
        /**
         * Starts false and is not taken from the pojo, so it resets whenever load builds fresh
         * entities.
         */
        private boolean isFavourite;

        public EntityAmbience(ConfiguracaoAmbientePojo pojo) {
            this.pojo = pojo;
        }

        @Override
        public String getFavouriteName() {
            return pojo.getAmbiente().getNome();
        }

        @Override
        public boolean isFavourite() {
            return this.isFavourite;
        }

        @Override
        public void toggleFavourite() {
            this.isFavourite = !this.isFavourite;
        }

        @Override
        public void setIsFavourite(boolean isFavourite) {
            this.isFavourite = isFavourite;
        }

        @Override
        public Integer getId() {
            return this.pojo.getAmbiente().getId();
        }

        @Override
        public String getName() {
            // getName, getFavouriteName and getResultName all resolve to the same ambiente name
            // from the pojo.
            return getFavouriteName();
        }

        @Override
        public List<Device> getDevices() {
            // Stays null until addDevice is first called, so an ambience with no devices returns
            // null rather than an empty list.
            return this.devices;
        }

        @Override
        public List<Camera> getCameras() {
            // Like devices, null until addCamera is first called.
            return this.cameras;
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
        public String getResultName() {
            return getName();
        }

        /**
         * Package-private so that only load fills the list; the list is created lazily on the
         * first add.
         */
        void addDevice(EntityDevice device) {
            if (devices == null) {
                devices = new ArrayList<>();
            }
            devices.add(device);
        }

        void addCamera(EntityCamera camera) {
            if (cameras == null) {
                cameras = new ArrayList<>();
            }
            cameras.add(camera);
        }

        @Override
        public int getResultType() {
            // Result type 1 marks ambiences, while devices use 2 and cameras 3, so search results
            // of mixed kinds can be told apart.
            return 1;
        }
    }

    /**
     * Wraps one device configuration and keeps a reference to the EntityAmbience that lists it,
     * which execute reads for the ambience id.
     */
    private static class EntityDevice implements Device, SearchResult {

        private final EntityAmbience ambience;
        private final ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo pojo;
        private boolean isFavourite;

        public EntityDevice(ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo pojo, EntityAmbience ambience) {
            this.pojo = pojo;
            this.ambience = ambience;
        }

        @Override
        public String getFavouriteName() {
            return getName();
        }

        @Override
        public boolean isFavourite() {
            return this.isFavourite;
        }

        @Override
        public void toggleFavourite() {
            this.isFavourite = !this.isFavourite;
        }

        @Override
        public void setIsFavourite(boolean isFavourite) {
            this.isFavourite = isFavourite;
        }

        @Override
        public String getName() {
            return this.pojo.getDispositivo().getNome();
        }

        @Override
        public Integer getId() {
            return this.pojo.getDispositivo().getId();
        }

        @Override
        public Integer getTipoDispositivoId() {
            return this.pojo.getDispositivo().getTipo().getId();
        }

        @Override
        public String getActualState() {
            // Returns null when the pojo has no current state instead of dereferencing it.
            return pojo.getEstadoAtual() == null ? null : pojo.getEstadoAtual().getDescricao();
        }

        /**
         * Chooses the command action by device type: actuator types give 111, controller types
         * give 33, and any other type gives null, which execute then sends as the action id; for
         * example type id 9 passes isActuator and yields 111.
         */
        @Override
        public Integer getActionId() {
            if (this.isActuator()) {
                getStatus();
                return 111;
            } else if (this.isController()) {
                return 33;
            } else {
                return null;
            }
        }

        @Override
        public boolean getStatus() {
            // On or off is derived from the state text: any description other than exactly
            // "Desligado" counts as on, since equals is case-sensitive.
            return !pojo.getEstadoAtual().getDescricao().equals("Desligado");
        }

        @Override
        public boolean isActuator() {
            // device type ids handled as switches
            int i = pojo.getDispositivo().getTipo().getId();
            // The actuator ids 6, 9 and 13 do not overlap the controller ids, so no type is both.
            return i == 6 || i == 9 || i == 13;
        }

        @Override
        public boolean isController() {
            int i = pojo.getDispositivo().getTipo().getId();
            // Controller types are 2, 31, 25 and 26; getActionId consults this only after
            // isActuator returns false.
            return i == 2 || i == 31 || i == 25 || i == 26;
        }

        @Override
        public boolean hasReport() {
            return false;
        }

        @Override
        public void setActualState(String actualState) {

        }

        @Override
        public void setStatus(boolean status) {
            // Writes the state text back into the wrapped pojo, so getStatus and getActualState
            // return the new value afterwards: "Ligado" for true, "Desligado" for false.
            pojo.getEstadoAtual().setDescricao(status? "Ligado": "Desligado");
        }

        @Override
        public Ambience getAmbience() {
            return this.ambience;
        }

        @Override
        public String getResultName() {
            return getName();
        }

        @Override
        public int getResultType() {
            return 2;
        }
    }

    /**
     * Wraps one camera configuration; its search display name comes from getResultName, which
     * reads the camera pojo's nome.
     */
    private static class EntityCamera implements Camera, SearchResult {

        private final EntityAmbience ambience;
        private final ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo pojo;

        public EntityCamera(ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo pojo, EntityAmbience ambience) {
            this.pojo = pojo;
            this.ambience = ambience;
        }

        @Override
        public String getURL() {
            return pojo.getCamera().getUrl();
        }

        @Override
        public Ambience getAmbience() {
            return this.ambience;
        }

        @Override
        public Integer getId() {
            return pojo.getCamera().getId();
        }

        @Override
        public String getName() {
            return null;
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
        public String getResultName() {
            return pojo.getCamera().getNome();
        }

        @Override
        public int getResultType() {
            return 3;
        }
    }


    /**
     * Builds the device-state request from the user's auth and the configured version, posts it to
     * the get URL plus "/" and the estadosDispositivos operation name, and returns at once, with
     * results arriving later through callback.
     */
    public static void load(Context c, User auth, SiamConnection siam, final LoadCallback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) {
            throw new NoInternetException();
        }
        EstadosDispositivosInPojo pojoIn = new EstadosDispositivosInPojo();
        pojoIn.setAuth(auth.getAuth());
        pojoIn.setVersao(JSConfig.instance.getVersion());
        StringBuilder urlToGetDevicesState = new StringBuilder();
        urlToGetDevicesState.append(JSConfig.instance.getUrlGet(siam.getHost(), siam.getPort()));
        urlToGetDevicesState.append("/");
        urlToGetDevicesState.append(JSConfig.OperationsForGet.estadosDispositivos.name());
        new SIAMJsonWSBackgroundTask<>(c, urlToGetDevicesState.toString(),
                                                    new OutPojo.SIAMJsonWSBackgroundTaskCallback<EstadosDispositivosOutPojo>() {
            @Override
            public void callback(EstadosDispositivosOutPojo o) {
                // Only a status equal to the value of FinalStatus.SUCESSO counts as success; any
                // other status sends getMensagemErro to onError.
                if (o.getStatus().intValue() == FinalStatus.SUCESSO.getValue()) {
                    List<Ambience> ambiences = new ArrayList<>();
                    List<Device> devices = new ArrayList<>();
                    List<Camera> cameras = new ArrayList<>();
                    // Only the first entry of the outer configuration list is read, and ambiences
                    // keep the order of its inner list.
                    for (ConfiguracaoAmbientePojo ambiencePojo : o.getConfiguracoesAmbiente().get(0).getConfiguracoesAmbiente()) {
                        EntityAmbience entityAmbience = new EntityAmbience(ambiencePojo);
                        ambiences.add(entityAmbience);
                        ArrayList<ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo> dispositivosPojo = ambiencePojo.getConfiguracoesDispositivo();
                        // A null device or camera list is skipped, leaving that ambience's own
                        // list null.
                        if (dispositivosPojo != null) {
                            for (ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo deviceState : dispositivosPojo) {
                                EntityDevice entityDeviceState = new EntityDevice(deviceState, entityAmbience);
                                devices.add(entityDeviceState);
                                // Each device goes both into the flat list and into its ambience,
                                // so the same object is reachable either way and favourite or
                                // status changes show through both.
                                entityAmbience.addDevice(entityDeviceState);
                            }
                        }
                        ArrayList<ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo> camsPojo = ambiencePojo.getConfiguracoesCamera();
                        if (camsPojo != null) {
                            for (ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo cameraPojo : camsPojo) {
                                EntityCamera entityCamera = new EntityCamera(cameraPojo, entityAmbience);
                                cameras.add(entityCamera);
                                entityAmbience.addCamera(entityCamera);
                            }
                        }
                    }
                    // onSuccess receives three lists that are never null, though any of them may
                    // be empty.
                    callback.onSuccess(ambiences, devices, cameras);
                } else {
                    callback.onError(o.getMensagemErro());
                }
            }
        }, new EstadosDispositivosOutPojo()).execute(pojoIn);
    }

    /**
     * Sends one command for d: the action from d.getActionId(), the ambience id from
     * d.getAmbience() and the device id from d.getId(); for example a type-6 device with id 12 in
     * ambience 4 sends action 111, ambience 4, device 12.
     */
    public static void execute(Context c, final Device d, User a, SiamConnection s, final ExecuteCallback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) {
            throw new NoInternetException();
        }
        ComandoPojo.ComandoAcaoPojo actionPojo = new ComandoPojo.ComandoAcaoPojo();
        actionPojo.setId(d.getActionId());

        ComandoPojo.ComandoAmbientePojo ambiencePojo = new ComandoPojo.ComandoAmbientePojo();
        // Devices produced by load carry the ambience they were listed under, so this lookup has a
        // target.
        ambiencePojo.setId(d.getAmbience().getId());

        ComandoPojo.ComandoDispositivoPojo devicePojo = new ComandoPojo.ComandoDispositivoPojo();
        devicePojo.setId(d.getId());
        ComandoPojo commandPojo = new ComandoPojo();
        commandPojo.setAcao(actionPojo);
        commandPojo.setAmbiente(ambiencePojo);
        commandPojo.setDispositivo(devicePojo);

        List<ComandoPojo> listOfCommands = new ArrayList<>();
        listOfCommands.add(commandPojo);

        ComandosInPojo pojoIn = new ComandosInPojo();
        pojoIn.setAuth(a.getAuth());
        pojoIn.setVersao(JSConfig.instance.getVersion());
        pojoIn.setComandos(listOfCommands);

        StringBuilder urlToExecuteCommand = new StringBuilder();
        // Unlike load, the execute URL is built with the configured protocol as well as host and
        // port, then "/" and the comandos operation name are appended.
        urlToExecuteCommand.append(JSConfig.instance.getUrlExecute(JSConfig.instance.getProtocol(), s.getHost(), s.getPort()));
        urlToExecuteCommand.append("/");
        urlToExecuteCommand.append(JSConfig.OperationsForExecute.comandos.name());
        new SIAMJsonWSBackgroundTask<>(c, urlToExecuteCommand.toString(),
                                                new OutPojo.SIAMJsonWSBackgroundTaskCallback<ComandosOutPojo>() {
            @Override
            public void callback(ComandosOutPojo o) {
                if (o.getStatus().intValue() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess();
                } else {
                    // Errors here come from getErro, whereas load reads getMensagemErro.
                    callback.onError(o.getErro());
                }
            }
        }, new ComandosOutPojo()).execute(pojoIn);
    }

    /**
     * Receives the three lists built by load, or the server's error text.
     */
    public interface LoadCallback {

        void onSuccess(List<Ambience> ambiences, List<Device> devices, List<Camera> cameras);
        void onError(String error);

    }

    /**
     * Receives only success or the server's error text for a single command.
     */
    public interface ExecuteCallback {

        void onSuccess();
        void onError(String error);

    }

}
