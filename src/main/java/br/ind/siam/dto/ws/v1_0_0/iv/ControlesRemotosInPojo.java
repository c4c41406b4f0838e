/*
 * Holds a list of ControleRemotoPojo on top of InPojo; the getter returns the stored list itself,
 * not a copy.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;

import java.util.ArrayList;
import java.util.List;

public final class ControlesRemotosInPojo extends InPojo {

	private ArrayList<ControleRemotoPojo> controlesRemotos;

	/**
	 * @return the controlesRemotos
	 */
	public final ArrayList<ControleRemotoPojo> getControlesRemotos() {
		return this.controlesRemotos;
	}

	/**
	 * @param controlesRemotos the controlesRemotos to set
	 */
	public final void setControlesRemotos(List<ControleRemotoPojo> controlesRemotos) {
		// Null and ArrayList arguments are kept by reference; any other List, such as an immutable
		// one, is copied into a new ArrayList that this object can then change.
		this.controlesRemotos = controlesRemotos == null || controlesRemotos instanceof ArrayList ? (ArrayList<ControleRemotoPojo>) controlesRemotos : new ArrayList<ControleRemotoPojo>(controlesRemotos);
	}
}
