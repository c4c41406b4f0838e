package br.ind.siam.dto.ws.login.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.model.enums.FinalStatus;

/**
 * Password reminder reply. The factories carry only a status and no user.
 */
public final class LembrarSenhaOutPojo
extends OutPojo {
	
	public static final LembrarSenhaOutPojo autenticacaoRequerida() {
		return new LembrarSenhaOutPojo( FinalStatus.AUTENTICACAO_REQUERIDA );
	}
	
	public static final LembrarSenhaOutPojo xmlInvalido() {
		return new LembrarSenhaOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	/**
	 * Objeto usuario
	 */
	private UsuarioPojo usuario;
	
	/**
	 * Construtor simples
	 */
	public LembrarSenhaOutPojo() {
		super();
	}
	
	/**
	 * Construtor que define status
	 * @param status
	 */
	public LembrarSenhaOutPojo( final FinalStatus status ) {
		super( status );
	}
	
	/**
	 * Construtor que define o codigo do status
	 * @param codigo
	 */
	public LembrarSenhaOutPojo( final int codigo ) {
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
