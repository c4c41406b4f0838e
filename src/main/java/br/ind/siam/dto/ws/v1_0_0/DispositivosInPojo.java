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
		// Precondition: an ArrayList or null, since the cast rejects other List types.
		this.dispositivos = (ArrayList<DispositivoPojo>) lista;
	}
	
}
