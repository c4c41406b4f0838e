/*
 * Gathers the parameters of one event: caller and called strings, an access key, a remote event
 * and a user. Any of them may be null, since nothing here sets defaults or checks which ones are
 * filled in.
 */
package br.ind.siam.dto.v1_0_0.events;

public final class ParametrosPojo {

	private String called;
	private String caller;
	private ChaveAcessoPojo chaveAcesso;
	private EventoRemotoPojo eventoRemoto;
	/**
	 * With no import, this name resolves to the user type in this events package, not the one in
	 * the parent package.
	 */
	private UsuarioPojo usuario;

	public String getCalled() {
		return this.called;
	}

	public void setCalled(String called) {
		this.called = called;
	}

	public String getCaller() {
		return this.caller;
	}

	public void setCaller(String caller) {
		this.caller = caller;
	}

	public ChaveAcessoPojo getChaveAcesso() {
		return this.chaveAcesso;
	}

	public void setChaveAcesso(ChaveAcessoPojo chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	public EventoRemotoPojo getEventoRemoto() {
		return this.eventoRemoto;
	}

	public void setEventoRemoto(EventoRemotoPojo eventoRemoto) {
		this.eventoRemoto = eventoRemoto;
	}

	public UsuarioPojo getUsuario() {
		return this.usuario;
	}

	public void setUsuario(UsuarioPojo usuario) {
		this.usuario = usuario;
	}

}
