/*
 * A filter whose value is a nullable Boolean, alongside the inherited field name and comparison
 * code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroBooleanPojo extends AFiltroPojo {

	private Boolean	valor;

	public FiltroBooleanPojo() {
		super();
	}

	/**
	 * Sets the inherited fields through the final setters after the implicit no-argument super
	 * call; a null valor is kept as null.
	 */
	public FiltroBooleanPojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo, final Boolean valor) {
		super.setCampo(campo);
		super.setTipo(tipo);
		this.setValor(valor);
	}

	public final Boolean getValor() {
		return this.valor;
	}

	public final void setValor(final Boolean valor) {
		this.valor = valor;
	}
}
