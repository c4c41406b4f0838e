package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.EmpresaPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO para que o servidor devolva os dados necessarios para as
 * operações de busca, criação e exclusão de empresas
 */
public final class EmpresasOutPojo extends OutPojo {

	/** empresas */
	private ArrayList<EmpresaPojo> empresas;
	
	/**
	 * Each factory below builds a new reply that carries only a status, and the empresas list
	 * stays null.
	 */
	public static EmpresasOutPojo autenticacaoRequerida(){
        return new EmpresasOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
    }
    
	public static EmpresasOutPojo operacaoCriacaoInvalida(){
        return new EmpresasOutPojo(FinalStatus.OPERACAO_CRIACAO_INVALIDA);
    }
    
	public static EmpresasOutPojo operacaoExclusaoInvalida(){
        return new EmpresasOutPojo(FinalStatus.OPERACAO_EXCLUSAO_INVALIDA);
    }
    
	public static final EmpresasOutPojo xmlInvalido(){
        return new EmpresasOutPojo(FinalStatus.XML_INVALIDO);
    }
	
	/**
	 * empty, zero-argument constructor.
	 */
	public EmpresasOutPojo() {
		super();
	}

	/**
	 * Creates a new {@link EmpresasOutPojo} with the 
	 * {@link #status} field contained in the argument.
	 * @param status The {@link #status} field
	 */
	public EmpresasOutPojo(FinalStatus status) {
		super(status);
	}

	public final ArrayList<EmpresaPojo> getEmpresas() {
		return empresas;
	}

	/**
	 * Setter for {@link #empresas} 
	 * @param empresas the empresas to set
	 */
	public final void setEmpresas(List<EmpresaPojo> empresas) {
		this.empresas = empresas == null || empresas instanceof ArrayList ? (ArrayList<EmpresaPojo>) empresas : new ArrayList<EmpresaPojo>(empresas);
	}
}
