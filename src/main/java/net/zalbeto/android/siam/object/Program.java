/*
 * Wraps one automation record so it can be listed, marked as favourite, found in search and
 * executed on the server. requestExecute builds a request carrying the login authentication, the
 * configured version and this single automation. It posts the request in the background to the
 * execute endpoint of the current connection target and reports the outcome through the view
 * callback, as success or as an error message. The favourite flag lives only in this object and is
 * not written to the record.
 */
package net.zalbeto.android.siam.object;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesInPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesOutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.StringBuilderUtils;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.atom.ConnectionTarget;
import net.zalbeto.android.siam.atom.Login;
import net.zalbeto.android.siam.model.ConnectionTargetModel;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.absFavouriteListFragment.FavouriteAtom;
import net.zalbeto.android.siam.view.programs.ProgramAtom;
import net.zalbeto.android.siam.view.search.SearchAtom;

public class Program implements ProgramAtom.Model, FavouriteAtom.Model, SearchAtom.SearchResult {
    private final AutomacaoPojo mAutomacaoPojo;
    private boolean isFavourite;

    public Program(AutomacaoPojo automacaoPojo) {
        this.mAutomacaoPojo = automacaoPojo;
    }

    /**
     * A null description becomes an empty string, so the favourite and search names built on it
     * are never null.
     */
    @Override
    public String getProgramName() {
        String descricao = this.mAutomacaoPojo.getDescricao();
        return descricao == null? "":descricao;
    }

    @Override
    public List<String> getActions() {
        return AutomacoesOutPojo.getAcoes(this.mAutomacaoPojo);
    }

    /**
     * Throws NoInternetException at once when there is no connectivity, before any request is
     * built. Otherwise the result arrives later on the callback.
     */
    @Override
    public void requestExecute(Context context,final ProgramAtom.ExecuteViewCallback callback) throws NoInternetException {
        if(Utils.hasInternetConnection(null)){
            AutomacoesInPojo in = new AutomacoesInPojo();
            in.setAuth(Login.authentication);
            in.setVersao(JSConfig.instance.getVersion());
            in.setAutomacoes(new ArrayList<AutomacaoPojo>());
            in.getAutomacoes().add(mAutomacaoPojo);
            ConnectionTargetModel connectionTarget = ConnectionTarget.instance;
            // The URL is the http execute base for the connection target's host and port, followed
            // by "/" and the name of the automacoes operation.
            String automacoesUrl = JSConfig.instance.getUrlExecute("http",connectionTarget.getHost(),connectionTarget.getPort()) + "/" + JSConfig.OperationsForExecute.automacoes.name();
            new SIAMJsonWSBackgroundTask<>(context, automacoesUrl, new OutPojo.SIAMJsonWSBackgroundTaskCallback<AutomacoesOutPojo>() {
                @Override
                public void callback(AutomacoesOutPojo out) {
                    // Full success calls onSuccess. Partial success builds a readable message. Any
                    // other status passes the server's own error text to onError.
                    if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                        callback.onSuccess();
                    } else if (out.getStatus() == FinalStatus.SUCESSO_PARCIAL.getValue()) {
                        String[] errors = out.getMensagensErro();
                        StringBuilder errorsString = new StringBuilder();
                        if(errors!=null) {
                            int count = 0;
                            for(String errorFull : errors){
                                // Each error is split on "-". The first part is kept and a second
                                // part, if any, is shown as an id, so "Sala-12" becomes "Sala
                                // (id=12)". Parts after the second are dropped.
                                String[] errorSplit = errorFull.split("-");
                                errorsString.append(errorSplit[0]);
                                if(errorSplit.length>1) {
                                    errorsString.append(" (id=");
                                    errorsString.append(errorSplit[1] + ")");
                                }
                                // The counter leaves out the separator after the last error, so
                                // two errors read "A, B".
                                if(count<errors.length -1){
                                    errorsString.append(", ");
                                }
                                count++;
                            }
                        }

                        StringBuilderUtils.NewLineStringBuilder msg = new StringBuilderUtils.NewLineStringBuilder();
                        msg.append("Execução parcialmente OK!");
                        msg.append();
                        // A null list of executed automations is counted as 0.
                        msg.append("Total de automações executadas: " + (out.getAutomacoes() == null ? 0 : out.getAutomacoes().size()) + ".");
                        msg.append("Erros: " + errorsString.toString() + ".");
                        callback.onError(msg.toString());
                    }else{
                        callback.onError(out.erro());
                    }
                    AutomacoesOutPojo.getAcoes(mAutomacaoPojo);
                }
            }, new AutomacoesOutPojo()).execute(in);
        }else{
            throw new NoInternetException();
        }
    }

    @Override
    public String getFavouriteName() {
        return getProgramName();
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
    public String getResultName() {
        return getProgramName();
    }

    @Override
    public int getResultType() {
        return 4;
    }
}
