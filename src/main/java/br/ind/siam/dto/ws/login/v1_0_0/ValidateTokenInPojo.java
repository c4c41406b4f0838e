package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;

/**
 * Token check request with no fields of its own. Everything it carries comes from InPojo.
 */
public final class ValidateTokenInPojo
extends InPojo {
	
	/**
	 * Contrutor que inicializara apenas os valor interno de login e senha como null
	 */
	public ValidateTokenInPojo() {
		this( null, null );
	}
	
	/**
	 * Construtor descritivo
	 * @param login
	 * @param senha
	 */
	public ValidateTokenInPojo( final String login, final String senha ) {
		super( login, senha );
	}
}
