/*
 * A filter with a nullable Long value; valor stays null until setValor runs.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroLongPojo extends AFiltroPojo {

	private Long	valor;

	public final Long getValor() {
		return this.valor;
	}

	public final void setValor(final Long valor) {
		this.valor = valor;
	}
}
