/*
 * A filter with a String value and a case-sensitivity flag, on top of the inherited field name and
 * comparison code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public final class FiltroStringPojo extends AFiltroPojo {

	private String	valor;
	/**
	 * Primitive, so it defaults to false under the no-argument constructor and can never be null.
	 */
	private boolean	sensivelCaso;

	public FiltroStringPojo() {
		super();
	}

	/**
	 * Unlike the other typed filters, this one goes through the base two-argument constructor and
	 * assigns its own fields directly rather than through setters.
	 */
	public FiltroStringPojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo, final String valor,
			final boolean sensivelCaso) {
		super(campo, tipo);
		this.valor = valor;
		this.sensivelCaso = sensivelCaso;
	}

	public final String getValor() {
		return this.valor;
	}

	public final boolean isSensivelCaso() {
		return this.sensivelCaso;
	}

	public final void setSensivelCaso(final boolean sensivelCaso) {
		this.sensivelCaso = sensivelCaso;
	}

	public final void setValor(final String valor) {
		this.valor = valor;
	}
}
