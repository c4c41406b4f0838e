/*
 * Pairs a user profile with a task and a nullable status flag; unlike its sibling pojos the class
 * is not final, though every accessor is.
 */
package br.ind.siam.dto.v1_0_0;

public class PerfilTarefaPojo extends PojoWithFilter {

	private PerfilUsuarioPojo perfilUsuario;

	private Boolean status;

	private TarefaPojo tarefa;

	public final PerfilUsuarioPojo getPerfilUsuario() {
		return perfilUsuario;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final TarefaPojo getTarefa() {
		return tarefa;
	}

	public final void setPerfilUsuario(PerfilUsuarioPojo perfilUsuario) {
		this.perfilUsuario = perfilUsuario;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final void setTarefa(TarefaPojo tarefa) {
		this.tarefa = tarefa;
	}

}
