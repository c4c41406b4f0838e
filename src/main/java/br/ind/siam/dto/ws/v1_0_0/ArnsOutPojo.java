/*
 * Carries the response for ArnPojo lists: an OutPojo status and the list. Its static factories
 * cover required authentication, invalid create or delete operations and invalid XML, the same two
 * operations ArnsInPojo can check. Each factory sets only the status.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ArnPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ArnsOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ArnPojo> arns;

	/*
	 * CONSTRUCTORS
	 */

	public ArnsOutPojo() {
		super();
	}

	public ArnsOutPojo(FinalStatus status) {
		super(status);
	}


	public static final ArnsOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ArnsOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ArnsOutPojo autenticacaoRequerida() {
		return new ArnsOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}


	public static ArnsOutPojo operacaoCriacaoInvalida() {
		return new ArnsOutPojo(FinalStatus.OPERACAO_CRIACAO_INVALIDA);
	}

	public static ArnsOutPojo operacaoExclusaoInvalida() {
		return new ArnsOutPojo(FinalStatus.OPERACAO_EXCLUSAO_INVALIDA);
	}

	public static final ArnsOutPojo xmlInvalido() {
		return new ArnsOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ArnPojo> getArns() {
		return arns;
	}

	/**
	 * Stores null or an ArrayList by reference and copies other List types into a new ArrayList.
	 */
	public final void setArns(List<ArnPojo> arns) {
		this.arns = arns == null || arns instanceof ArrayList ? (ArrayList<ArnPojo>) arns : new ArrayList<ArnPojo>(arns);
	}

}
