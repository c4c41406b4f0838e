/*
 * Response object for token validation: a status from OutPojo plus a UsuarioPojo. Static factories
 * cover second-level authentication required, invalid user, invalid XML and success, and only
 * sucesso attaches a user.
 */
package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.model.enums.FinalStatus;

public final class ValidateTokenOutPojo
extends OutPojo {
	
	public static ValidateTokenOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ValidateTokenOutPojo( FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA );
	}
	
	public static final ValidateTokenOutPojo sucesso( final UsuarioPojo usuario ) {
		// Unlike the other factories, this one uses the no-argument constructor and then sets the
		// status as the numeric value of FinalStatus.SUCESSO. The user is stored as given, even
		// when it is null.
		ValidateTokenOutPojo resposta = new ValidateTokenOutPojo();
		resposta.setStatus( FinalStatus.SUCESSO.getValue() );
		resposta.setUsuario( usuario );
		return resposta;
	}
	
	public static final ValidateTokenOutPojo usuarioInvalido() {
		return new ValidateTokenOutPojo( FinalStatus.USUARIO_INVALIDO );
	}
	
	public static final ValidateTokenOutPojo xmlInvalido() {
		return new ValidateTokenOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	/**
	 * Objeto de Usuario
	 */
	private UsuarioPojo usuario;
	
	/**
	 * Construtor simples
	 */
	public ValidateTokenOutPojo() {
		super();
	}
	
	/**
	 * Construtor descritivo
	 * @param status
	 */
	public ValidateTokenOutPojo( final FinalStatus status ) {
		super( status );
	}
	
	/**
	 * Construtor que define o codigo do status
	 * @param codigo
	 */
	public ValidateTokenOutPojo( final int codigo ) {
		// The inherited status field takes the raw int code directly, with no check against
		// FinalStatus values.
		status = codigo;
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
