/*
 * Carries the access-key response: an OutPojo status and a list of ChaveAcessoPojo. Besides the
 * FinalStatus constructor and factories, it accepts a raw int status that is written straight into
 * the inherited field.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Chaves de Acesso
 *
 */
public final class ChavesAcessoOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ChaveAcessoPojo> chavesAcesso;

	/*
	 * CONSTRUCTORS
	 */

	public ChavesAcessoOutPojo() {
		super();
	}

	public ChavesAcessoOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Runs OutPojo's no-arg constructor first, then overwrites the inherited status with the given
	 * int, bypassing FinalStatus.
	 */
	public ChavesAcessoOutPojo(int status) {
		super();
		this.status = status;
	}

	public static final ChavesAcessoOutPojo autenticacaoRequerida() {
		return new ChavesAcessoOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final ChavesAcessoOutPojo xmlInvalido() {
		return new ChavesAcessoOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ChaveAcessoPojo> getChavesAcesso() {
		return chavesAcesso;
	}

	/**
	 * Keeps null or an ArrayList by reference and copies any other List.
	 */
	public final void setChavesAcesso(List<ChaveAcessoPojo> chavesAcesso) {
		this.chavesAcesso = chavesAcesso == null || chavesAcesso instanceof ArrayList ? (ArrayList<ChaveAcessoPojo>) chavesAcesso : new ArrayList<ChaveAcessoPojo>(chavesAcesso);
	}

}
