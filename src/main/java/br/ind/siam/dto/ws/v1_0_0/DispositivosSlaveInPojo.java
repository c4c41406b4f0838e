/*
 * Request carrying a DispositivoSlavePojo list typed as List, so any List implementation is stored
 * and returned unchanged. The no-argument constructor passes nulls for sistema and versao to
 * InPojo.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.DispositivoSlavePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.List;

public final class DispositivosSlaveInPojo extends InPojo {
	public DispositivosSlaveInPojo(){
		this(null, null);
	}
	
	public DispositivosSlaveInPojo(String sistema, String versao){
		super(sistema, versao);
	}
	
	private List<DispositivoSlavePojo> dispositivosSlave;

	public List<DispositivoSlavePojo> getDispositivosSlave() {
		return dispositivosSlave;
	}

	public void setDispositivosSlave(List<DispositivoSlavePojo> dispositivosSlave) {
		this.dispositivosSlave = dispositivosSlave;
	}
}
