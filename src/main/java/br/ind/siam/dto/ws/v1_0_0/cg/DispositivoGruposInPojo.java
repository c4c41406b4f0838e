/*
 * Request holding a DispositivoGrupoPojo list on top of the InPojo fields, exposed through a
 * getter and a setter that always stores an ArrayList or null.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.cg.DispositivoGrupoPojo;

import java.util.ArrayList;
import java.util.List;

public final class DispositivoGruposInPojo extends InPojo {

	private ArrayList<DispositivoGrupoPojo> dispositivoGrupos;

	public final ArrayList<DispositivoGrupoPojo> getDispositivoGrupos() {
		return dispositivoGrupos;
	}

	public final void setDispositivoGrupos(final List<DispositivoGrupoPojo> dispositivoGrupos) {
		// A LinkedList argument is copied into a new ArrayList, while an ArrayList is kept by
		// reference.
		this.dispositivoGrupos = dispositivoGrupos == null || dispositivoGrupos instanceof ArrayList ? (ArrayList<DispositivoGrupoPojo>) dispositivoGrupos : new ArrayList<DispositivoGrupoPojo>(dispositivoGrupos);
	}

}
