/*
 * Fetches automations from the SIAM web service and turns each into a Program model for the
 * deprecated programs flow. requestPrograms returns its cached list when one exists. Otherwise it
 * checks connectivity, builds an AutomacoesInPojo request carrying authentication, version, the
 * fields to show and two boolean filters, and runs it on a SIAMJsonWSBackgroundTask against a URL
 * derived from ConnectionTarget. The response callback fills the cache only on success, so a
 * failed request is repeated on the next call. The nested mock provider answers synchronously with
 * fixed items, without network or connectivity check.
 */
package net.zalbeto.android.siam.view.programs;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;
import br.ind.siam.dto.filtros.v1_0_0.FiltroBooleanPojo;
import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesInPojo;
import br.ind.siam.dto.ws.v1_0_0.AutomacoesOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.atom.ConnectionTarget;
import net.zalbeto.android.siam.atom.Login;
import net.zalbeto.android.siam.model.ConnectionTargetModel;
import net.zalbeto.android.siam.object.Program;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.search.SearchAtom;

@Deprecated
public class ProgramsProvider implements ProgramAtom.Provider {

    /**
     * Null until a response with success status arrives; each such response replaces it with a new
     * list.
     */
    private List<ProgramAtom.Model> mPrograms;


    @Override
    public void requestPrograms(final Context context, final ProgramAtom.ViewCallback callback) throws NoInternetException {

        if (mPrograms != null) {
            callback.onResult(mPrograms);
        } else {

            if (!Utils.hasInternetConnection(null)) {

                throw new NoInternetException();
            }

            final AutomacoesInPojo mAutomacaoInPojo = new AutomacoesInPojo();

            mAutomacaoInPojo.setAuth(Login.authentication);
            mAutomacaoInPojo.setVersao(JSConfig.instance.getVersion());
            mAutomacaoInPojo.setCampos(new CamposPojo());
            mAutomacaoInPojo.getCampos().setExibir("*, acoes.*, acoes.comandoRas.*, acoes.dispositivo.nome, acoes.dispositivo.ambiente.nome");

            ConnectionTargetModel target = ConnectionTarget.instance;
            // A single automation entry carries the filters; both ask for equality with true, one
            // on the status field and one on the perfil field.
            AutomacaoPojo automacao01 = new AutomacaoPojo();
            automacao01.setFiltro(new ArrayList<AFiltroPojo>());
            automacao01.getFiltro().add(new FiltroBooleanPojo("status", AFiltroPojo.FiltroTipoPojo.EQ, true));
            automacao01.getFiltro().add(new FiltroBooleanPojo("perfil", AFiltroPojo.FiltroTipoPojo.EQ, true));

            mAutomacaoInPojo.setAutomacoes(new ArrayList<AutomacaoPojo>());
            mAutomacaoInPojo.getAutomacoes().add(automacao01);

            // The operation segment is the enum constant's name, so the URL is the base GET URL
            // for the target host and port followed by /automacoes.
            String url = JSConfig.instance.getUrlGet(target.getHost(), target.getPort()) + "/" + JSConfig.OperationsForGet.automacoes.name();

            // The request runs in the background and this method returns before the response, so
            // results reach the caller only through the callback, while a missing connection was
            // already thrown synchronously above.
            new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<AutomacoesOutPojo>() {
                @Override
                public void callback(AutomacoesOutPojo output) {

                    // Success means the numeric status equals FinalStatus.SUCESSO's value; any
                    // other status forwards the service's error text and leaves mPrograms as it
                    // was.
                    if (output.getStatus().intValue() == FinalStatus.SUCESSO.getValue()) {
                        // A fresh list wraps every returned AutomacaoPojo in a Program, keeping
                        // the response order.
                        mPrograms = new ArrayList<>();
                        for (AutomacaoPojo automacao : output.getAutomacoes()) {

                            mPrograms.add(new Program(automacao));
                        }
                        callback.onResult(mPrograms);
                    } else {
                        callback.onError(output.getErro());
                    }
                }

            }, new AutomacoesOutPojo()).execute(new InPojo[]{mAutomacaoInPojo});
        }
    }

    /**
     * Answers synchronously with ten ProgramMock items; the label puts a literal 0 before i, so i
     * = 3 gives "SIAM Automação 03" and the names run from 00 to 09.
     */
    public static class ProgramsProviderMock implements ProgramAtom.Provider {

        @Override
        public void requestPrograms(Context ctx, ProgramAtom.ViewCallback callback) throws NoInternetException {
            List<ProgramAtom.Model> programItems = new ArrayList<>();

            for (int i = 0; i < 10; i++) {
                String label = "SIAM Automação 0"+i;
                programItems.add(new ProgramMock(label));
            }

            callback.onResult(programItems);
        }

        /**
         * Acts both as a search result and as a program model; its search result name is the label
         * it was built with.
         */
        public static class ProgramMock implements SearchAtom.SearchResult, ProgramAtom.Model {
            final String nome;

            public ProgramMock(String nome) {
                this.nome = nome;
            }

            @Override
            public void requestExecute(Context context, ProgramAtom.ExecuteViewCallback callback) throws NoInternetException {
            }

            @Override
            public List<String> getActions() {
                return null;
            }

            @Override
            public String getProgramName() {
                return null;
            }

            @Override
            public String getResultName() {
                return nome;
            }

            @Override
            public int getResultType() {
                return 4;
            }
        }
    }
}
