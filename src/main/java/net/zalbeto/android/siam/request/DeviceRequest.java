package net.zalbeto.android.siam.request;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroBooleanPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.DispositivosInPojo;
import br.ind.siam.dto.ws.v1_0_0.DispositivosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.atom.ConnectionTarget;
import net.zalbeto.android.siam.atom.Login;
import net.zalbeto.android.siam.model.ConnectionTargetModel;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.DeviceObject;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;

/**
 * Sends device commands and lists devices over the SIAM JSON service.
 */
public class DeviceRequest {

    private final Context context;
    private final User user;
    private final SiamConnection connection;

    public DeviceRequest(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }

    /**
     * Sends one command built from the device's action, ambience and device ids; getAmbience()
     * must not be null.
     */
    public void execute(Device device, final Callback callback) {
        ComandoPojo.ComandoAcaoPojo acaoPojo = new ComandoPojo.ComandoAcaoPojo();
        acaoPojo.setId(device.getActionId());

        ComandoPojo.ComandoAmbientePojo ambientePojo = new ComandoPojo.ComandoAmbientePojo();
        ambientePojo.setId(device.getAmbience().getId());

        ComandoPojo.ComandoDispositivoPojo dispositivoPojo = new ComandoPojo.ComandoDispositivoPojo();
        dispositivoPojo.setId(device.getId());

        ComandoPojo pojo = new ComandoPojo();
        pojo.setAcao(acaoPojo);
        pojo.setAmbiente(ambientePojo);
        pojo.setDispositivo(dispositivoPojo);

        List<ComandoPojo> comandoPojoList = new ArrayList<>();
        comandoPojoList.add(pojo);

        ComandosInPojo in = new ComandosInPojo();
        // Auth and target come from Login.authentication and ConnectionTarget.instance, not from
        // this instance's user and connection.
        in.setAuth(Login.authentication);
        in.setVersao(JSConfig.instance.getVersion());
        in.setComandos(comandoPojoList);

        ConnectionTargetModel con = ConnectionTarget.instance;
        String url = JSConfig.instance.getUrlExecute("", con.getHost(), con.getPort()) + "/" + JSConfig.OperationsForExecute.comandos.name();

        (new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<ComandosOutPojo>() {
            @Override
            public void callback(ComandosOutPojo comandosOutPojo) {
                if (comandosOutPojo.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    // Success carries no result; callers get null.
                    callback.onSuccess(null);
                }
                else {
                    callback.onError(comandosOutPojo.getErro());
                }
            }
        }, new ComandosOutPojo())).execute(new InPojo[]{in});
    }

    public void get(Callback<List<Device>> callback) {
        DispositivosInPojo request = new DispositivosInPojo();
        request.setAuth(user.getAuth());
        request.setVersao(JSConfig.instance.getVersion());
        request.setDispositivos(new ArrayList<>());
        // A single empty DispositivoPojo carries the filter list rather than a real device.
        request.getDispositivos().add(new DispositivoPojo());
        request.getDispositivos().get(0).setFiltro(new ArrayList<>());
        FiltroBooleanPojo active = new FiltroBooleanPojo();
        active.setCampo("status");
        active.setTipo(AFiltroPojo.FiltroTipoPojo.EQ);
        // Only devices whose status field equals true are requested.
        active.setValor(true);
        request.getDispositivos().get(0).getFiltro().add(active);
        String url = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort().intValue()) + JSConfig.OperationsForGet.dispositivos.name();
        (new SIAMJsonWSBackgroundTask(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<DispositivosOutPojo>() {
            @Override
            public void callback(DispositivosOutPojo dispositivosOutPojo) {
                // A success status with a null device list is also reported through onError, using
                // getMensagemErro.
                if (dispositivosOutPojo.getStatus() == FinalStatus.SUCESSO.getValue() && dispositivosOutPojo.getDispositivos() != null) {
                    List<Device> list = new ArrayList<>();
                    for (DispositivoPojo pojo : dispositivosOutPojo.getDispositivos()) {
                        // The list gets one entry per returned device, with no ambience.
                        ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo configuracao = new ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo();
                        configuracao.setDispositivo(pojo);
                        list.add(new DeviceObject(configuracao, null));
                    }
                    callback.onSuccess(list);
                }
                else {
                    callback.onError(dispositivosOutPojo.getMensagemErro());
                }
            }
        }, new DispositivosOutPojo())).execute(request);
    }
}
