package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PerfilAcessoAgendamentoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com agendamentos de perfis de acesso
 */
public final class PerfilAcessoAgendamentosOutPojo extends OutPojo {

	/** perfilAcessoAgendamentos */
	private ArrayList<PerfilAcessoAgendamentoPojo> perfilAcessoAgendamentos;

	/**
	 * Builds a new reply with only the status filled. perfilAcessoAgendamentos stays null, so
	 * clients get no empty list on this path.
	 */
	public static final PerfilAcessoAgendamentosOutPojo autenticacaoRequerida(){
        return new PerfilAcessoAgendamentosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
    }
	
	public static final PerfilAcessoAgendamentosOutPojo xmlInvalido(){
        return new PerfilAcessoAgendamentosOutPojo(FinalStatus.XML_INVALIDO);
    }
	
	/**
	 * empty, zero-argument constructor.
	 */
	public PerfilAcessoAgendamentosOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link PerfilAcessoAgendamentosOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public PerfilAcessoAgendamentosOutPojo(FinalStatus status) {
		super(status);
	}

	/**
	 * Getter for {@link #perfilAcessoAgendamentos} 
	 * @return the perfilAcessoAgendamentos
	 */
	public final ArrayList<PerfilAcessoAgendamentoPojo> getPerfilAcessoAgendamentos() {
		// Returns a reference to the stored list, not a copy.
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
