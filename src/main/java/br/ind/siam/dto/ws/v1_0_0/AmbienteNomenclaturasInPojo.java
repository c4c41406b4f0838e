/*
 * Holds a web-page request for environment nomenclatures: inherited InPojo data plus a list of
 * AmbienteNomenclaturaPojo.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AmbienteNomenclaturaPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebPage para receber dados de Nomenclaturas de
 * Ambientes
 *
 */
public final class AmbienteNomenclaturasInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AmbienteNomenclaturaPojo> nomenclaturas;

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AmbienteNomenclaturaPojo> getNomenclaturas() {
		return nomenclaturas;
	}

	/**
	 * With no declared constructor, the class is built only through the implicit no-arg one. A
	 * null or ArrayList argument is stored as is, and any other List is copied into a new
	 * ArrayList.
	 */
	public final void setNomenclaturas(List<AmbienteNomenclaturaPojo> nomenclaturas) {
		this.nomenclaturas = nomenclaturas == null || nomenclaturas instanceof ArrayList ? (ArrayList<AmbienteNomenclaturaPojo>) nomenclaturas : new ArrayList<AmbienteNomenclaturaPojo>(nomenclaturas);
	}

}
