/*
 * Carries the automation response: an OutPojo status, a list of AutomacaoPojo, and status-only
 * factories for failures. getAcoes is a standalone helper that turns one automation's actions into
 * readable sentences, one per command type reached through each action's ComandoRasPojo.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AutomacaoAcaoPojo;
import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.ComandoRasPojo;
import br.ind.siam.dto.v1_0_0.DispositivoTipoComandoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class AutomacoesOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AutomacaoPojo> automacoes;

	/*
	 * CONSTRUCTORS
	 */

	public AutomacoesOutPojo() {
		super();
	}

	public AutomacoesOutPojo(FinalStatus status) {
		super(status);
	}

	public static final AutomacoesOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new AutomacoesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final AutomacoesOutPojo autenticacaoRequerida() {
		return new AutomacoesOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	/**
	 * Builds one sentence per DispositivoTipoComandoPojo: its command description, then the device
	 * name and the parameter when present, then a period. For description "Ligar", device "Sala"
	 * and parameter "50", the result is "Ligar Sala (parâmetro - 50)."; with neither a device name
	 * nor a parameter, it is "Ligar.". The pojo must be non-null. An action with no ComandoRasPojo
	 * or no command list adds nothing, so the method can return an empty list but never null.
	 */
	public static final List<String> getAcoes(AutomacaoPojo pojo) {

		List<String> acoes = new ArrayList<String>();

		if (pojo.getAcoes() != null) {
			for (AutomacaoAcaoPojo automacaoAcaoPojo : pojo.getAcoes()) {

				ComandoRasPojo comandoRasPojo = automacaoAcaoPojo.getComandoRas();

				if ((comandoRasPojo != null) && (comandoRasPojo.getDispositivoTipoComandos() != null)) {
					for (DispositivoTipoComandoPojo dispositivoTipoComandoPojo : comandoRasPojo.getDispositivoTipoComandos()) {
						StringBuilder msg = new StringBuilder();

						msg.append(dispositivoTipoComandoPojo.getDescricaoComando());

						// The device name is appended only when a device exists and
						// StringUtils.empty reports its name as not empty.
						if ((automacaoAcaoPojo.getDispositivo() != null) && (!StringUtils.empty(automacaoAcaoPojo.getDispositivo().getNome()))) {
							msg.append(" ");
							msg.append(automacaoAcaoPojo.getDispositivo().getNome());
						}

						if (!StringUtils.empty(automacaoAcaoPojo.getParametro())) {
							msg.append(" ");
							msg.append(String.format("(parâmetro - %s)", automacaoAcaoPojo.getParametro()));
						}

						msg.append(".");

						acoes.add(msg.toString());
					}
				}
			}
		}

		return acoes;
	}

	public static AutomacoesOutPojo operacaoCriacaoInvalida() {
		return new AutomacoesOutPojo(FinalStatus.OPERACAO_CRIACAO_INVALIDA);
	}

	public static AutomacoesOutPojo operacaoExclusaoInvalida() {
		return new AutomacoesOutPojo(FinalStatus.OPERACAO_EXCLUSAO_INVALIDA);
	}

	public static final AutomacoesOutPojo xmlInvalido() {
		return new AutomacoesOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AutomacaoPojo> getAutomacoes() {
		return automacoes;
	}

	public final void setAutomacoes(List<AutomacaoPojo> automacoes) {
		this.automacoes = automacoes == null || automacoes instanceof ArrayList ? (ArrayList<AutomacaoPojo>) automacoes : new ArrayList<AutomacaoPojo>(automacoes);
	}
}
