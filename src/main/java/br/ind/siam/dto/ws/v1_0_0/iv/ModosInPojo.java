package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.ModoPojo;

import java.util.ArrayList;

public final class ModosInPojo extends InPojo {

	private ArrayList<ModoPojo> modos;

	/**
	 * @return the modos
	 */
	public final ArrayList<ModoPojo> getModos() {
		return modos;
	}

	/**
	 * @param modos the modos to set
	 */
	public final void setModos(ArrayList<ModoPojo> modos) {
		// Keeps the caller's list, not a copy, so later changes to it are seen here.
		this.modos = modos;
	}
}
