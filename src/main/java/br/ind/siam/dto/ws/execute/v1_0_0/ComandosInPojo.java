package br.ind.siam.dto.ws.execute.v1_0_0;

import br.ind.siam.dto.v1_0_0.ComandoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.List;

/**
 * Input carrying the command list. The list is kept by reference, so later changes by the caller
 * show through.
 */
public final class ComandosInPojo
extends InPojo {
	
	private List<ComandoPojo> comandos;
	
	/**
	 * @return the comandos
	 */
	public final List<ComandoPojo> getComandos() {
		return comandos;
	}

	/**
	 * @param comandos the comandos to set
	 */
	public final void setComandos( final List<ComandoPojo> comandos ) {
		this.comandos = comandos;
	}
}
