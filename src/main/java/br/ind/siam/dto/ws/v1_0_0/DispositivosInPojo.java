/*
 * Request carrying a DispositivoPojo list. The setter stores null or an ArrayList by reference and
 * copies any other List into a new ArrayList, which the getter then returns as is.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

public final class DispositivosInPojo extends InPojo {

	private ArrayList<DispositivoPojo> dispositivos;

	/**
	 * @return o dispositivos
	 */
	public final ArrayList<DispositivoPojo> getDispositivos() {
		return dispositivos;
	}
	
	public final void setDispositivos(List<DispositivoPojo> lista){
		this.dispositivos = lista == null || lista instanceof ArrayList ? (ArrayList<DispositivoPojo>) lista : new ArrayList<DispositivoPojo>(lista);
	}
	
}
