/*
 * Response object for the key-capture operation: a status inherited from OutPojo plus an optional
 * list of access keys. The static factories build error replies with a fixed FinalStatus and no
 * keys, while the no-argument constructor and the setter let a caller fill a success reply.
 */
package br.ind.siam.dto.ws.execute.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class CapturaDeChaveOutPojo
extends OutPojo {
	
	public static final CapturaDeChaveOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new CapturaDeChaveOutPojo( FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA );
	}
	
	public static final CapturaDeChaveOutPojo autenticacaoRequerida() {
		return new CapturaDeChaveOutPojo( FinalStatus.AUTENTICACAO_REQUERIDA );
	}
	
	public static final CapturaDeChaveOutPojo xmlInvalido() {
		return new CapturaDeChaveOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	private ArrayList<ChaveAcessoPojo> chavesAcesso;
	
	/**
	 * Construtor simples 
	 */
	public CapturaDeChaveOutPojo() {
		super();
	}
	
	/**
	 * Construtor que definira o status de saida
	 * @param status
	 */
	public CapturaDeChaveOutPojo( final FinalStatus status ) {
		super( status );
	}

	/**
	 * @return the chavesAcesso
	 */
	public final List<ChaveAcessoPojo> getChavesAcesso() {
		return chavesAcesso;
	}

	/**
	 * @param chaves the chavesAcesso to set
	 */
	public final void setChavesAcesso(final List<ChaveAcessoPojo> chaves) {
		// Null and ArrayList arguments are kept as the same instance, so later edits to the
		// caller's list show here; any other List, such as one from Arrays.asList, is copied into
		// a new ArrayList.
		chavesAcesso = chaves == null || chaves instanceof ArrayList
				? (ArrayList<ChaveAcessoPojo>)chaves
				: new ArrayList<ChaveAcessoPojo>(chaves);
	}
}
