/*
 * Holds an ArrayList of EquipamentoPojo on top of InPojo; the setter takes only an ArrayList and
 * stores it as given, null included, with no copy.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.iv.EquipamentoPojo;

import java.util.ArrayList;

public final class EquipamentosInPojo extends InPojo {

	private ArrayList<EquipamentoPojo> equipamentos;

	/**
	 * @return the equipamentos
	 */
	public final ArrayList<EquipamentoPojo> getEquipamentos() {
		return this.equipamentos;
	}

	/**
	 * @param equipamentos the equipamentos to set
	 */
	public final void setEquipamentos(ArrayList<EquipamentoPojo> equipamentos) {
		this.equipamentos = equipamentos;
	}
}
