/*
 * Response object for the access report: a status from OutPojo plus the list of access-log
 * entries. The two static factories return replies for required authentication and for invalid
 * XML, with no entries.
 */
package br.ind.siam.dto.ws.report.v1_0_0;

import br.ind.siam.dto.v1_0_0.LogAcessoPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.List;

public final class RelatorioAcessosOutPojo
extends OutPojo {

	public static final RelatorioAcessosOutPojo autenticacaoRequerida() {
		return new RelatorioAcessosOutPojo( FinalStatus.AUTENTICACAO_REQUERIDA );
	}
	
	public static final RelatorioAcessosOutPojo xmlInvalido() {
		return new RelatorioAcessosOutPojo( FinalStatus.XML_INVALIDO );
	}
	
	/**
	 * Objeto de relatorio de acessos
	 */
	private List<LogAcessoPojo> relatoriosAcesso;
	
	/**
	 * Construtor simples
	 */
	public RelatorioAcessosOutPojo() {
		super();
	}
	
	/**
	 * Construtor descritivo
	 * @param status
	 */
	public RelatorioAcessosOutPojo( final FinalStatus status ) {
		super( status );
	}

	/**
	 * @return the relatoriosAcesso
	 */
	public final List<LogAcessoPojo> getRelatoriosAcesso() {
		return relatoriosAcesso;
	}

	/**
	 * @param relatoriosAcesso the relatoriosAcesso to set
	 */
	public final void setRelatoriosAcesso(List<LogAcessoPojo> relatoriosAcesso) {
		// This setter stores the caller's list itself, whereas RelatorioAcessosInPojo copies any
		// non-ArrayList input. Changes made to the passed list therefore show in this response.
		this.relatoriosAcesso = relatoriosAcesso;
	}
}
