/*
 * Fetches the remote controls that have devices from the SIAM web service, flattens them into one
 * list of devices stored in AppRepository, and sends single button-press commands to a device.
 * Each request is an InPojo carrying the stored user's auth and the configured version. It is
 * posted through SIAMJsonWSBackgroundTask to a URL made from the selected connection's host and
 * port plus an operation name, and the result comes back in a callback. getRemoteControlDevice
 * indexes the list stored by getRemoteControls, so that call must have succeeded first.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroListPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.BotaoPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;
import br.ind.siam.dto.v1_0_0.iv.OperacaoPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosInPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.AirConditioner;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.irremote.Presenter2;

/**
 * Classe que implementa grupo de ações do controle remoto virtual.
 */
@Deprecated
public class RemoteControlContract implements Presenter2, Presenter2.Request {
    private final Context context;
    private final AirConditioner airConditioner = new AirConditioner();

    public RemoteControlContract(Context context) {
        this.context = context;
    }

    @Override
    public RemoteControl.Device getRemoteControlDevice(int position) {
        // Positions refer to the flattened list stored by getRemoteControls; a null list or a
        // position out of range throws.
        return AppRepository.getInstance().getRemoteControlDevices().get(position);
    }

    /**
     * When offline, NoInternetException is thrown at once and the callback is never called. When
     * online, the request runs asynchronously and the callback gets one onSuccess or onError.
     */
    @Override
    public void getRemoteControls(final Callback<List<RemoteControl.Device>> callback) throws NoInternetException {
        if (Utils.hasInternetConnection(context)) {


            ControlesRemotosInPojo in = new ControlesRemotosInPojo();
            in.setAuth(AppRepository.getInstance().getUser(context).getAuth());
            in.setVersao(JSConfig.instance.getVersion());

            in.setCampos(new CamposPojo());
            // Lists the fields the service returns for each remote control, including its
            // operations with their buttons and its devices with their ambience; the next line
            // hides operacoes.controleRemoto.
            in.getCampos().setExibir("*, modelo.*, equipamento.*, marca.*, operacoes.*, operacoes.grupo.id,"
                    + " operacoes.grupo.nome, operacoes.modo.*, operacoes.botoes.id, operacoes.botoes.nome, "
                    + "dispositivos.id, dispositivos.nome, dispositivos.status, "
                    + "dispositivos.ambiente.id, dispositivos.ambiente.nome, dispositivos.ambiente.status");
            in.getCampos().setOcultar("operacoes.controleRemoto");

            // A filter of type NN on the dispositivos field, attached to a single template
            // ControleRemotoPojo in the request list.
            FiltroListPojo filtroListPojo = new FiltroListPojo();
            filtroListPojo.setCampo("dispositivos");
            filtroListPojo.setTipo(AFiltroPojo.FiltroTipoPojo.NN);

            ArrayList<AFiltroPojo> filtrosList = new ArrayList<>();
            filtrosList.add(filtroListPojo);

            ControleRemotoPojo controleRemotoPojo = new ControleRemotoPojo();
            controleRemotoPojo.setFiltro(filtrosList);

            in.setControlesRemotos(new ArrayList<ControleRemotoPojo>());
            in.getControlesRemotos().add(controleRemotoPojo);

            SiamConnection connection = AppRepository.getInstance().getSelectedConnection(context);
            // The URL is the get base for the selected connection's host and port, followed by the
            // operation name controlesRemotos.
            String url = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort()) + JSConfig.OperationsForGet.controlesRemotos.name();
            SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<ControlesRemotosOutPojo>() {
                @Override
                public void callback(ControlesRemotosOutPojo out) {
                    // Only a success status is read further; any other status reports the
                    // service's own error text.
                    if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                        if (out.getControlesRemotos() != null) {
                            List<RemoteControl.Device> devices = new ArrayList<>();
                            // Each remote control yields one entry per device, in response order.
                            // For example, remotes with 3 devices and 1 device give a list of 4.
                            for (ControleRemotoPojo controleRemotoPojo : out.getControlesRemotos()) {
                                RemoteControl rc = new RemoteControl(controleRemotoPojo);
                                if (controleRemotoPojo.getDispositivos() != null) {
                                    for (DispositivoPojo dispositivoPojo : controleRemotoPojo.getDispositivos()) {
                                        // setDevice is called before each getDevice, so every
                                        // entry is read from the same RemoteControl right after
                                        // its device is set.
                                        rc.setDevice(dispositivoPojo);
                                        devices.add(rc.getDevice());
                                    }
                                } else {
                                    // One remote control without a device list fails the whole
                                    // call: nothing is stored, and devices already gathered are
                                    // dropped.
                                    callback.onError("Lista de dispositivos vazia.");
                                    return;
                                }
                            }
                            // The list is stored before success is reported, so
                            // getRemoteControlDevice can resolve positions in the list the
                            // callback receives.
                            AppRepository.getInstance().setRemoteControlDevices(devices);
                            callback.onSuccess(devices);
                        } else {
                            callback.onError("Lista de controles remotos vazia.");
                        }
                    } else {
                        callback.onError(out.erro());
                    }
                }
            }, new ControlesRemotosOutPojo());
            task.execute(in);
        } else {
            throw new NoInternetException(context);
        }
    }

    /**
     * Builds the same kind of command as executeCommand from the first remote control, operation,
     * button and device of a response. It posts the command to the given connection rather than
     * the selected one, and the response is passed nowhere. All four lists must be non-empty.
     */
    public void testExecuteCommand(ControlesRemotosOutPojo response, SiamConnection connection) {
        ControleRemotoPojo controleRemotoPojo = response.getControlesRemotos().get(0);
        OperacaoPojo operacaoPojo = controleRemotoPojo.getOperacoes().get(0);
        BotaoPojo botaoPojo = operacaoPojo.getBotoes().get(0);
        DispositivoPojo device = controleRemotoPojo.getDispositivos().get(0);
        ComandoPojo commandPojo = new ComandoPojo();
        commandPojo.setAcao(new ComandoPojo.ComandoAcaoPojo());
        // A fixed action id, the same one that executeCommand sends.
        commandPojo.getAcao().setId(347);
        commandPojo.setOperacao(new ComandoPojo.ComandoOperacaoPojo());
        commandPojo.getOperacao().setBotoes(new ArrayList<ComandoPojo.ComandoBotaoPojo>());
        commandPojo.getOperacao().getBotoes().add(new ComandoPojo.ComandoBotaoPojo());
        commandPojo.getOperacao().getBotoes().get(0).setId(botaoPojo.getId());
        if (operacaoPojo.getModo() != null) {
            commandPojo.getOperacao().setModo(new ComandoPojo.ComandoModoPojo());
            commandPojo.getOperacao().getModo().setId(operacaoPojo.getModo().getId());
        }
        commandPojo.setDispositivo(new ComandoPojo.ComandoDispositivoPojo());
        commandPojo.getDispositivo().setId(device.getId());

        ComandosInPojo commands = new ComandosInPojo();
        commands.setAuth(AppRepository.getInstance().getUser(context).getAuth());
        commands.setVersao(JSConfig.instance.getVersion());
        commands.setComandos(new ArrayList<ComandoPojo>());
        commands.getComandos().add(commandPojo);

        String url = JSConfig.instance.getUrlExecute(connection.getHost(), connection.getPort()) + JSConfig.OperationsForExecute.comandos.name();

        SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback() {
            @Override
            public void callback(OutPojo out) {

            }
        }, new ComandosOutPojo());
        task.execute(commands);
    }

    @Override
    public Presenter2.Request request() {
        return this;
    }

    @Override
    public void onPowerPressed(RemoteControl.Device device, Callback callback) {

    }

    @Override
    public void onTempDownPressed(RemoteControl.Device device, Callback callback) {

    }

    @Override
    public void onTempUpPressed(RemoteControl.Device device, Callback callback) {

    }

    /**
     * Scans operations in order and, within each, buttons in order, returning the first button
     * whose name contains the temperature as decimal text. For example, 22 matches a button named
     * "Temp 22"; null is returned when no button matches.
     */
    private static RemoteControl.Button findEquivalentButton(RemoteControl.Device device, int temperature) {
        List<RemoteControl.Operation> operations = device.getRemoteControl().getOperationList();
        for (RemoteControl.Operation operation : operations) {
            for (RemoteControl.Button button : operation.getButtons()) {
                if (button.getName().contains(String.valueOf(temperature))) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Sends one command that presses a single button on a device through the selected connection;
     * success reports null, and failure reports the service's error message.
     */
    public void executeCommand(RemoteControl.Device device, RemoteControl.Button button, final Callback callback) {
        ComandoPojo commandPojo = new ComandoPojo();
        commandPojo.setAcao(new ComandoPojo.ComandoAcaoPojo());
        commandPojo.getAcao().setId(347);
        commandPojo.setOperacao(new ComandoPojo.ComandoOperacaoPojo());
        commandPojo.getOperacao().setBotoes(new ArrayList<ComandoPojo.ComandoBotaoPojo>());
        commandPojo.getOperacao().getBotoes().add(new ComandoPojo.ComandoBotaoPojo());
        commandPojo.getOperacao().getBotoes().get(0).setId(button.getId());
        // The mode id is sent only when the button's operation has a mode; otherwise the command
        // carries no mode.
        if (button.getOperation().getMode() != null) {
            commandPojo.getOperacao().setModo(new ComandoPojo.ComandoModoPojo());
            commandPojo.getOperacao().getModo().setId(button.getOperation().getMode().getId());
        }
        commandPojo.setDispositivo(new ComandoPojo.ComandoDispositivoPojo());
        commandPojo.getDispositivo().setId(device.getId());

        ComandosInPojo commands = new ComandosInPojo();
        // Auth and version are set the same way as in getRemoteControls.
        commands.setAuth(AppRepository.getInstance().getUser(context).getAuth());
        commands.setVersao(JSConfig.instance.getVersion());
        commands.setComandos(new ArrayList<ComandoPojo>());
        commands.getComandos().add(commandPojo);

        SiamConnection connection = AppRepository.getInstance().getSelectedConnection(context);
        // The URL is the execute base for the selected connection, followed by the operation name
        // comandos.
        String url = JSConfig.instance.getUrlExecute(connection.getHost(), connection.getPort()) + JSConfig.OperationsForExecute.comandos.name();
        SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback() {
            @Override
            public void callback(OutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getMensagemErro());
                }
            }
        }, new ComandosOutPojo());
        task.execute(commands);
    }
}
