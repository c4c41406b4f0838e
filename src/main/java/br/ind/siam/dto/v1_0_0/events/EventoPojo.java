/*
 * Wraps an event's parameters with an identifier, holding the id in its own field to satisfy
 * IIdentifiable rather than inheriting it from a base class.
 */
package br.ind.siam.dto.v1_0_0.events;

import br.ind.siam.model.IIdentifiable;

public final class EventoPojo implements IIdentifiable {

	private Integer id;
	private ParametrosPojo parametros;

	@Override
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	public ParametrosPojo getParametros() {
		return this.parametros;
	}

	public void setParametros(ParametrosPojo parametros) {
		this.parametros = parametros;
	}

}
