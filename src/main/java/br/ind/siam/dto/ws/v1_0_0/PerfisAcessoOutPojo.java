package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.PerfilAcessoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações com perfis de acesso
 */
public final class PerfisAcessoOutPojo extends OutPojo {

	/** perfisAcesso */
	private ArrayList<PerfilAcessoPojo> perfisAcesso;

	/**
	 * Creates a new instance on each call with only the status set and perfisAcesso null.
	 */
	public static final PerfisAcessoOutPojo autenticacaoRequerida() {
		return new PerfisAcessoOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}
	
	public static final PerfisAcessoOutPojo xmlInvalido() {
		return new PerfisAcessoOutPojo(FinalStatus.XML_INVALIDO);
	}
	
	/**
	 * empty, zero-argument constructor.
	 */
	public PerfisAcessoOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link PerfisAcessoOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public PerfisAcessoOutPojo(FinalStatus status) {
		super(status);
	}

	public final ArrayList<PerfilAcessoPojo> getPerfisAcesso() {
		return perfisAcesso;
	}

	public final void setPerfisAcesso(List<PerfilAcessoPojo> perfisAcesso) {
		this.perfisAcesso = perfisAcesso == null || perfisAcesso instanceof ArrayList ? (ArrayList<PerfilAcessoPojo>) perfisAcesso : new ArrayList<PerfilAcessoPojo>(perfisAcesso);
	}
}
