/*
 * Holds the two parts every filter shares, a field name and a comparison code from the nested
 * enum; subclasses add a typed value, and every accessor is final so they cannot override it.
 */
package br.ind.siam.dto.filtros.v1_0_0;

public abstract class AFiltroPojo {

	private String	campo;
	private FiltroTipoPojo	tipo;

	/**
	 * Leaves campo and tipo null until the setters run.
	 */
	public AFiltroPojo() {}

	public AFiltroPojo(final String campo, final FiltroTipoPojo tipo) {
		this.campo = campo;
		this.tipo = tipo;
	}

	public final String getCampo() {
		return this.campo;
	}

	public final FiltroTipoPojo getTipo() {
		return this.tipo;
	}

	public final void setCampo(final String campo) {
		this.campo = campo;
	}

	public final void setTipo(final FiltroTipoPojo tipo) {
		this.tipo = tipo;
	}

	public enum FiltroTipoPojo {
		CN,

		EQ,

		EW,

		GE,

		GT,

		LE,

		LT,

		NC,

		NE,

		NL,

		NN,

		SW,
	}
}
