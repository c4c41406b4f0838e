/*
 * Builds requests to the SIAM JSON web service for the signed-in user, hands them to
 * SIAMJsonWSBackgroundTask and reports the outcome through a Callback. activatePanic sends one
 * alert of panic type to the alerts generation operation. getJanitorUser queries the users
 * operation for active janitors with some phone number and turns the result into UserJanitor
 * objects. Both methods take the auth token from the stored User and the version from
 * JSConfig.instance. Both build the URL from the connection's host and port plus an operation enum
 * name. The private new* helpers create the field-selection and filter DTOs that the user query
 * needs.
 */
package net.zalbeto.android.siam.request;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.enums.v1_0_0.EnumTipoAlertaMensagemPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo.FiltroTipoPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroBooleanPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroStringPojo;
import br.ind.siam.dto.v1_0_0.AlertaPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.v1_0_0.AlertasInPojo;
import br.ind.siam.dto.ws.v1_0_0.AlertasOutPojo;
import br.ind.siam.dto.ws.v1_0_0.UsuariosInPojo;
import br.ind.siam.dto.ws.v1_0_0.UsuariosOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.model.UserJanitor;
import net.zalbeto.android.siam.object.UserJanitorObject;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;

/**
 * Holds the context, user and connection given at construction; each request method reads them
 * when it is called, so one instance can send repeated requests.
 */
public class PanicRequest {
    private final Context context;
    private final User user;
    private final SiamConnection connection;

    public PanicRequest(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }

    /**
     * Sends a single panic alert. When the returned status equals FinalStatus.SUCESSO's value, the
     * callback's onSuccess is called with null; any other status passes the server's error text to
     * onError. No alert field besides the type is set.
     */
    public void activatePanic(final Callback callback) {
        final AlertasOutPojo alertasOutPojo = new AlertasOutPojo();

        AlertaPojo alertaPojo = new AlertaPojo();
        alertaPojo.setTipo(EnumTipoAlertaMensagemPojo.PANICO);

        // The auth token identifies the sender, so the alert itself carries only its type.
        final AlertasInPojo alertasInPojo = new AlertasInPojo(user.getAuth(), JSConfig.instance.getVersion());
        alertasInPojo.addAlertas(alertaPojo);

        // Obtem a URL para a operação
        String endPoint = JSConfig.instance.getUrlAlertas(connection.getHost(), connection.getPort()) + JSConfig.OperationsForAlertas.gerar.name();

        // The operation name comes from the enum constant's name(), so the gerar constant appends
        // gerar to the alerts base URL. The task gets the context, this URL, the result callback
        // and a fresh response object.
        SIAMJsonWSBackgroundTask alertasBackgroundTask = new SIAMJsonWSBackgroundTask<AlertasOutPojo>(
                context,
                endPoint,
                new OutPojo.SIAMJsonWSBackgroundTaskCallback<AlertasOutPojo>() {
                    @Override
                    public void callback(AlertasOutPojo outPojo) {
                        if (outPojo.getStatus() == FinalStatus.SUCESSO.getValue()) {
                            callback.onSuccess(null);
                        // erro
                        } else {
                            callback.onError(outPojo.getErro());
                        }
                    }
                }
                ,
                alertasOutPojo
        );

        alertasBackgroundTask.execute(new InPojo[]{alertasInPojo});
    }

    /**
     * Asks the users operation for active janitors that have a phone, commercial phone or mobile
     * number. Matching users go to onSuccess as UserJanitorObject instances in the order the
     * server returned them. A success status with a null or empty list is sent to onError with a
     * fixed message, so onSuccess never receives an empty list.
     */
    public void getJanitorUser(final Callback<List<UserJanitor>> callback) {
        final UsuariosOutPojo usuariosOutPojo = new UsuariosOutPojo();

        final UsuariosInPojo usuariosInPojo = new UsuariosInPojo(user.getAuth(), JSConfig.instance.getVersion());

        // Campos que devem ser retornados pelo servidor
        usuariosInPojo.setCampos(
                newCampos("id, nome, status, zelador, telefone, telefoneComercial, ramal, celular", null));

        // Zeladores com telefone
        UsuarioPojo sindicos = new UsuarioPojo();

        // Filtrar zeladores ativos
        sindicos.setFiltro(new ArrayList<AFiltroPojo>());
        // Each UsuarioPojo added to the query is its own filter entry: it repeats the active and
        // janitor conditions and restricts one phone field. The three entries differ only in that
        // field name.
        sindicos.getFiltro().add(newFiltroBoolean("status", FiltroTipoPojo.EQ, true));
        sindicos.getFiltro().add(newFiltroBoolean("zelador", FiltroTipoPojo.EQ, true));

        // Filtrar telefone
        sindicos.getFiltro().add(newFiltroString("telefone", FiltroTipoPojo.NE, "", false));
        // The NN check is built with newFiltro because it carries only a field and an operator,
        // with no value.
        sindicos.getFiltro().add(newFiltro("telefone", FiltroTipoPojo.NN));

        // Adiciona o filtro à consulta
        usuariosInPojo.addUsuarios(sindicos);
        // Zeladores com telefone comercial
        UsuarioPojo sindicosComercial = new UsuarioPojo();

        // Filtrar zeladores ativos
        sindicosComercial.setFiltro(new ArrayList<AFiltroPojo>());
        sindicosComercial.getFiltro().add(newFiltroBoolean("status", FiltroTipoPojo.EQ, true));
        sindicosComercial.getFiltro().add(newFiltroBoolean("zelador", FiltroTipoPojo.EQ, true));

        // Filtrar telefone
        sindicosComercial.getFiltro().add(newFiltroString("telefoneComercial", FiltroTipoPojo.NE, "", false));
        // Same pair of conditions as the first entry, applied to the commercial phone field.
        sindicosComercial.getFiltro().add(newFiltro("telefoneComercial", FiltroTipoPojo.NN));

        // Adiciona o filtro à consulta
        usuariosInPojo.addUsuarios(sindicosComercial);
        // Zeladores com celular
        UsuarioPojo sindicosCelular = new UsuarioPojo();

        // Filtrar zeladores ativos
        sindicosCelular.setFiltro(new ArrayList<AFiltroPojo>());
        sindicosCelular.getFiltro().add(newFiltroBoolean("status", FiltroTipoPojo.EQ, true));
        sindicosCelular.getFiltro().add(newFiltroBoolean("zelador", FiltroTipoPojo.EQ, true));

        // Filtrar telefone
        sindicosCelular.getFiltro().add(newFiltroString("celular", FiltroTipoPojo.NE, "", false));
        // Same pair again, applied to the mobile field.
        sindicosCelular.getFiltro().add(newFiltro("celular", FiltroTipoPojo.NN));
        // Adiciona o filtro à consulta
        usuariosInPojo.addUsuarios(sindicosCelular);

        // Obtem a URL para a operação
        String endPoint = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort()) + JSConfig.OperationsForGet.usuarios.name();

        SIAMJsonWSBackgroundTask usuariosBackgroundTask = new SIAMJsonWSBackgroundTask<UsuariosOutPojo>(
                context,
                endPoint,
                new OutPojo.SIAMJsonWSBackgroundTaskCallback<UsuariosOutPojo>() {
                    @Override
                    public void callback(UsuariosOutPojo outPojo) {
                        // Status is checked before the list, so an error status goes straight to
                        // onError with the server's message, whatever users came back.
                        if (outPojo.getStatus() == FinalStatus.SUCESSO.getValue()) {
                            // Usuários encontrados!
                            List<UsuarioPojo> usuarios = outPojo.getUsuarios();
                            if (usuarios != null && !usuarios.isEmpty()) {
                                List<UserJanitor> janitor = new ArrayList<>();
                                for (UsuarioPojo usuario : usuarios) {
                                    janitor.add(new UserJanitorObject(usuario));
                                }
                                callback.onSuccess(janitor);
                                // Nem um usuário encontrado!
                            } else {
                                callback.onError("Nenhum zelador cadastrado.");
                            }
                            // erro
                        } else {
                            callback.onError(outPojo.getErro());
                        }
                    }
                }
                ,
                usuariosOutPojo
        );

        usuariosBackgroundTask.execute(new InPojo[]{usuariosInPojo});
    }

    /**
     * Builds the field selection: exibir lists the columns to return and ocultar those to hide.
     * Either may be null, and getJanitorUser passes null for ocultar.
     */
    private CamposPojo newCampos(String exibir, String ocultar) {
        CamposPojo campos = new CamposPojo();
        campos.setExibir(exibir);
        campos.setOcultar(ocultar);
        return campos;
    }

    /**
     * Creates a filter holding only a field and an operator, used here for the not-null checks.
     */
    private AFiltroPojo newFiltro(String id, FiltroTipoPojo filtroTipo) {
        FiltroPojo filtro = new FiltroPojo();

        filtro.setCampo(id);
        filtro.setTipo(filtroTipo);

        return filtro;
    }

    /**
     * Creates a boolean filter that compares the field with valor under the given operator; every
     * call here uses EQ with true.
     */
    private AFiltroPojo newFiltroBoolean(String id, FiltroTipoPojo filtroTipo, Boolean valor) {
        FiltroBooleanPojo filtro = new FiltroBooleanPojo();

        filtro.setCampo(id);
        filtro.setTipo(filtroTipo);
        filtro.setValor(valor);

        return filtro;
    }

    /**
     * Creates a string filter; caso is stored as the case-sensitivity flag and is false in every
     * call here.
     */
    private AFiltroPojo newFiltroString(String id, FiltroTipoPojo filtroTipo, String valor, Boolean caso) {
        FiltroStringPojo filtro = new FiltroStringPojo();

        filtro.setCampo(id);
        filtro.setTipo(filtroTipo);
        filtro.setValor(valor);
        filtro.setSensivelCaso(caso);

        return filtro;
    }
}
