package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.NotificacaoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com notificações
 */
public final class NotificacoesOutPojo extends OutPojo {

	/** notificacoes */
	private ArrayList<NotificacaoPojo> notificacoes;

	/**
	 * These error-reply factories create a new object on each call with only the status set, so
	 * one caller's changes never reach another caller.
	 */
	public static final NotificacoesOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new NotificacoesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final NotificacoesOutPojo autenticacaoRequerida() {
		return new NotificacoesOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final NotificacoesOutPojo usuarioInvalido() {
		return new NotificacoesOutPojo(FinalStatus.USUARIO_INVALIDO);
	}
	
	public static final NotificacoesOutPojo xmlInvalido() {
		return new NotificacoesOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public NotificacoesOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link NotificacoesOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public NotificacoesOutPojo(FinalStatus status) {
		super(status);
	}

	public final ArrayList<NotificacaoPojo> getNotificacoes() {
		return notificacoes;
	}

	/**
	 * Setter for {@link #notificacoes} 
	 * @param notificacoes the notificacoes to set
	 */
	public final void setNotificacoes(List<NotificacaoPojo> notificacoes) {
		this.notificacoes = notificacoes == null || notificacoes instanceof ArrayList ? (ArrayList<NotificacaoPojo>) notificacoes : new ArrayList<NotificacaoPojo>(notificacoes);
	}
}
