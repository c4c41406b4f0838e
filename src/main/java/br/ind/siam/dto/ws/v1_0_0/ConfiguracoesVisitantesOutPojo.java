/*
 * Response carrying a ConfiguracaoVisitantePojo list with the status held by OutPojo. The
 * factories return new instances with a fixed FinalStatus and no list. The FinalStatus constructor
 * defers to OutPojo's, while the no-argument one leaves everything to later setter calls.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoVisitantePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ConfiguracoesVisitantesOutPojo extends OutPojo {

	public static ConfiguracoesVisitantesOutPojo autenticacaoDeSegundoNivelRequerida(){
		return new ConfiguracoesVisitantesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}
	
	public static final ConfiguracoesVisitantesOutPojo xmlInvalido(){
		return new ConfiguracoesVisitantesOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	private ArrayList<ConfiguracaoVisitantePojo> configuracoesVisitantes;

	public final ArrayList<ConfiguracaoVisitantePojo> getConfiguracoesVisitantes() {
		return configuracoesVisitantes;
	}
	
	public final void setConfiguracoesVisitantes(List<ConfiguracaoVisitantePojo> lista){
		// An ArrayList passed in is stored by reference, so edits the caller makes afterwards
		// appear in this response; other lists are copied.
		this.configuracoesVisitantes = lista == null || lista instanceof ArrayList ? (ArrayList<ConfiguracaoVisitantePojo>) lista : new ArrayList<ConfiguracaoVisitantePojo>(lista);
	}
	
	public ConfiguracoesVisitantesOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public ConfiguracoesVisitantesOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}
	
}
