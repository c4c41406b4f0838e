package br.ind.siam.model.json;

import br.ind.siam.utils.IntrospectionUtils;

/**
 * <b>Classe</b> que representa os dados da captura de chave. <br/>
 */
public final class CapturaDeChaveJson {
	public String codigo;
	public String message;
	public Long status;
	public Long timeoutInSeconds;

	@Override
	public final String toString() {
		return IntrospectionUtils.toString(this);
	}
}
