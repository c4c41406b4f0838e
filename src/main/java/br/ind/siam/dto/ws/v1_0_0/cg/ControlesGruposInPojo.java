/*
 * Holds a request's ControleGrupoPojo list alongside the auth and versao handed to InPojo.
 * addControlesGrupos appends to the list and setControlesGrupos replaces it, so a set after
 * earlier adds discards them.
 */
package br.ind.siam.dto.ws.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.cg.ControleGrupoPojo;

import java.util.ArrayList;
import java.util.List;

public final class ControlesGruposInPojo extends InPojo {

	private ArrayList<ControleGrupoPojo> controlesGrupos;

	public ControlesGruposInPojo() {
		super(null, null);
	}

	public ControlesGruposInPojo(final String auth, final String versao) {
		super(auth, versao);
	}

	/**
	 * Creates the list on first use, so calling with no arguments still leaves an empty list
	 * rather than null.
	 */
	public final void addControlesGrupos(final ControleGrupoPojo... controlesGrupos) {
		if (this.controlesGrupos == null)
			this.controlesGrupos = new ArrayList<ControleGrupoPojo>();
		for (final ControleGrupoPojo controleGrupo : controlesGrupos) {
			this.controlesGrupos.add(controleGrupo);
		}
	}

	public final ArrayList<ControleGrupoPojo> getControlesGrupos() {
		return controlesGrupos;
	}

	public final void setControlesGrupos(final List<ControleGrupoPojo> controlesGrupos) {
		// An ArrayList is stored as the caller's own object, while any other list is copied.
		this.controlesGrupos = controlesGrupos == null || controlesGrupos instanceof ArrayList ? (ArrayList<ControleGrupoPojo>) controlesGrupos : new ArrayList<ControleGrupoPojo>(controlesGrupos);
	}

}
