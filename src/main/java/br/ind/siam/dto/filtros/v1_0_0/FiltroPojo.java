/*
 * A filter with no value at all, only the inherited field name and comparison code, which the
 * two-argument constructor sets together.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroPojo extends AFiltroPojo {

	public FiltroPojo() {
		super();
	}

	public FiltroPojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo) {
		super.setCampo(campo);
		super.setTipo(tipo);
	}
}
