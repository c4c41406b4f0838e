/*
 * Serves the ambiences screen through Presenter.RequestExecute. It loads every ambience with its
 * devices and cameras, sends one command to a device and reads back its state, and fetches a
 * device's access report. Each call builds an input pojo with the user's auth and configured
 * version and posts it through SIAMJsonWSBackgroundTask to a URL built from the connection's host
 * and port. The reply is mapped back through a Callback, and only SUCESSO counts as success. The
 * context, user and connection are fixed at construction and shared by all three requests.
 */
package net.zalbeto.android.siam.request;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroIntPojo;
import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.ConfiguracaoAmbientePojo;
import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosInPojo;
import br.ind.siam.dto.ws.execute.v1_0_0.ComandosOutPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosInPojo;
import br.ind.siam.dto.ws.report.v1_0_0.RelatorioAcessosOutPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosInPojo;
import br.ind.siam.dto.ws.v1_0_0.EstadosDispositivosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.AmbienceObject;
import net.zalbeto.android.siam.object.CameraObject;
import net.zalbeto.android.siam.object.DeviceObject;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.view.ambiences.Presenter;

public class AmbiencesRequest implements Presenter.RequestExecute {
    private final User user;
    private final Context context;
    private final SiamConnection connection;

    public AmbiencesRequest(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }

    /**
     * On success the callback receives a three-element Object array. Index 0 holds the ambience
     * list, 1 the flat device list and 2 the flat camera list, so callers must cast each entry by
     * position.
     */
    public void loadAmbiences(final Callback<Object[]> callback) {
        final EstadosDispositivosInPojo in = new EstadosDispositivosInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());

        String urlStr = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort());
        urlStr += ("/" + JSConfig.OperationsForGet.estadosDispositivos.name());

        SIAMJsonWSBackgroundTask<EstadosDispositivosOutPojo> task = new SIAMJsonWSBackgroundTask<>(context, urlStr, new OutPojo.SIAMJsonWSBackgroundTaskCallback<EstadosDispositivosOutPojo>() {
            @Override
            public void callback(EstadosDispositivosOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<AmbienceObject> ambiences = new ArrayList<>();
                    List<DeviceObject> devices = new ArrayList<>();
                    List<CameraObject> cameras = new ArrayList<>();

                    // Only the inner configurations of each top-level entry become ambiences; the
                    // outer entries are not wrapped. When the response has no configurations, the
                    // three lists are still delivered, empty.
                    if (out.getConfiguracoesAmbiente() != null && out.getConfiguracoesAmbiente().size() > 0) {
                        for (ConfiguracaoAmbientePojo c : out.getConfiguracoesAmbiente()) {
                            for (ConfiguracaoAmbientePojo configuracao : c.getConfiguracoesAmbiente()) {
                                AmbienceObject ambienceObject = new AmbienceObject(configuracao);
                                ambiences.add(ambienceObject);
                                ArrayList<ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo> configuracoesDispositivo = configuracao.getConfiguracoesDispositivo();
                                if (configuracoesDispositivo != null) {
                                    for (ConfiguracaoAmbientePojo.ConfiguracaoDispositivoPojo configuracaoDispositivo : configuracoesDispositivo) {
                                        // Each device object goes both into the flat list and into
                                        // its ambience, so the same instance is reachable both
                                        // ways. Cameras are handled the same way below.
                                        DeviceObject deviceObject = new DeviceObject(configuracaoDispositivo, ambienceObject);
                                        devices.add(deviceObject);
                                        ambienceObject.addDevice(deviceObject);
                                    }
                                }
                                ArrayList<ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo> configuracoesCamera = configuracao.getConfiguracoesCamera();
                                if (configuracoesCamera != null) {
                                    for (ConfiguracaoAmbientePojo.ConfiguracaoCameraPojo configuracaoCamera : configuracoesCamera) {
                                        CameraObject cameraObject = new CameraObject(configuracaoCamera, ambienceObject);
                                        cameras.add(cameraObject);
                                        ambienceObject.addCamera(cameraObject);
                                    }
                                }
                            }
                        }
                    }

                    Object[] result = new Object[3];
                    result[0] = ambiences;
                    result[1] = devices;
                    result[2] = cameras;
                    callback.onSuccess(result);
                } else {
                    // On failure the callback gets getMensagemErro and never the array.
                    callback.onError(out.getMensagemErro());
                }
            }
        }, new EstadosDispositivosOutPojo());
        task.execute(in);
    }

    @Override
    public void execute(Device device, final Callback<String> callback) {
        ComandoPojo.ComandoAcaoPojo acao = new ComandoPojo.ComandoAcaoPojo();
        acao.setId(device.getActionId());
        ComandoPojo.ComandoAmbientePojo ambiente = new ComandoPojo.ComandoAmbientePojo();
        ambiente.setId(device.getAmbience().getId());
        ComandoPojo.ComandoDispositivoPojo dispositivo = new ComandoPojo.ComandoDispositivoPojo();
        dispositivo.setId(device.getId());
        ComandoPojo comandoPojo = new ComandoPojo();
        comandoPojo.setAcao(acao);
        comandoPojo.setAmbiente(ambiente);
        // Asks the server to wait for the device's reply, so the response can report the resulting
        // state.
        comandoPojo.setAguardarResposta(true);
        comandoPojo.setDispositivo(dispositivo);
        List<ComandoPojo> comandosPojo = new ArrayList<>();
        comandosPojo.add(comandoPojo);
        ComandosInPojo in = new ComandosInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setComandos(comandosPojo);

        String urlStr = JSConfig.instance.getUrlExecute(JSConfig.instance.getProtocol(), connection.getHost(), connection.getPort());
        // The command operation name is appended straight after the execute base URL.
        urlStr += JSConfig.OperationsForExecute.comandos.name();

        SIAMJsonWSBackgroundTask<ComandosOutPojo> task = new SIAMJsonWSBackgroundTask<>(context, urlStr, new OutPojo.SIAMJsonWSBackgroundTaskCallback<ComandosOutPojo>() {
            @Override
            public void callback(ComandosOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    String estado = null;
                    if (out.getComandos() != null) {
                        if (!out.getComandos().isEmpty()) {
                            ComandoPojo comando = out.getComandos().get(0);
                            estado = comando.getDispositivo().getEstado();
                        }
                    }
                    callback.onSuccess(estado);
                } else {
                    callback.onError(out.getMensagemErro());
                }
            }
        }, new ComandosOutPojo());
        task.execute(in);
    }

    @Override
    public void executeReport(Device device, final Callback callback) {
        RelatorioAcessosInPojo in = new RelatorioAcessosInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setDirecao("DESC");
        in.setCampos(new CamposPojo());
        in.getCampos().setExibir("id, dataAcesso, usuario.id, " +
                "usuario.nome, usuario.tipo, usuario.perfilAcesso.nome, " +
                "statusDispositivo.traducao, statusDispositivo.constante, " +
                "dispositivo.id, dispositivo.nome, dispositivo.ambiente.id, " +
                "dispositivo.ambiente.nome, fonteLiberacao, chaveAcesso.referencia, " +
                "chaveAcesso.tipo, chaveAcesso.id");

        FiltroIntPojo filtroInt = new FiltroIntPojo();
        filtroInt.setCampo("dispositivo.id");
        filtroInt.setTipo(AFiltroPojo.FiltroTipoPojo.EQ);
        // Unlike AccessReportRequest, the filter value here is the id of the device passed in.
        filtroInt.setValor(device.getId());

        LogAcessoPojo logAcessoPojo = new LogAcessoPojo();
        logAcessoPojo.setFiltro(new ArrayList<AFiltroPojo>());
        logAcessoPojo.getFiltro().add(filtroInt);

        in.setRelatoriosAcesso(new ArrayList<LogAcessoPojo>());
        in.getRelatoriosAcesso().add(logAcessoPojo);

        // The report URL uses the configured protocol and ends in "/relatorioAcessos".
        String urlStr = JSConfig.instance.getUrlReport(JSConfig.instance.getProtocol(), connection.getHost(), connection.getPort());
        urlStr += ("/" + JSConfig.OperationsForReport.relatorioAcessos.name());

        SIAMJsonWSBackgroundTask<RelatorioAcessosOutPojo> task = new SIAMJsonWSBackgroundTask<>(context, urlStr, new OutPojo.SIAMJsonWSBackgroundTaskCallback<RelatorioAcessosOutPojo>() {
            @Override
            public void callback(RelatorioAcessosOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(out.getRelatoriosAcesso());
                } else {
                    callback.onError(out.getMensagemErro());
                }
            }
        }, new RelatorioAcessosOutPojo());
        task.execute(in);
    }

    /**
     * Exposes the user whose auth signs every request this object sends.
     */
    public User getUser() {
        return user;
    }
}
