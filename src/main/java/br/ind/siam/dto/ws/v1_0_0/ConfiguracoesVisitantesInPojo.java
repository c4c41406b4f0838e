/*
 * Request carrying a ConfiguracaoVisitantePojo list. Both constructors end in InPojo's (sistema,
 * versao) constructor, and the no-argument one passes two nulls.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoVisitantePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

public final class ConfiguracoesVisitantesInPojo extends InPojo {
	
	public ConfiguracoesVisitantesInPojo(){
		this(null, null);
	}
	
	public ConfiguracoesVisitantesInPojo(String sistema, String versao){
		super(sistema, versao);
	}
	
	private ArrayList<ConfiguracaoVisitantePojo> configuracoesVisitantes;

	public final ArrayList<ConfiguracaoVisitantePojo> getConfiguracoesVisitantes() {
		return configuracoesVisitantes;
	}
	
	public final void setConfiguracoesVisitantes(List<ConfiguracaoVisitantePojo> lista){
		// Keeps null or an ArrayList itself and copies any other List into a new ArrayList, so the
		// field is always an ArrayList or null.
		this.configuracoesVisitantes = lista == null || lista instanceof ArrayList ? (ArrayList<ConfiguracaoVisitantePojo>) lista : new ArrayList<ConfiguracaoVisitantePojo>(lista);
	}
	
}
