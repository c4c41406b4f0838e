package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.PerfilAcessoAgendamentoPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações com agendamentos de perfis de acesso
 */
public final class PerfilAcessoAgendamentosInPojo extends InPojo {

	/** perfilAcessoAgendamentos */
	private ArrayList<PerfilAcessoAgendamentoPojo> perfilAcessoAgendamentos;

	/**
	 * Getter for {@link #perfilAcessoAgendamentos} 
	 */
	public final ArrayList<PerfilAcessoAgendamentoPojo> getPerfilAcessoAgendamentos() {
		// Returns the held list by reference, or null when it was never set. No default empty list
		// is created.
		return perfilAcessoAgendamentos;
	}

	/**
	 * Setter for {@link #perfilAcessoAgendamentos} 
	 * @param perfilAcessoAgendamentos the perfilAcessoAgendamentos to set
	 */
	public final void setPerfilAcessoAgendamentos(List<PerfilAcessoAgendamentoPojo> perfilAcessoAgendamentos) {
		this.perfilAcessoAgendamentos = perfilAcessoAgendamentos == null || perfilAcessoAgendamentos instanceof ArrayList ? (ArrayList<PerfilAcessoAgendamentoPojo>) perfilAcessoAgendamentos : new ArrayList<PerfilAcessoAgendamentoPojo>(perfilAcessoAgendamentos);
	}
}
