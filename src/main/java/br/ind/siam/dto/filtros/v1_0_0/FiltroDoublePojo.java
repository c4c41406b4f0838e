/*
 * A filter with a nullable Double value; only the implicit no-argument constructor exists, so
 * valor starts null.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroDoublePojo extends AFiltroPojo {

	private Double	valor;

	public final Double getValor() {
		return this.valor;
	}

	public final void setValor(final Double valor) {
		this.valor = valor;
	}
}
