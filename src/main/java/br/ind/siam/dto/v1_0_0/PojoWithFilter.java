/*
 * Adds a list of AFiltroPojo filters to Pojo; the field is null until set and keeps the caller's
 * ArrayList rather than a copy.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.filtros.v1_0_0.AFiltroPojo;

import java.util.ArrayList;

public abstract class PojoWithFilter extends Pojo {
	
	private ArrayList<AFiltroPojo> filtro;
	
	protected PojoWithFilter() {
		super();
	}
	
	protected PojoWithFilter(Integer id) {
		super(id);
	}

	public final ArrayList<AFiltroPojo> getFiltro() {
		return filtro;
	}

	public final void setFiltro(ArrayList<AFiltroPojo> filtro) {
		this.filtro = filtro;
	}

}
