package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.PerfilTarefaPojo;

import java.util.ArrayList;

/**
 * DTO que representa o conjunto de perfis de tarefa
 * utilizados no WS
 */
public final class PerfisTarefaInPojo extends InPojo {

	/** perfisTarefa */
	private ArrayList<PerfilTarefaPojo> perfisTarefa;

	/**
	 * Null until set, and the same list object is shared with the caller.
	 */
	public final ArrayList<PerfilTarefaPojo> getPerfisTarefa() {
		return perfisTarefa;
	}

	public final void setPerfisTarefa(ArrayList<PerfilTarefaPojo> perfisTarefa) {
		this.perfisTarefa = perfisTarefa;
	}
}
