/*
 * A filter holding a nullable Float value; with no declared constructor, instances start with
 * every field null.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroFloatPojo extends AFiltroPojo {

	private Float	valor;

	public final Float getValor() {
		return this.valor;
	}

	public final void setValor(final Float valor) {
		this.valor = valor;
	}
}
