/*
 * Request carrying a DispositivoTipoPojo list on top of InPojo, set as a whole or grown through
 * the varargs add method.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoTipoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class DispositivoTiposInPojo extends InPojo {

	public DispositivoTiposInPojo() {
		this(null, null);
	}
	
	public DispositivoTiposInPojo(String sistema, String versao) {
		super(sistema, versao);
	}

	private ArrayList<DispositivoTipoPojo> dispositivoTipos;
	
	/**
	 * Creates the list when first needed, then appends each argument in order. Passing a null
	 * array, rather than no arguments, throws NullPointerException in the loop.
	 */
	public final void addDispositivoTipos(DispositivoTipoPojo ... pojoList){
		if (dispositivoTipos == null){
			dispositivoTipos = new ArrayList<>();
		}
		for (DispositivoTipoPojo pojo : pojoList){
			dispositivoTipos.add(pojo);
		}
		
	}
	
	public final ArrayList<DispositivoTipoPojo> getDispositivoTipos() {
		return dispositivoTipos;
	}
	
	public final void setDispositivoTipos(ArrayList<DispositivoTipoPojo> dispositivoTipos) {
		this.dispositivoTipos = dispositivoTipos;
	}
}
