/*
 * Request carrying a DispositivoTipoComandoPojo list, filled as a whole by the setter or item by
 * item by the varargs add method, which appends to the list the setter stored.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoTipoComandoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

public final class DispositivoTipoComandosInPojo extends InPojo {
	
	public DispositivoTipoComandosInPojo() {
		this(null, null);
	}
	
	public DispositivoTipoComandosInPojo(String sistema, String versao) {
		super(sistema, versao);
	}

	private ArrayList<DispositivoTipoComandoPojo> dispositivoTipoComandos;
	
	/**
	 * Creates the list on first use, so even a call with no arguments turns a null list into an
	 * empty one. Items are appended in argument order, nulls included.
	 */
	public final void addDispositivoTipoComandos(DispositivoTipoComandoPojo ... pojoList){
		if (this.dispositivoTipoComandos == null){
			this.dispositivoTipoComandos = new ArrayList<>();
		}
		for (DispositivoTipoComandoPojo pojo : pojoList){
			this.dispositivoTipoComandos.add(pojo);
		}
		
	}
	
	public final ArrayList<DispositivoTipoComandoPojo> getDispositivoTipoComandos() {
		return dispositivoTipoComandos;
	}
	
	public final void setDispositivoTipoComandos(ArrayList<DispositivoTipoComandoPojo> dispositivoTipoComandos) {
		this.dispositivoTipoComandos = dispositivoTipoComandos;
	}
}
