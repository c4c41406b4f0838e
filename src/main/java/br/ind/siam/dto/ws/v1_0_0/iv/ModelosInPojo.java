package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.ModeloPojo;

import java.util.ArrayList;

public final class ModelosInPojo extends InPojo {

	private ArrayList<ModeloPojo> modelos;

	/**
	 * @return the modelos
	 */
	public final ArrayList<ModeloPojo> getModelos() {
		return this.modelos;
	}

	/**
	 * @param modelos the modelos to set
	 */
	public final void setModelos(ArrayList<ModeloPojo> modelos) {
		// Keeps the caller's list, not a copy, so later changes to it are seen here.
		this.modelos = modelos;
	}
}
