/*
 * Response object for the commands operation: a status from OutPojo plus a list of commands. The
 * static factories return error replies with a fixed FinalStatus and no commands.
 */
package br.ind.siam.dto.ws.execute.v1_0_0;

import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.List;

public final class ComandosOutPojo
extends OutPojo {
	
	public static final ComandosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ComandosOutPojo( FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA );
	}
	
	public static final ComandosOutPojo autenticacaoRequerida() {
		return new ComandosOutPojo( FinalStatus.AUTENTICACAO_REQUERIDA );
	}
	
	public static final ComandosOutPojo xmlInvalido() {
		return new ComandosOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	/**
	 * This field is public and also reachable through the getter and setter, so code can read or
	 * replace it directly; the setter stores the given list itself, so the caller's later changes
	 * show here.
	 */
	public List<ComandoPojo> comandos;
	
	/**
	 * Constructor simples
	 */
	public ComandosOutPojo() {
		super();
	}
	
	/**
	 * Constructor descritivo
	 * @param status
	 */
	public ComandosOutPojo( final FinalStatus status ) {
		super( status );
	}

	/**
	 * @return the comandos
	 */
	public final List<ComandoPojo> getComandos() {
		return comandos;
	}

	/**
	 * @param comandos the comandos to set
	 */
	public final void setComandos(List<ComandoPojo> comandos) {
		this.comandos = comandos;
	}
}
