package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PerfilTarefaPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO que representa o conjunto de perfis de tarefa
 * utilizados no WS
 */
public final class PerfisTarefaOutPojo extends OutPojo {

	/** perfisTarefa */
	private ArrayList<PerfilTarefaPojo> perfisTarefa;

	/**
	 * Each call makes a new status-only reply, and perfisTarefa stays null.
	 */
	public static final PerfisTarefaOutPojo autenticacaoRequerida() {
		return new PerfisTarefaOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final PerfisTarefaOutPojo xmlInvalido() {
		return new PerfisTarefaOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public PerfisTarefaOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link PerfisTarefaOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public PerfisTarefaOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #perfisTarefa} 
	 */
	public final ArrayList<PerfilTarefaPojo> getPerfisTarefa() {
		return perfisTarefa;
	}

	public final void setPerfisTarefa(List<PerfilTarefaPojo> perfisTarefa) {
		this.perfisTarefa = perfisTarefa == null || perfisTarefa instanceof ArrayList ? (ArrayList<PerfilTarefaPojo>) perfisTarefa : new ArrayList<PerfilTarefaPojo>(perfisTarefa);
	}
}
