package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.ParametroPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o cliente passe os dados necessarios para a
 * operação de busca e alteração de parâmetros dos dispositivos
 */
public final class ParametrosInPojo extends InPojo {

	/** parametros */
	private ArrayList<ParametroPojo> parametros;

	/**
	 * Getter for {@link #parametros} 
	 */
	public final ArrayList<ParametroPojo> getParametros() {
		return parametros;
	}

	/**
	 * Setter for {@link #parametros} 
	 * @param parametros the parametros to set
	 */
	public final void setParametros(List<ParametroPojo> parametros) {
		this.parametros = parametros == null || parametros instanceof ArrayList ? (ArrayList<ParametroPojo>) parametros : new ArrayList<ParametroPojo>(parametros);
	}
}
