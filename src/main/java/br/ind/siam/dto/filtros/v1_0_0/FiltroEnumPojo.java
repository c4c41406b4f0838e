/*
 * A filter whose value is a plain String, not an enum type, next to the inherited field name and
 * comparison code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroEnumPojo extends AFiltroPojo {

	private String	valor;

	public FiltroEnumPojo() {
		super();
	}

	/**
	 * Follows the order of the other typed filters: the base fields first, then the value.
	 */
	public FiltroEnumPojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo, final String valor) {
		super.setCampo(campo);
		super.setTipo(tipo);
		this.setValor(valor);
	}

	public final String getValor() {
		return this.valor;
	}

	public final void setValor(final String valor) {
		this.valor = valor;
	}
}
