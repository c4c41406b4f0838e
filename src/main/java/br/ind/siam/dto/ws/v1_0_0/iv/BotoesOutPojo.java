/*
 * Holds a list of BotaoPojo on top of OutPojo, with static factories that build an instance
 * already carrying a given FinalStatus.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.BotaoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class BotoesOutPojo extends OutPojo {

	/**
	 * Each factory passes one fixed FinalStatus to the status constructor and leaves botoes null.
	 */
	public static final BotoesOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new BotoesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final BotoesOutPojo autenticacaoRequerida() {
		return new BotoesOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final BotoesOutPojo xmlInvalido() {
		return new BotoesOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<BotaoPojo> botoes;

	public BotoesOutPojo() {
		super();
	}

	public BotoesOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the botoes
	 */
	public final ArrayList<BotaoPojo> getBotoes() {
		return this.botoes;
	}

	/**
	 * @param botoes the botoes to set
	 */
	public final void setBotoes(List<BotaoPojo> botoes) {
		// An ArrayList or null is kept as passed, so later changes made by the caller show
		// through; other List types are copied once.
		this.botoes = botoes == null || botoes instanceof ArrayList ? (ArrayList<BotaoPojo>) botoes : new ArrayList<BotaoPojo>(botoes);
	}

}
