/*
 * Request holding a DispositivoSentidoPojo list on top of the InPojo fields. No constructor is
 * declared, so only the implicit no-argument one exists.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.cg.DispositivoSentidoPojo;

import java.util.ArrayList;
import java.util.List;

public final class DispositivoSentidosInPojo extends InPojo {

	private ArrayList<DispositivoSentidoPojo> dispositivoSentidos;

	public final ArrayList<DispositivoSentidoPojo> getDispositivoSentidos() {
		return dispositivoSentidos;
	}

	public final void setDispositivoSentidos(final List<DispositivoSentidoPojo> dispositivoSentidos) {
		// An ArrayList argument is stored as is, and other lists are copied.
		this.dispositivoSentidos = dispositivoSentidos == null || dispositivoSentidos instanceof ArrayList ? (ArrayList<DispositivoSentidoPojo>) dispositivoSentidos : new ArrayList<DispositivoSentidoPojo>(dispositivoSentidos);
	}

}
