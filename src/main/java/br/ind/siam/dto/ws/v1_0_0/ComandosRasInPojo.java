/*
 * Request holding a ComandoRasPojo list on top of InPojo. The setter and getter pass the same list
 * instance through, so the caller and this object share any changes.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ComandoRasPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class ComandosRasInPojo extends InPojo {
	private ArrayList<ComandoRasPojo> comandosRas;

	/**
	 * @return the comandosRas
	 */
	public final ArrayList<ComandoRasPojo> getComandosRas() {
		return comandosRas;
	}

	/**
	 * @param comandosRas the comandosRas to set
	 */
	public final void setComandosRas(ArrayList<ComandoRasPojo> comandosRas) {
		this.comandosRas = comandosRas;
	}
}
