package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;

public final class LoginInPojo
extends InPojo {
	
	private UsuarioPojo usuario;
	
	/**
	 * Constructor simples
	 */
	public LoginInPojo() {
		this( null, null );
	}
	
	/**
	 * Constructor descritivo
	 * @param login
	 * @param senha
	 */
	public LoginInPojo( final String login, final String senha ) {
		super( login, senha );
	}

	/**
	 * @return the usuario
	 */
	public final UsuarioPojo getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario the usuario to set
	 */
	public final void setUsuario( final UsuarioPojo usuario ) {
		this.usuario = usuario;
	}
}
