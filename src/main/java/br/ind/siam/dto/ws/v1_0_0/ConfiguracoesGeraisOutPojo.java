/*
 * Response carrying a ConfiguracaoGeralPojo list with the status held by OutPojo. Four static
 * factories each return a new instance holding one FinalStatus and a null list:
 * AUTENTICACAO_REQUERIDA, OPERACAO_CRIACAO_INVALIDA, OPERACAO_EXCLUSAO_INVALIDA or XML_INVALIDO.
 * Other responses are built with a constructor and filled through setConfiguracoesGerais.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoGeralPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ConfiguracoesGeraisOutPojo extends OutPojo {

	private ArrayList<ConfiguracaoGeralPojo> configuracoesGerais;
	
	public static ConfiguracoesGeraisOutPojo autenticacaoRequerida(){
		return new ConfiguracoesGeraisOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static ConfiguracoesGeraisOutPojo operacaoCriacaoInvalida(){
		return new ConfiguracoesGeraisOutPojo(FinalStatus.OPERACAO_CRIACAO_INVALIDA);
	}
	
	public static ConfiguracoesGeraisOutPojo operacaoExclusaoInvalida(){
		return new ConfiguracoesGeraisOutPojo(FinalStatus.OPERACAO_EXCLUSAO_INVALIDA);
	}
	
	public static final ConfiguracoesGeraisOutPojo xmlInvalido(){
		return new ConfiguracoesGeraisOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	public final ArrayList<ConfiguracaoGeralPojo> getConfiguracoesGerais() {
		return configuracoesGerais;
	}
	
	public final void setConfiguracoesGerais(List<ConfiguracaoGeralPojo> lista){
		// Null and ArrayList arguments are kept by reference. Other List types are copied
		// shallowly into a new ArrayList, with the elements themselves shared.
		this.configuracoesGerais = lista == null || lista instanceof ArrayList ? (ArrayList<ConfiguracaoGeralPojo>) lista : new ArrayList<ConfiguracaoGeralPojo>(lista);
	}
	
	public ConfiguracoesGeraisOutPojo() {
	}

	/**
	 * @param finalStatus {@link FinalStatus}
	 */
	public ConfiguracoesGeraisOutPojo(FinalStatus finalStatus) {
		super(finalStatus);
	}
	
}
