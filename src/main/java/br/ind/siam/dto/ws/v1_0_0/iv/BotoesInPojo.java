/*
 * Holds a list of BotaoPojo on top of what InPojo provides.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.BotaoPojo;

import java.util.ArrayList;
import java.util.List;

public final class BotoesInPojo extends InPojo {

	private ArrayList<BotaoPojo> botoes;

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
		// Null or an ArrayList is stored as the same reference; any other List is copied, so a
		// three-item LinkedList becomes a new three-item ArrayList.
		this.botoes = botoes == null || botoes instanceof ArrayList ? (ArrayList<BotaoPojo>) botoes : new ArrayList<BotaoPojo>(botoes);
	}
}
