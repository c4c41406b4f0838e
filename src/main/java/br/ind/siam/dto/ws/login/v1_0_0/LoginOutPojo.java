package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.model.enums.FinalStatus;

public final class LoginOutPojo
extends OutPojo {
	
	public static final LoginOutPojo autenticacaoRequerida() {
		return new LoginOutPojo( FinalStatus.AUTENTICACAO_REQUERIDA );
	}
	
	public static final LoginOutPojo xmlInvalido() {
		return new LoginOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	private UsuarioPojo usuario;
	
	/**
	 * Construtor simples
	 */
	public LoginOutPojo() {
		super();
	}
	
	/**
	 * Construtor que define status
	 * @param status
	 */
	public LoginOutPojo( final FinalStatus status ) {
		super( status );
	}
	
	/**
	 * Construtor que define o codigo do status
	 * @param codigo
	 */
	public LoginOutPojo( final int codigo ) {
		this.status = codigo;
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
