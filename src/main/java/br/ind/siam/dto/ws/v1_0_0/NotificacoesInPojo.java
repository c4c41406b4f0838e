package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.NotificacaoPojo;

import java.util.ArrayList;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações de busca, criação e exclusão de notificações
 */
public final class NotificacoesInPojo extends InPojo {

	/** notificacoes */
	private ArrayList<NotificacaoPojo> notificacoes;

	/**
	 * Getter for {@link #notificacoes} 
	 */
	public final ArrayList<NotificacaoPojo> getNotificacoes() {
		return notificacoes;
	}

	/**
	 * The static helper on InPojo decides the result from the current list, including when the
	 * list is null.
	 */
	public final boolean isForDelete() {
		return InPojo.isForDelete(notificacoes);
	}

	/**
	 * Uses the same helper pattern, so both flags read the list at call time instead of a stored
	 * value.
	 */
	public final boolean isForInsert() {
		return InPojo.isForInsert(notificacoes);
	}

	/**
	 * Setter for {@link #notificacoes} 
	 * @param notificacoes the notificacoes to set
	 */
	public final void setNotificacoes(ArrayList<NotificacaoPojo> notificacoes) {
		this.notificacoes = notificacoes;
	}
}
