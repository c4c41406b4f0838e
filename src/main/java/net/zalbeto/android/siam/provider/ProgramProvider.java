/*
 * Fetches the automation programs a user may run from the SIAM web service and triggers one of
 * them, wrapping each returned automation in a private Entity that is both a Program and a
 * SearchResult. Both static methods first check connectivity, then build an AutomacoesInPojo
 * carrying the user's auth and the configured version, and hand it to a SIAMJsonWSBackgroundTask.
 * That task's callback turns the response status into a call on LoadCallback or ExecuteCallback.
 * Programs given to execute must come from load, because execute sends back the automation pojo
 * that the Entity wraps.
 */
package net.zalbeto.android.siam.provider;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroBooleanPojo;
import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesInPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesOutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;

public abstract class ProgramProvider {

    /**
     * Throws NoInternetException before building any request when there is no connection.
     * Otherwise this method returns without a result, and the outcome reaches the caller only
     * through callback once the task delivers a response.
     */
    public static void load(final Context context, User user, final SiamConnection connection, final LoadCallback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) {
            throw new NoInternetException();
        }

        final AutomacoesInPojo in = new AutomacoesInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setCampos(new CamposPojo());
        // Asks the service to include each automation's actions, each action's command, and the
        // device name and ambience name. The wrapped pojos therefore carry these nested fields.
        in.getCampos().setExibir("*, acoes.*, acoes.comandoRas.*, acoes.dispositivo.nome, acoes.dispositivo.ambiente.nome");
        AutomacaoPojo automacaoPojo = new AutomacaoPojo();
        // Two boolean equality filters, status true and perfil true, go into the same filter list
        // of one AutomacaoPojo. The query is sent with this single filtering pojo as its only
        // automation entry.
        FiltroBooleanPojo filtroBooleanPojo = new FiltroBooleanPojo("status", AFiltroPojo.FiltroTipoPojo.EQ, true);
        automacaoPojo.setFiltro(new ArrayList<AFiltroPojo>());
        automacaoPojo.getFiltro().add(filtroBooleanPojo);
        FiltroBooleanPojo filtroBooleanPojo2 = new FiltroBooleanPojo("perfil", AFiltroPojo.FiltroTipoPojo.EQ, true);
        automacaoPojo.getFiltro().add(filtroBooleanPojo2);
        in.setAutomacoes(new ArrayList<AutomacaoPojo>());
        in.getAutomacoes().add(automacaoPojo);

        String urlStr = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort());
        // The get base URL for the connection's host and port is followed by "/automacoes", taken
        // from the enum constant's name.
        urlStr += ("/" + JSConfig.OperationsForGet.automacoes.name());

        SIAMJsonWSBackgroundTask<AutomacoesOutPojo> task = new SIAMJsonWSBackgroundTask<>(context, urlStr, new OutPojo.SIAMJsonWSBackgroundTaskCallback<AutomacoesOutPojo>() {
            @Override
            public void callback(AutomacoesOutPojo out) {
                // Only SUCESSO counts as success, and any other status forwards the server's error
                // text. On success with a null automation list, the caller still receives an empty
                // list rather than null.
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<Program> retorno = new ArrayList<>();

                    if (out.getAutomacoes() != null) {
                        for (AutomacaoPojo a : out.getAutomacoes()) {
                            // Each pojo gets a fresh Entity, so the favourite flag of every loaded
                            // program starts false.
                            retorno.add(new Entity(a));
                        }
                    }
                    callback.onSuccess(retorno);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new AutomacoesOutPojo());
        task.execute(in);
    }

    /**
     * The program must be an Entity created by load; any other Program implementation makes the
     * cast below throw ClassCastException. The connectivity check is the same as in load.
     */
    public static void execute(final Context context, Program program, User user, SiamConnection connection, final ExecuteCallback callback) throws NoInternetException {
        if (!Utils.hasInternetConnection(null)) {
            throw new NoInternetException();
        }
        final AutomacoesInPojo in = new AutomacoesInPojo();
        in.setAuth(user.getAuth());
        in.setVersao(JSConfig.instance.getVersion());
        in.setAutomacoes(new ArrayList<AutomacaoPojo>());
        in.getAutomacoes().add(((Entity) program).pojo);

        // Unlike load, the execute URL is built with the configured protocol, followed by
        // "/automacoes".
        String urlStr = JSConfig.instance.getUrlExecute(JSConfig.instance.getProtocol(), connection.getHost(), connection.getPort());
        urlStr += ("/" + JSConfig.OperationsForExecute.automacoes.name());

        SIAMJsonWSBackgroundTask<AutomacoesOutPojo> task = new SIAMJsonWSBackgroundTask<>(context, urlStr, new OutPojo.SIAMJsonWSBackgroundTaskCallback<AutomacoesOutPojo>() {
            @Override
            public void callback(AutomacoesOutPojo out) {
                // There are three outcomes. SUCESSO calls onSuccess, SUCESSO_PARCIAL reports a
                // built summary through onError, and any other status passes out.erro() to
                // onError.
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess();
                } else if (out.getStatus() == FinalStatus.SUCESSO_PARCIAL.getValue()) {
                    String[] erros = out.getMensagensErro();
                    StringBuilder sb = new StringBuilder();
                    if (erros != null) {
                        int qtde = erros.length;
                        for (int i = 0; i < erros.length; i++) {
                            String erro = erros[i];
                            // Each message is "text-id"; the id part is optional
                            String[] erroSplit = erro.split("-");
                            // The message "Porta aberta-17" appends "Porta aberta (id=17)". A
                            // message without a hyphen is appended whole. With several hyphens
                            // only the first two pieces are used, so "a-b-c" gives "a (id=b)".
                            sb.append(erroSplit[0]);
                            if (erroSplit.length > 1) {
                                sb.append(" (id=");
                                sb.append(erroSplit[1] + ")");
                            }
                            // The separator goes only between items, so two messages become "x, y"
                            // with no trailing comma.
                            if (i < (qtde - 1)) {
                                sb.append(", ");
                            }
                        }
                    }

                    StringBuilderUtils.NewLineStringBuilder msgNovaLinha = new StringBuilderUtils.NewLineStringBuilder();
                    msgNovaLinha.append("Execução parcialmente OK!");
                    msgNovaLinha.append();
                    // Counts the automations the response returned, treating a null list as zero.
                    int qtdeExecutados = out.getAutomacoes() == null ? 0 : out.getAutomacoes().size();
                    msgNovaLinha.append("Total de automações executadas: " + qtdeExecutados + ".");
                    msgNovaLinha.append("Erros: " + sb.toString() + ".");
                    // A partial success is reported to the caller as an error, with the summary
                    // text as its message.
                    callback.onError(msgNovaLinha.toString());
                } else {
                    callback.onError(out.erro());
                }
            }
        }, new AutomacoesOutPojo());
        task.execute(in);
    }

    public interface LoadCallback {
        void onSuccess(List<Program> objects);
        void onError(String message);
    }

    public interface ExecuteCallback {
        void onSuccess();
        void onError(String message);
    }

    /**
     * Holds the server pojo plus a favourite flag that lives only in this object and is never
     * written into the pojo.
     */
    private static class Entity implements Program, SearchResult {
        private final AutomacaoPojo pojo;
        private boolean isFavourite;

        public Entity(AutomacaoPojo pojo) {
            this.pojo = pojo;
        }

        @Override
        public String getFavouriteName() {
            return getName();
        }

        @Override
        public boolean isFavourite() {
            return isFavourite;
        }

        @Override
        public void toggleFavourite() {
            isFavourite = !isFavourite;
        }

        @Override
        public void setIsFavourite(boolean value) {
            isFavourite = value;
        }

        @Override
        public String getName() {
            // A null description becomes "", so getName, getFavouriteName and getResultName never
            // return null.
            String nome = pojo.getDescricao();
            return nome == null ? "" : nome;
        }

        @Override
        public List<String> getActions() {
            return AutomacoesOutPojo.getAcoes(pojo);
        }

        @Override
        public String getResultName() {
            return getName();
        }

        @Override
        public Integer getId() {
            return pojo.getId();
        }

        @Override
        public int getResultType() {
            // Every program entity reports this same constant result type, and both isActuator and
            // isController return false.
            return 4;
        }

        @Override
        public boolean isActuator() {
            return false;
        }

        @Override
        public boolean isController() {
            return false;
        }
    }
}
