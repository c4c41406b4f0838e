/*
 * Request holding a UsuarioGrupoPojo list on top of the InPojo fields.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.cg.UsuarioGrupoPojo;

import java.util.ArrayList;

public final class UsuarioGruposInPojo extends InPojo {

	private ArrayList<UsuarioGrupoPojo> usuarioGrupos;

	public final ArrayList<UsuarioGrupoPojo> getUsuarioGrupos() {
		return usuarioGrupos;
	}

	/**
	 * Accepts only an ArrayList and stores that same object, with no copy.
	 */
	public final void setUsuarioGrupos(final ArrayList<UsuarioGrupoPojo> usuarioGrupos) {
		this.usuarioGrupos = usuarioGrupos;
	}

}
