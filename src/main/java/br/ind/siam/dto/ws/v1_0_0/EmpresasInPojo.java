package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.EmpresaPojo;
import br.ind.siam.dto.v1_0_0.InOutPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;

/**
 * DTO para que o cliente passe os dados necessarios para as
 * operações de busca, criação e exclusão de empresas
 */
public final class EmpresasInPojo extends InPojo {

	/** empresas */
	private ArrayList<EmpresaPojo> empresas;

	/**
	 * empty, zero-argument constructor.
	 */
	public EmpresasInPojo() {
		super();
	}

	/**
	 * Creates a new {@link InPojo} filling the following fields:
	 * {@link #login} and {@link #senha}
	 * @param login {@link InPojo#login}
	 * @param senha {@link InPojo#senha}
	 */
	public EmpresasInPojo(String login, String senha) {
		super(login, senha);
	}

	/**
	 * Getter for {@link #empresas} 
	 */
	public final ArrayList<EmpresaPojo> getEmpresas() {
		return empresas;
	}

	/**
	 * Returns whatever the shared helper decides from the current list, and a null list is passed
	 * to it as is.
	 */
	public final boolean isForDelete() {
		return InOutPojo.isForDelete(empresas);
	}

	/**
	 * Uses the same helper as isForDelete, so both flags follow what the list holds at the moment
	 * of the call.
	 */
	public final boolean isForInsert() {
		return InOutPojo.isForInsert(empresas);
	}
	
	/**
	 * Setter for {@link #empresas} 
	 * @param empresas the empresas to set
	 */
	public final void setEmpresas(ArrayList<EmpresaPojo> empresas) {
		this.empresas = empresas;
	}
}
