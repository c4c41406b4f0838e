/*
 * Carries an alert response: an OutPojo status and an optional list of AlertaPojo. Each static
 * factory wraps one FinalStatus for a failed request and never sets the list. The statuses cover
 * required authentication, invalid user, unauthorized user, invalid create, update or delete
 * operations, and invalid XML. Replies with data are built with a constructor and setAlertas.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AlertaPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Alertas
 *
 */
public final class AlertasOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AlertaPojo> alertas;

	/*
	 * CONSTRUCTORS
	 */

	public AlertasOutPojo() {
		super();
	}

	public AlertasOutPojo(FinalStatus status) {
		super(status);
	}

	public static final AlertasOutPojo autenticacaoRequerida() {
		return new AlertasOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static AlertasOutPojo operacaoAlteracaoInvalida() {
		return new AlertasOutPojo(FinalStatus.OPERACAO_ALTERACAO_INVALIDA);
	}

	public static AlertasOutPojo operacaoCriacaoInvalida() {
		return new AlertasOutPojo(FinalStatus.OPERACAO_CRIACAO_INVALIDA);
	}

	public static AlertasOutPojo operacaoExclusaoInvalida() {
		return new AlertasOutPojo(FinalStatus.OPERACAO_EXCLUSAO_INVALIDA);
	}

	public static final AlertasOutPojo usuarioInvalido() {
		return new AlertasOutPojo(FinalStatus.USUARIO_INVALIDO);
	}

	public static final AlertasOutPojo usuarioNaoAutorizado() {
		return new AlertasOutPojo(FinalStatus.USUARIO_NAO_AUTORIZADO);
	}

	public static final AlertasOutPojo xmlInvalido() {
		return new AlertasOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AlertaPojo> getAlertas() {
		return alertas;
	}

	/**
	 * A null or ArrayList argument is kept as the same reference. Other List types are copied into
	 * a fresh ArrayList, so getAlertas can return the concrete type.
	 */
	public final void setAlertas(List<AlertaPojo> alertas) {
		this.alertas = alertas == null || alertas instanceof ArrayList ? (ArrayList<AlertaPojo>) alertas : new ArrayList<AlertaPojo>(alertas);
	}

}
