/*
 * A filter with an Integer value next to the inherited field name and comparison code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroIntPojo extends AFiltroPojo {

	private Integer	valor;

	public FiltroIntPojo() {
		super();
	}

	/**
	 * Takes a primitive int, so this path always stores a non-null value, for example 5 becomes
	 * Integer 5; only setValor(null) clears it.
	 */
	public FiltroIntPojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo, final int valor) {
		super.setCampo(campo);
		super.setTipo(tipo);
		this.setValor(valor);
	}

	public final Integer getValor() {
		return this.valor;
	}

	public final void setValor(final Integer valor) {
		this.valor = valor;
	}
}
