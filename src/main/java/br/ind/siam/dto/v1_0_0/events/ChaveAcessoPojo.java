/*
 * Carries an access key as a serial string plus its enum type; both stay null until set, and the
 * class has no base class or identifier.
 */
package br.ind.siam.dto.v1_0_0.events;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoChaveAcessoPojo;

public final class ChaveAcessoPojo {

	private String serial;
	private EnumTipoChaveAcessoPojo tipo;

	public String getSerial() {
		return this.serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public EnumTipoChaveAcessoPojo getTipo() {
		return this.tipo;
	}

	public void setTipo(EnumTipoChaveAcessoPojo tipo) {
		this.tipo = tipo;
	}

}
