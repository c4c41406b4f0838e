/*
 * Holds an automation request: InPojo data plus a list of AutomacaoPojo. isForDelete and
 * isForInsert call the static helpers through InPojo with that list, and the setter stores the
 * given ArrayList by reference.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AutomacaoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class AutomacoesInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AutomacaoPojo> automacoes;

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AutomacaoPojo> getAutomacoes() {
		return automacoes;
	}

	public final boolean isForDelete() {
		return InPojo.isForDelete(automacoes);
	}

	public final boolean isForInsert() {
		return InPojo.isForInsert(automacoes);
	}

	public final void setAutomacoes(ArrayList<AutomacaoPojo> automacoes) {
		this.automacoes = automacoes;
	}

}
