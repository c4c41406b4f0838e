package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.PerfilAcessoPojo;

import java.util.ArrayList;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações com perfis de acesso
 */
public final class PerfisAcessoInPojo extends InPojo {

	/** perfisAcesso */
	private ArrayList<PerfilAcessoPojo> perfisAcesso;

	/**
	 * Returns the stored list itself, which is null when nothing was set.
	 */
	public final ArrayList<PerfilAcessoPojo> getPerfisAcesso() {
		return perfisAcesso;
	}

	/**
	 * Stores the caller's list without copying it.
	 */
	public final void setPerfisAcesso(ArrayList<PerfilAcessoPojo> perfisAcesso) {
		this.perfisAcesso = perfisAcesso;
	}
}
