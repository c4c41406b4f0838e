package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.MarcaPojo;

import java.util.ArrayList;

public final class MarcasInPojo extends InPojo {

	private ArrayList<MarcaPojo> marcas;

	/**
	 * @return the marcas
	 */
	public final ArrayList<MarcaPojo> getMarcas() {
		return this.marcas;
	}

	/**
	 * @param marcas the marcas to set
	 */
	public final void setMarcas(ArrayList<MarcaPojo> marcas) {
		// Keeps the caller's list, not a copy, so later changes to it are seen here.
		this.marcas = marcas;
	}
}
