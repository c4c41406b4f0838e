/*
 * Holds a web-page request for environments: InPojo credentials plus a list of AmbientePojo.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AmbientePojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebPage para receber dados de Ambientes
 *
 */
public final class AmbientesInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AmbientePojo> ambientes;

	/*
	 * CONSTRUCTORS
	 */

	public AmbientesInPojo() {
		// Delegates to the credentials constructor with null for both user and password.
		this(null, null);
	}

	public AmbientesInPojo(String usuario, String senha) {
		super(usuario, senha);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AmbientePojo> getAmbientes() {
		return ambientes;
	}

	/**
	 * Null or an ArrayList is stored by reference, and other lists are copied into a new
	 * ArrayList.
	 */
	public final void setAmbientes(List<AmbientePojo> ambientes) {
		this.ambientes = ambientes == null || ambientes instanceof ArrayList ? (ArrayList<AmbientePojo>) ambientes : new ArrayList<AmbientePojo>(ambientes);
	}

}
