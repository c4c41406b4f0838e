/*
 * Builds requests to a remote web service that list, save and delete gateways together with their
 * ordered stages and devices, and turns the service's answers back into Gateway, Stage and Device
 * objects. Each network method checks connectivity first. It then fills a PortariasInPojo with one
 * PortariaPojo, the configured version, the user's auth and a field-selection string, and runs a
 * SIAMJsonWSBackgroundTask against either a get or a set URL. The outcome reaches the caller
 * through one of the callback interfaces at the end. The Mock classes are editable holders for
 * objects built on the device before saving, while the Entity classes read straight through to
 * response pojos.
 */
package net.zalbeto.android.siam.provider;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroIntPojo;
import br.ind.siam.dto.v1_0_0.CameraPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PortariaPassoCameraPojo;
import br.ind.siam.dto.v1_0_0.PortariaPassoDispositivoPojo;
import br.ind.siam.dto.v1_0_0.PortariaPassoPojo;
import br.ind.siam.dto.v1_0_0.PortariaPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.v1_0_0.PortariasInPojo;
import br.ind.siam.dto.ws.v1_0_0.PortariasOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.model.Gateway.Stage;
import net.zalbeto.android.siam.model.Gateway.Stage.Device;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;

/**
 * Holds only static members and nested types; being abstract keeps it from being instantiated.
 */
public abstract class GatewayProvider {
    /**
     * Returns a new empty MockGateway whose getId is always null, so handing it to create sends a
     * portaria without an id.
     */
    public static Gateway injectGateway() {
        return new MockGateway();
    }

    /**
     * Returns a new MockStage with a null id and a null index until setIndex is called; create
     * copies that index into the step's ordem as it stands.
     */
    public static Stage injectStage() {
        return new MockStage();
    }

    /**
     * Returns a new MockStageDevice with id, index and name null and isCamera false, so create
     * sends it as a dispositivo unless the isCamera field is assigned directly.
     */
    public static Device injectDevice() {
        return new MockStageDevice();
    }

    /**
     * Editable gateway used before the first save; getStages returns the live list, so callers
     * build the tree by adding to it directly.
     */
    private static class MockGateway implements Gateway {
        private String name;
        private List<Stage> stages;

        public MockGateway() {
            this.stages = new ArrayList<>();
        }

        @Override
        public Integer getId() {
            // Always null, which makes create leave the PortariaPojo id unset.
            return null;
        }

        @Override
        public Integer getIndex() {
            return null;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public List<Stage> getStages() {
            return this.stages;
        }

        @Override
        public void setNegativeIdForDeletion() {
        }
    }

    /**
     * Editable stage; getDevices returns the live list that create iterates.
     */
    private static class MockStage implements Stage {
        private Integer index;
        private String name;
        private List<Device> devices;

        public MockStage() {
            this.devices = new ArrayList<>();
        }

        @Override
        public Integer getId() {
            return null;
        }

        @Override
        public Integer getIndex() {
            return this.index;
        }

        @Override
        public void setIndex(int index) {
            // Stores the int boxed, so getIndex returns null only while setIndex has never been
            // called.
            this.index = index;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public List<Device> getDevices() {
            return this.devices;
        }

        @Override
        public void setNegativeIdForDeletion() {
        }
    }

    /**
     * Fields are package-private, so code in this file can set them without the interface setters.
     */
    private static class MockStageDevice implements Device {
        Integer id;
        Integer index;
        String name;
        boolean isCamera;

        @Override
        public Integer getIndex() {
            return this.index;
        }

        @Override
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public Integer getId() {
            return this.id;
        }

        /**
         * This value becomes the CameraPojo or DispositivoPojo id in create, not the id of the
         * link row.
         */
        @Override
        public void setDeviceId(Integer deviceId) {
            this.id = deviceId;
        }

        @Override
        public Boolean isCamera() {
            return this.isCamera;
        }

        @Override
        public void setNegativeId() {
            
        }

        /**
         * Always null, so create leaves the id of the camera or dispositivo link row unset.
         */
        @Override
        public Integer getStepId() {
            return null;
        }
    }

    /**
     * Sends the listing request; when Utils reports no connection it throws NoInternetException
     * before building anything, and the callback is never called.
     */
    public static void loadEntrances(Context context, User user, SiamConnection siamConnection, final LoadCallback loadCallback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) throw new NoInternetException();

        // Filters portarias to those whose usuarios.id equals the current user's id.
        FiltroIntPojo filtroPojo = new FiltroIntPojo();
        filtroPojo.setCampo("usuarios.id");
        filtroPojo.setValor(user.getId());
        filtroPojo.setTipo(AFiltroPojo.FiltroTipoPojo.EQ);

        PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setFiltro(new ArrayList<AFiltroPojo>());
        portariaPojo.getFiltro().add(filtroPojo);

        PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        // Asks for every portaria field plus its steps, their camera and dispositivo link rows,
        // the linked camera and dispositivo objects, and users; EntityCamera and EntityDevice read
        // names and ids through those nested objects.
        inPojo.getCampos().setExibir("*, " +
                "passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, " +
                "passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, " +
                "usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        // Joins the get base URL for this host and port with "/" and the enum constant's name,
        // giving a URL that ends in "/portarias".
        String url = JSConfig.instance.getUrlGet(siamConnection.getHost(), siamConnection.getPort()) + "/" + JSConfig.OperationsForGet.portarias.name();

        // The task is given the context, URL, callback and an empty PortariasOutPojo; execute
        // hands it the request body.
        new SIAMJsonWSBackgroundTask<PortariasOutPojo>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(PortariasOutPojo result) {
                // Any status other than the SUCESSO value goes to onError with the server's error
                // text, and no gateways are built.
                if (result.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<Gateway> list = new ArrayList<>();
                    // Rebuilds the tree in response order: one EntityGateway per portaria and one
                    // EntityStage per passo. Each portaria must carry a non-null passos list,
                    // because only the camera and dispositivo lists are null-checked.
                    for (PortariaPojo portariaPojo : result.getPortarias()) {
                        EntityGateway gw = new EntityGateway(portariaPojo);
                        list.add(gw);
                        for (PortariaPassoPojo passo : portariaPojo.getPassos()) {
                            EntityStage step = new EntityStage(passo);
                            gw.addStage(step);
                            // Cameras are added before dispositivos, so in each stage's device
                            // list all cameras come first whatever their ordem; getIndex still
                            // reports each ordem.
                            if (passo.getPassosCameras() != null) {
                                for (PortariaPassoCameraPojo passoCameraPojo : passo.getPassosCameras()) {
                                    step.addDevice(new EntityCamera(passoCameraPojo));
                                }
                            }
                            if (passo.getPassosDispositivos() != null) {
                                for (PortariaPassoDispositivoPojo dispositivoPojo : passo.getPassosDispositivos()) {
                                    step.addDevice(new EntityDevice(dispositivoPojo));
                                }
                            }
                        }
                    }
                    // Receives an empty list when the user has no portarias.
                    loadCallback.onSuccess(list);
                } else loadCallback.onError(result.getErro());
            }
        }, new PortariasOutPojo())
                .execute(inPojo);
    }

    /**
     * Handles both insert and update: each id on the gateway, a stage or a device link is sent
     * only when non-null, so a MockGateway tree goes out without ids. The user is the only entry
     * in the usuarios list, and the request goes to the set URL.
     */
    public static void create(Context context, User user, SiamConnection siamConnection, Gateway gateway, final SaveCallback saveCallback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) throw new NoInternetException();

        UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setStatus(true);
        portariaPojo.setNome(gateway.getName());
        // The portaria ordem is always sent as 0, whatever the gateway's getIndex returns.
        portariaPojo.setOrdem(0);
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);
        if (gateway.getId() != null)
            portariaPojo.setId(gateway.getId());
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());
        // Each Stage becomes one PortariaPassoPojo, in list order, with its index as ordem; its
        // devices are split between camera and dispositivo links.
        for (Stage step : gateway.getStages()) {
            PortariaPassoPojo stepPojo = new PortariaPassoPojo();
            stepPojo.setOrdem(step.getIndex());
            if (step.getId() != null) stepPojo.setId(step.getId());

            for (Device device : step.getDevices()) {
                // Unboxes the Boolean; every Device class in this file returns a non-null value.
                if (device.isCamera()) {
                    CameraPojo cameraPojo = new CameraPojo();
                    // The device's getId names the camera itself, while getStepId below names the
                    // row linking it to this step.
                    cameraPojo.setId(device.getId());
                    PortariaPassoCameraPojo passoCameraPojo = new PortariaPassoCameraPojo();
                    passoCameraPojo.setOrdem(device.getIndex());;
                    passoCameraPojo.setCamera(cameraPojo);
                    if (device.getStepId() != null)
                        passoCameraPojo.setId(device.getStepId());

                    // Lists are created only when first needed, so a step with no cameras sends a
                    // null passosCameras rather than an empty list, and likewise for dispositivos.
                    if (stepPojo.getPassosCameras() == null) {
                        stepPojo.setPassosCameras(new ArrayList<PortariaPassoCameraPojo>());
                    }
                    stepPojo.getPassosCameras().add(passoCameraPojo);
                } else {
                    DispositivoPojo dispositivoPojo = new DispositivoPojo();
                    dispositivoPojo.setId(device.getId());
                    PortariaPassoDispositivoPojo passoDispositivoPojo = new PortariaPassoDispositivoPojo();
                    passoDispositivoPojo.setOrdem(device.getIndex());
                    passoDispositivoPojo.setDispositivo(dispositivoPojo);
                    if (device.getStepId() != null) passoDispositivoPojo.setId(device.getStepId());

                    if (stepPojo.getPassosDispositivos() == null) {
                        stepPojo.setPassosDispositivos(new ArrayList<PortariaPassoDispositivoPojo>());
                    }
                    stepPojo.getPassosDispositivos().add(passoDispositivoPojo);
                }
            }
            portariaPojo.getPassos().add(stepPojo);
        }

        PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, " +
                "passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, " +
                "passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, " +
                "usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        // Uses the set base URL; the get URL in loadEntrances serves reads only.
        String url = JSConfig.instance.getUrlSet(siamConnection.getHost(), siamConnection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        new SIAMJsonWSBackgroundTask<PortariasOutPojo>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(PortariasOutPojo result) {
                // The gateways passed to onSuccess are rebuilt from the response, not from the
                // argument, so anything the response carries, ids included, reaches the caller
                // only through them.
                if (result.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<Gateway> list = new ArrayList<>();
                    for (PortariaPojo portariaPojo : result.getPortarias()) {
                        EntityGateway gw = new EntityGateway(portariaPojo);
                        list.add(gw);
                        for (PortariaPassoPojo passo : portariaPojo.getPassos()) {
                            EntityStage step = new EntityStage(passo);
                            gw.addStage(step);
                            if (passo.getPassosCameras() != null) {
                                for (PortariaPassoCameraPojo passoCameraPojo : passo.getPassosCameras()) {
                                    step.addDevice(new EntityCamera(passoCameraPojo));
                                }
                            }
                            if (passo.getPassosDispositivos() != null) {
                                for (PortariaPassoDispositivoPojo dispositivoPojo : passo.getPassosDispositivos()) {
                                    step.addDevice(new EntityDevice(dispositivoPojo));
                                }
                            }
                        }
                    }
                    saveCallback.onSuccess(list);
                } else saveCallback.onError(result.getErro());
            }
        }, new PortariasOutPojo())
                .execute(inPojo);
    }

    /**
     * Sends exactly the request create would, adapting UpdateCallback to SaveCallback; whether the
     * server updates or inserts depends only on which ids are non-null.
     */
    public static void update(Context context, User user, SiamConnection siamConnection, Gateway gateway, final UpdateCallback updateCallback) throws NoInternetException {
        create(context, user, siamConnection, gateway, new SaveCallback() {
            @Override
            public void onSuccess(List<Gateway> gateways) {
                updateCallback.onSuccess(gateways);
            }

            @Override
            public void onError(String error) {
                updateCallback.onError(error);
            }
        });
    }

    /**
     * Sends one portaria holding only a negated id and the current user; no steps are included.
     */
    public static void delete(Context context, Gateway gateway, User user, SiamConnection siamConnection, final DeleteCallback deleteCallback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) throw new NoInternetException();

        UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        // a negative id tells the server to delete the entry
        PortariaPojo portariaPojo = new PortariaPojo();
        // Unboxes getId, so a gateway with a null id, such as a MockGateway, throws
        // NullPointerException here; a gateway with id 12 is sent as -12.
        portariaPojo.setId(gateway.getId() * -1);
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        // Only the status of the response is read; the field list matches the other requests.
        inPojo.getCampos().setExibir("*, " +
                "passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, " +
                "passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, " +
                "usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        String url = JSConfig.instance.getUrlSet(siamConnection.getHost(), siamConnection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        new SIAMJsonWSBackgroundTask<PortariasOutPojo>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(PortariasOutPojo result) {
                if (result.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    // No gateway data is returned on success.
                    deleteCallback.onSuccess();
                } else
                    deleteCallback.onError(result.getErro());
            }
        }, new PortariasOutPojo())
                .execute(inPojo);
    }

    /**
     * Removes one step: the gateway id stays positive so the step is nested under its parent, and
     * only the step id is negated.
     */
    public static void removeStage(Context context, Gateway gateway, Stage stage, User user, SiamConnection siamConnection, final RemoveStageCallback removeStageCallback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) throw new NoInternetException();

        UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setId(gateway.getId());
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        PortariaPassoPojo portariaPassoPojo = new PortariaPassoPojo();
        // A stage with id 7 is sent as -7; a stage with a null id, such as a MockStage, throws
        // NullPointerException on unboxing.
        portariaPassoPojo.setId(stage.getId() * -1);
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());
        portariaPojo.getPassos().add(portariaPassoPojo);

        PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, " +
                "passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, " +
                "passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, " +
                "usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        String url = JSConfig.instance.getUrlSet(siamConnection.getHost(), siamConnection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        new SIAMJsonWSBackgroundTask<PortariasOutPojo>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(PortariasOutPojo result) {
                if (result.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    removeStageCallback.onStageRemoved();
                } else
                    removeStageCallback.onError(result.getErro());
            }
        }, new PortariasOutPojo())
                .execute(inPojo);
    }

    /**
     * Removes one device link: gateway and stage ids stay positive to place it, and only the link
     * row id from getStepId is negated.
     */
    public static void removeDevice(Context context, Gateway gateway, Stage stage, Device device, User user, SiamConnection siamConnection, final RemoveDeviceCallback removeDeviceCallback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) throw new NoInternetException();

        UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setId(gateway.getId());
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        PortariaPassoPojo portariaPassoPojo = new PortariaPassoPojo();
        portariaPassoPojo.setId(stage.getId());
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());
        portariaPojo.getPassos().add(portariaPassoPojo);

        // The negated id goes into passosCameras or passosDispositivos to match the device kind,
        // since the two link types are separate lists.
        if (device.isCamera()) {
            PortariaPassoCameraPojo passoCameraPojo = new PortariaPassoCameraPojo();
            // Uses the link row id, not the camera id; a link id of 30 is sent as -30, and a null
            // getStepId, as on MockStageDevice, throws NullPointerException.
            passoCameraPojo.setId(device.getStepId() * -1);
            portariaPassoPojo.setPassosCameras(new ArrayList<PortariaPassoCameraPojo>());
            portariaPassoPojo.getPassosCameras().add(passoCameraPojo);
        } else {
            PortariaPassoDispositivoPojo passoDispositivoPojo = new PortariaPassoDispositivoPojo();
            passoDispositivoPojo.setId(device.getStepId() * -1);
            portariaPassoPojo.setPassosDispositivos(new ArrayList<PortariaPassoDispositivoPojo>());
            portariaPassoPojo.getPassosDispositivos().add(passoDispositivoPojo);
        }

        PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, " +
                "passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, " +
                "passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, " +
                "usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        String url = JSConfig.instance.getUrlSet(siamConnection.getHost(), siamConnection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        new SIAMJsonWSBackgroundTask<PortariasOutPojo>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(PortariasOutPojo result) {
                if (result.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    removeDeviceCallback.onDeviceRemoved();
                } else
                    removeDeviceCallback.onError(result.getErro());
            }
        }, new PortariasOutPojo())
                .execute(inPojo);
    }

    /**
     * Read view over a PortariaPojo from a response; id, index and name come from the pojo on
     * every call, and stages are held in a separate list filled by addStage.
     */
    private static class EntityGateway implements Gateway {
        /**
         * The pojo is held by reference, and clone passes the same instance to the copy.
         */
        private final PortariaPojo pojo;
        private List<Stage> stages;

        public EntityGateway(PortariaPojo portariaPojo) {
            this.stages = new ArrayList<>();
            this.pojo = portariaPojo;
        }

        @Override
        public Integer getId() {
            return pojo.getId();
        }

        @Override
        public Integer getIndex() {
            return pojo.getOrdem();
        }

        @Override
        public String getName() {
            return pojo.getNome();
        }

        @Override
        public void setName(String name) {
        }

        @Override
        public List<Stage> getStages() {
            return this.stages;
        }

        @Override
        public void setNegativeIdForDeletion() {

        }

        /**
         * Package-private and absent from Gateway, so only code in this file fills the stages
         * list.
         */
        void addStage(EntityStage step) {
            this.stages.add(step);
        }
    }

    /**
     * Read view over one PortariaPassoPojo, with its own device list filled by addDevice.
     */
    private static class EntityStage implements Stage {
        private List<Device> devices;
        private final PortariaPassoPojo pojo;

        public EntityStage(PortariaPassoPojo pojo) {
            this.devices = new ArrayList<>();
            this.pojo = pojo;
        }

        @Override
        public Integer getId() {
            return pojo.getId();
        }

        @Override
        public Integer getIndex() {
            return pojo.getOrdem();
        }

        @Override
        public void setIndex(int index) {
        }

        @Override
        public String getName() {
            // Steps have no name of their own here, so the step id is shown as text; an id of 5
            // gives "5", and a null id throws NullPointerException.
            return pojo.getId().toString();
        }

        @Override
        public void setName(String name) {

        }

        @Override
        public List<Device> getDevices() {
            return this.devices;
        }

        @Override
        public void setNegativeIdForDeletion() {
        }

        void addDevice(Device device) {
            this.devices.add(device);
        }
    }

    /**
     * Wraps one camera link row: getId returns the linked camera's id and getStepId the link row's
     * own id, and create and removeDevice use the two for different fields.
     */
    private static class EntityCamera implements Device {
        private final PortariaPassoCameraPojo passoCameraPojo;

        public EntityCamera(PortariaPassoCameraPojo passoCameraPojo) {
            this.passoCameraPojo = passoCameraPojo;
        }

        @Override
        public Integer getIndex() {
            return passoCameraPojo.getOrdem();
        }

        @Override
        public void setIndex(int index) {

        }

        @Override
        public String getName() {
            // Needs the link row's nested camera to be present, which the camera.* field selection
            // asks for.
            return passoCameraPojo.getCamera().getNome();
        }

        @Override
        public void setName(String name) {

        }

        @Override
        public Integer getId() {
            return passoCameraPojo.getCamera().getId();
        }

        @Override
        public void setDeviceId(Integer deviceId) {

        }

        @Override
        public Integer getStepId() {
            return passoCameraPojo.getId();
        }

        @Override
        public Boolean isCamera() {
            return true;
        }

        @Override
        public void setNegativeId() {

        }
    }

    /**
     * Wraps one dispositivo link row, in the same way EntityCamera wraps a camera link row.
     */
    private static class EntityDevice implements Device {
        private final PortariaPassoDispositivoPojo passoDispositivoPojo;

        public EntityDevice(PortariaPassoDispositivoPojo dispositivoPojo) {
            this.passoDispositivoPojo = dispositivoPojo;
        }

        @Override
        public Integer getIndex() {
            return passoDispositivoPojo.getOrdem();
        }

        @Override
        public void setIndex(int index) {

        }

        @Override
        public String getName() {
            // Needs the link row's nested dispositivo to be present, which the dispositivo.* field
            // selection asks for.
            return passoDispositivoPojo.getDispositivo().getNome();
        }

        @Override
        public void setName(String name) {

        }

        @Override
        public Integer getId() {
            return passoDispositivoPojo.getDispositivo().getId();
        }

        @Override
        public void setDeviceId(Integer deviceId) {

        }

        @Override
        public Integer getStepId() {
            return passoDispositivoPojo.getId();
        }

        @Override
        public Boolean isCamera() {
            return false;
        }

        @Override
        public void setNegativeId() {

        }
    }

    /**
     * Copies the tree's wrappers and lists but not the pojos: adding or removing stages or devices
     * on the copy leaves the original's lists unchanged, while both still read the same pojo data.
     */
    public static Gateway clone(Gateway gateway) {
        // The casts require a tree built only from Entity classes; a Mock gateway, stage or device
        // throws ClassCastException.
        EntityGateway g = new EntityGateway(((EntityGateway)gateway).pojo);
        for (Stage step : gateway.getStages()) {
            EntityStage s = new EntityStage(((EntityStage)step).pojo);
            g.getStages().add(s);
            for (Device device : step.getDevices()) {
                Device d;

                // isCamera picks the cast, so it must agree with the device's real class.
                if (device.isCamera()) {
                    d = new EntityCamera(((EntityCamera)device).passoCameraPojo);
                } else {
                    d = new EntityDevice(((EntityDevice)device).passoDispositivoPojo);
                }

                s.getDevices().add(d);
            }
        }
        return g;
    }

    /**
     * Shaped like SaveCallback so that update can forward each result unchanged.
     */
    public interface UpdateCallback {
        void onSuccess(List<Gateway> gateways);

        void onError(String error);
    }

    public interface SaveCallback {
        void onSuccess(List<Gateway> gateways);

        void onError(String error);
    }

    public interface LoadCallback {
        void onSuccess(List<Gateway> gateways);

        void onError(String error);
    }

    /**
     * onSuccess carries no data because delete reads only the response status.
     */
    public interface DeleteCallback {
        void onSuccess();

        void onError(String error);
    }

    /**
     * Called with onStageRemoved only when the status equals the SUCESSO value.
     */
    public interface RemoveStageCallback {
        void onStageRemoved();
        void onError(String error);
    }

    /**
     * Called with onDeviceRemoved only when the status equals the SUCESSO value; otherwise onError
     * gets the server's error text.
     */
    public interface RemoveDeviceCallback {
        void onDeviceRemoved();
        void onError(String error);
    }
}
