/*
 * Request holding a ConfiguracaoGeralPojo list. Its two checks hand that list, possibly null, to
 * static helpers in InPojo, so they reflect whatever list the setter last stored.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ConfiguracaoGeralPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class ConfiguracoesGeraisInPojo extends InPojo {

	private ArrayList<ConfiguracaoGeralPojo> configuracoesGerais;
	
	public final ArrayList<ConfiguracaoGeralPojo> getConfiguracoesGerais() {
		return configuracoesGerais;
	}
	
	public final boolean isForDelete(){
		// Passes the field as is, which is null until setConfiguracoesGerais is called.
		return InPojo.isForDelete(configuracoesGerais);
	}
	
	public final boolean isForInsert(){
		return InPojo.isForInsert(configuracoesGerais);
	}

	public final void setConfiguracoesGerais(ArrayList<ConfiguracaoGeralPojo> configuracoesGerais) {
		this.configuracoesGerais = configuracoesGerais;
	}
}
