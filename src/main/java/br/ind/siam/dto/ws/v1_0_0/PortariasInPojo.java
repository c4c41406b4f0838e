package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.PortariaPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações com portarias
 */
public final class PortariasInPojo extends InPojo {

	/** portarias */
	private ArrayList<PortariaPojo> portarias;

	/**
	 * Getter for {@link #portarias} 
	 */
	public final ArrayList<PortariaPojo> getPortarias() {
		return portarias;
	}

	/**
	 * Setter for {@link #portarias} 
	 * @param portarias the portarias to set
	 */
	public final void setPortarias(List<PortariaPojo> portarias) {
		this.portarias = portarias == null || portarias instanceof ArrayList ? (ArrayList<PortariaPojo>) portarias : new ArrayList<PortariaPojo>(portarias);
	}
}
