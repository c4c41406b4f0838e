/*
 * A filter carrying a java.util.Date value next to the inherited field name and comparison code.
 */
package br.ind.siam.dto.filtros.v1_0_0;

import java.util.Date;

public final class FiltroDatePojo extends AFiltroPojo {

	/**
	 * Stored and returned by reference, so changing the Date passed in or handed out alters this
	 * filter.
	 */
	private Date	valor;

	public FiltroDatePojo() {
		super();
	}

	public FiltroDatePojo(final String campo, final AFiltroPojo.FiltroTipoPojo tipo, final Date data) {
		super.setCampo(campo);
		super.setTipo(tipo);
		this.setValor(data);
	}

	public final Date getValor() {
		return this.valor;
	}

	public final void setValor(final Date valor) {
		this.valor = valor;
	}
}
