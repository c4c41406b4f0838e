package br.ind.siam.dto.ws.report.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.LogAcessoPojo;

import java.util.ArrayList;
import java.util.List;

public final class RelatorioAcessosInPojo
extends InPojo {

	public static final String doc() {
		StringBuilder b = new StringBuilder();
		b.append( "Obs.: As consultas ao relat&oacute;rio de acessos n&atilde;o utilizam nenhum tipo de cache.<br />" );
		
		return b.toString();
		
	}
	
	/**
	 * Obj de pojo quefiltrara o relatorio
	 */
	private ArrayList<LogAcessoPojo> relatoriosAcesso;
	
	/**
	 * Construtor simples
	 */
	public RelatorioAcessosInPojo() {
		this( null, null );
	}
	
	/**
	 * Construtor descritivo
	 * @param login
	 * @param senha
	 */
	public RelatorioAcessosInPojo( final String login, final String senha ) {
		super( login, senha );
	}
	
	/**
	 * Metodo que ira adicionar todo o array de LogAcessoPojo para a lista interna desta classe
	 * @param logs
	 */
	public final void addRelatoriosAcesso( final LogAcessoPojo... logs ) {
		if( this.relatoriosAcesso == null ) this.relatoriosAcesso = new ArrayList<LogAcessoPojo>();
		for( LogAcessoPojo log : logs ) this.relatoriosAcesso.add( log );
	}

	/**
	 * @return the relatoriosAcesso
	 */
	public final List<LogAcessoPojo> getRelatoriosAcesso() {
		return relatoriosAcesso;
	}

	/**
	 * @param relatorios the relatoriosAcesso to set
	 */
	public final void setRelatoriosAcesso( final List<LogAcessoPojo> relatorios ) {
		this.relatoriosAcesso = ( relatorios == null || relatorios instanceof ArrayList ) ? (ArrayList<LogAcessoPojo>)relatorios : new ArrayList<LogAcessoPojo>( relatorios );
	}
}
