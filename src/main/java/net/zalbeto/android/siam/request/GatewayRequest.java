/*
 * Builds SIAM web-service requests about portarias (gateways) for one user and maps the replies
 * back to the app's Gateway model. Each request method fills a PortariasInPojo the same way: the
 * protocol version from JSConfig, the user's auth token, a fixed list of display fields and a
 * single PortariaPojo. It then hands that object to a SIAMJsonWSBackgroundTask aimed at the host
 * and port of the SiamConnection. loadGateways posts to the get endpoint and rebuilds
 * GatewayObject trees from the reply. delete, deleteStage, deleteDevice and save post to the set
 * endpoint and report only success or the server's error code, and every result reaches the caller
 * through the Callback rather than a return value.
 */
package net.zalbeto.android.siam.request;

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

import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.GatewayObject;
import net.zalbeto.android.siam.object.GatewayStageCameraObject;
import net.zalbeto.android.siam.object.GatewayStageDeviceObject;
import net.zalbeto.android.siam.object.GatewayStageObject;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.view.gateway.Presenter2;

public class GatewayRequest implements Presenter2.Request {

    /**
     * Read on every request, so each call targets the host and port this connection holds at that
     * moment.
     */
    private final SiamConnection connection;
    /**
     * Supplies the id used to filter or attach the user and the auth token placed in every request
     * envelope.
     */
    private final User user;
    /**
     * Only passed on to each background task.
     */
    private final Context context;

    public GatewayRequest(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }

    /**
     * Asks for every portaria whose users include the current user (filter usuarios.id EQ user id)
     * and turns the reply into a tree: one GatewayObject per portaria, one GatewayStageObject per
     * step, and a camera or device object for each step link. A null portarias, passos,
     * passosCameras or passosDispositivos list counts as empty, so a user with no portarias gets
     * an empty list in onSuccess. Any status other than SUCESSO passes out.getErro() to onError.
     */
    @Override
    public void loadGateways(final Callback<List<Gateway>> callback) throws NoInternetException {
        final FiltroIntPojo filtroIntPojo = new FiltroIntPojo();
        filtroIntPojo.setCampo("usuarios.id");
        filtroIntPojo.setValor(user.getId());
        filtroIntPojo.setTipo(AFiltroPojo.FiltroTipoPojo.EQ);

        final PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setFiltro(new ArrayList<>());
        portariaPojo.getFiltro().add(filtroIntPojo);

        final PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        // Requests the portaria, each step, each step's camera and device links with the linked
        // camera or device, and the users, which is the depth the callback below walks.
        inPojo.getCampos().setExibir("*, passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        // The operation name is appended directly to the base returned by getUrlGet.
        final String url = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort()) + JSConfig.OperationsForGet.portarias.name();

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(final PortariasOutPojo out) {
                // The status is an int code compared with FinalStatus.SUCESSO; every other code
                // goes to onError.
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {

                    final List<Gateway> gateways = new ArrayList<>();

                    if (out.getPortarias() != null) {

                        for (PortariaPojo portariaPojo : out.getPortarias()) {
                            // The gateway joins the result before its stages are filled, so the
                            // list keeps the portaria order of the reply.
                            final GatewayObject gatewayObject = new GatewayObject(portariaPojo);
                            gateways.add(gatewayObject);

                            if (portariaPojo.getPassos() != null) {
                                for (PortariaPassoPojo passoPojo : portariaPojo.getPassos()) {

                                    // Stages are appended in the order the reply lists them.
                                    final GatewayStageObject stageObject = new GatewayStageObject(passoPojo);
                                    gatewayObject.addStage(stageObject);

                                    if (passoPojo.getPassosCameras() != null) {
                                        for (PortariaPassoCameraPojo cameraPojo : passoPojo.getPassosCameras()) {
                                            stageObject.addCamera(new GatewayStageCameraObject(cameraPojo));
                                        }
                                    }
                                    if (passoPojo.getPassosDispositivos() != null) {
                                        for (PortariaPassoDispositivoPojo dispositivoPojo : passoPojo.getPassosDispositivos()) {
                                            stageObject.addDevice(new GatewayStageDeviceObject(dispositivoPojo));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Called once with the whole list, even when it is empty.
                    callback.onSuccess(gateways);

                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new PortariasOutPojo());
        // Sends the single request object; the caller sees the outcome only through callback.
        task.execute(new InPojo[]{inPojo});
    }

    /**
     * Posts to the set endpoint a portaria holding only the gateway id and a user list with just
     * the current user id, with no steps. Success calls onSuccess(null), so the caller gets no
     * data back, and any other status passes out.getErro() to onError.
     */
    @Override
    public void delete(Gateway gateway, final Callback callback) throws NoInternetException {

        final UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        final PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setId(gateway.getId());
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        final PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        // Set URL: the base from getUrlSet, a slash, then the operation name.
        final String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(final PortariasOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new PortariasOutPojo());
        task.execute(new InPojo[]{inPojo});
    }

    /**
     * Uses the same envelope as delete, but the portaria also carries one step that holds only
     * stage.getId().
     */
    @Override
    public void deleteStage(Gateway gateway, Gateway.Stage stage, final Callback callback) throws NoInternetException {
        final UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        final PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setId(gateway.getId());
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        final PortariaPassoPojo passoPojo = new PortariaPassoPojo();
        passoPojo.setId(stage.getId());
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());
        portariaPojo.getPassos().add(passoPojo);

        final PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        final String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort()) + JSConfig.OperationsForSet.portarias.name();

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(final PortariasOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new PortariasOutPojo());
        task.execute(new InPojo[]{inPojo});
    }

    /**
     * Narrows the payload one level further than deleteStage: the portaria with the current user,
     * one step with the stage id, and under it one link holding device.getStepId(), the id of the
     * step link rather than the device's own id. isCamera decides whether that link goes into
     * passosCameras or passosDispositivos, so a wrong flag puts the id in the other list. Success
     * and failure are reported as in delete.
     */
    @Override
    public void deleteDevice(Gateway gateway, Gateway.Stage stage, Gateway.Stage.Device device, final Callback callback) throws NoInternetException {

        final UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        final PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setId(gateway.getId());
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        final PortariaPassoPojo passoPojo = new PortariaPassoPojo();
        passoPojo.setId(stage.getId());
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());
        portariaPojo.getPassos().add(passoPojo);

        if (device.isCamera()) {
            final PortariaPassoCameraPojo cameraPojo = new PortariaPassoCameraPojo();
            // The camera's own id (getId) is not sent; only the link id is.
            cameraPojo.setId(device.getStepId());
            passoPojo.setPassosCameras(new ArrayList<PortariaPassoCameraPojo>());
            passoPojo.getPassosCameras().add(cameraPojo);
        } else {
            final PortariaPassoDispositivoPojo dispositivoPassoPojo = new PortariaPassoDispositivoPojo();
            dispositivoPassoPojo.setId(device.getStepId());
            passoPojo.setPassosDispositivos(new ArrayList<PortariaPassoDispositivoPojo>());
            passoPojo.getPassosDispositivos().add(dispositivoPassoPojo);
        }

        final PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        final String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(final PortariasOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new PortariasOutPojo());
        task.execute(new InPojo[]{inPojo});
    }

    /**
     * Sends the whole gateway as one portaria: status true, the gateway's name, order 0, the
     * current user as its only user, and one step per stage carrying its cameras and devices as
     * step links. Ids are set only when non-null, so existing items keep their ids while new ones
     * go without. For example, a gateway with id 5 and one new stage yields portaria id 5 with a
     * step that has no id. The reply's portarias are not read, and success gives onSuccess(null),
     * so any ids the server assigns are not returned here.
     */
    @Override
    public void save(final Gateway gateway, final Callback callback) throws NoInternetException {

        final UsuarioPojo usuarioPojo = new UsuarioPojo();
        usuarioPojo.setId(user.getId());

        final PortariaPojo portariaPojo = new PortariaPojo();
        portariaPojo.setStatus(true);
        portariaPojo.setNome(gateway.getName());
        portariaPojo.setOrdem(0);
        portariaPojo.setUsuarios(new ArrayList<UsuarioPojo>());
        portariaPojo.getUsuarios().add(usuarioPojo);

        if (gateway.getId() != null) {
            portariaPojo.setId(gateway.getId());
        }

        // Created before the loop, so a gateway with no stages sends an empty passos list rather
        // than none.
        portariaPojo.setPassos(new ArrayList<PortariaPassoPojo>());

        for (Gateway.Stage stage : gateway.getStages()) {

            final PortariaPassoPojo passoPojo = new PortariaPassoPojo();
            // Step order comes from stage.getIndex() and each link's order from device.getIndex();
            // list position only follows iteration order.
            passoPojo.setOrdem(stage.getIndex());
            if (stage.getId() != null) {
                passoPojo.setId(stage.getId());
            }

            for (Gateway.Stage.Device device : stage.getDevices()) {

                if (device.isCamera()) {

                    // The device id goes into a nested CameraPojo as the camera reference, while
                    // getStepId, when present, names the existing link.
                    final CameraPojo cameraPojo = new CameraPojo();
                    cameraPojo.setId(device.getId());

                    final PortariaPassoCameraPojo cameraPassoPojo = new PortariaPassoCameraPojo();
                    cameraPassoPojo.setOrdem(device.getIndex());
                    cameraPassoPojo.setCamera(cameraPojo);
                    if (device.getStepId() != null) {
                        cameraPassoPojo.setId(device.getStepId());
                    }

                    // Link lists are created on first use, so a stage with only cameras leaves
                    // passosDispositivos null and the reverse, and a stage with no devices sends
                    // neither list.
                    if (passoPojo.getPassosCameras() == null) {
                        passoPojo.setPassosCameras(new ArrayList<PortariaPassoCameraPojo>());
                    }
                    passoPojo.getPassosCameras().add(cameraPassoPojo);

                } else {

                    final DispositivoPojo dispositivoPojo = new DispositivoPojo();
                    dispositivoPojo.setId(device.getId());

                    final PortariaPassoDispositivoPojo dispositivoPassoPojo = new PortariaPassoDispositivoPojo();
                    dispositivoPassoPojo.setOrdem(device.getIndex());
                    dispositivoPassoPojo.setDispositivo(dispositivoPojo);
                    if (device.getStepId() != null) {
                        dispositivoPassoPojo.setId(device.getStepId());
                    }

                    if (passoPojo.getPassosDispositivos() == null) {
                        passoPojo.setPassosDispositivos(new ArrayList<PortariaPassoDispositivoPojo>());
                    }
                    passoPojo.getPassosDispositivos().add(dispositivoPassoPojo);
                }
            }

            portariaPojo.getPassos().add(passoPojo);
        }

        final PortariasInPojo inPojo = new PortariasInPojo();
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setAuth(user.getAuth());
        inPojo.setCampos(new CamposPojo());
        inPojo.getCampos().setExibir("*, passos.*, passos.passosCameras.*, passos.passosCameras.camera.*, passos.passosDispositivos.*, passos.passosDispositivos.dispositivo.*, usuarios");
        inPojo.setPortarias(new ArrayList<PortariaPojo>());
        inPojo.getPortarias().add(portariaPojo);

        final String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort()) + "/" + JSConfig.OperationsForSet.portarias.name();

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<PortariasOutPojo>() {
            @Override
            public void callback(final PortariasOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new PortariasOutPojo());
        task.execute(new InPojo[]{inPojo});

    }

    @Override
    public void execute(Device device, Callback callback) throws NoInternetException {

    }
}
