/*
 * Sends the two infrared calls to the selected server, each on a background task.
 * getRemoteControls builds a query for every remote control that has devices, then flattens the
 * reply into one device list, stores it in AppRepository and hands the same list to the callback.
 * executeCommand builds one command for one button, with its mode if it has one and its device,
 * and reports only success or the server's error message. Each call takes the user's auth from
 * AppRepository, the version from JSConfig, and a URL from the selected connection's host and port
 * plus the operation name.
 */
package net.zalbeto.android.siam.view.irremote;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroListPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosInPojo;
import br.ind.siam.dto.ws.v1_0_0.iv.ControlesRemotosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;

public class RemoteControlRepository {
    public static List<RemoteControl.Device> REMOTE_CONTROL_DEVICES;

    public void getRemoteControls(final Context context, final Callback<List<RemoteControl.Device>> callback) {
        // Built on the caller's thread; the network part starts only at execute below.
        final ControlesRemotosInPojo request = new ControlesRemotosInPojo();

        request.setAuth(AppRepository.getInstance().getUser(context).getAuth());
        request.setVersao(JSConfig.instance.getVersion());
        request.setCampos(new CamposPojo());
        // The projection names the nested paths the reply must carry, such as the model, the
        // operations with their group, mode and buttons, and the devices with their environment;
        // the devices part is what the callback below reads.
        request.getCampos().setExibir("*, modelo.*, equipamento.*, marca.*, operacoes.*, operacoes.grupo.id, operacoes.grupo.nome, operacoes.modo.*, operacoes.botoes.id, operacoes.botoes.nome, dispositivos.id, dispositivos.nome, dispositivos.status, dispositivos.ambiente.id, dispositivos.ambiente.nome, dispositivos.ambiente.status");
        request.getCampos().setOcultar("operacoes.controleRemoto");

        FiltroListPojo filtro = new FiltroListPojo();
        filtro.setCampo("dispositivos");
        // The filter sits on the dispositivos field and is handed to the server as is.
        filtro.setTipo(AFiltroPojo.FiltroTipoPojo.NN);

        ArrayList<AFiltroPojo> filtros = new ArrayList<>();
        filtros.add(filtro);

        final ControleRemotoPojo controle = new ControleRemotoPojo();
        // Only one control entry is sent, and it carries only the filter list.
        controle.setFiltro(filtros);

        request.setControlesRemotos(new ArrayList<ControleRemotoPojo>());
        request.getControlesRemotos().add(controle);

        SiamConnection conn = AppRepository.getInstance().getSelectedConnection(context);
        // For example, the get base URL for this host and port followed by the text
        // "controlesRemotos".
        String url = JSConfig.instance.getUrlGet(conn.getHost(), conn.getPort()) + JSConfig.OperationsForGet.controlesRemotos.name();

        new SIAMJsonWSBackgroundTask<>(
                context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<ControlesRemotosOutPojo>() {

            @Override
            public void callback(ControlesRemotosOutPojo out) {
                // Any status other than SUCESSO goes to onError with out.erro(), so the device
                // list is not touched.
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    if (out.getControlesRemotos() != null) {
                        // Devices accumulate across all remote controls
                        List<RemoteControl.Device> devices = new ArrayList<>();
                        for (ControleRemotoPojo controleRemotoPojo : out.getControlesRemotos()) {
                            // One RemoteControl per control, reused for each of its devices:
                            // setDevice is called first and getDevice then gives the entry that is
                            // added.
                            RemoteControl control = new RemoteControl(controleRemotoPojo);

                            if (controleRemotoPojo.getDispositivos() != null) {
                                for (DispositivoPojo dispositivo : controleRemotoPojo.getDispositivos()) {
                                    control.setDevice(dispositivo);
                                    devices.add(control.getDevice());
                                }
                            }
                        }

                        // Reported once, after all controls; a control without devices adds none.
                        AppRepository.getInstance().setRemoteControlDevices(devices);
                        callback.onSuccess(devices);
                    } else {
                        // Only a null list lands here; an empty list still succeeds, with an empty
                        // device list.
                        callback.onError("Não existem dispositivos Infrared registrados.");
                    }
                } else {
                    callback.onError(out.erro());
                }
            }
        }, new ControlesRemotosOutPojo()).execute(new InPojo[]{request});
    }

    /**
     * The callback gets null on success, since the reply carries nothing this code reads.
     */
    public void executeCommand(final Context context, RemoteControl.Button button, final Callback callback) {
        ComandoPojo comando = new ComandoPojo();
        comando.setAcao(new ComandoPojo.ComandoAcaoPojo());
        // The action id is a fixed number, the same for every button.
        comando.getAcao().setId(347);

        comando.setOperacao(new ComandoPojo.ComandoOperacaoPojo());
        comando.getOperacao().setBotoes(new ArrayList<ComandoPojo.ComandoBotaoPojo>());
        comando.getOperacao().getBotoes().add(new ComandoPojo.ComandoBotaoPojo());
        // The command holds exactly one button, the one passed in.
        comando.getOperacao().getBotoes().get(0).setId(button.getId());

        // A mode is sent only when the button's operation has one; otherwise the command has no
        // mode object at all.
        if (button.getOperation().getMode() != null) {
            comando.getOperacao().setModo(new ComandoPojo.ComandoModoPojo());
            comando.getOperacao().getModo().setId(button.getOperation().getMode().getId());
        }

        comando.setDispositivo(new ComandoPojo.ComandoDispositivoPojo());
        // The device comes from the button itself, so a button must already know its device.
        comando.getDispositivo().setId(button.getDevice().getId());

        ComandosInPojo in = new ComandosInPojo();
        in.setAuth(AppRepository.getInstance().getUser(context).getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setComandos(new ArrayList<ComandoPojo>());
        in.getComandos().add(comando);

        SiamConnection conn = AppRepository.getInstance().getSelectedConnection(context);
        String url = JSConfig.instance.getUrlExecute(conn.getHost(), conn.getPort()) + JSConfig.OperationsForExecute.comandos.name();

        new SIAMJsonWSBackgroundTask<>(
                context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback() {

            @Override
            public void callback(OutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    // On failure the message comes from getMensagemErro(), not from erro() as in
                    // getRemoteControls.
                    callback.onError(out.getMensagemErro());
                }
            }
        }, new ComandosOutPojo()).execute(new InPojo[]{in});
    }
}
