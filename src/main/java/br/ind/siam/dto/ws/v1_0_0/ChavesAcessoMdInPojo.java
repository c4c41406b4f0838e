/*
 * Holds a request carrying a list of ChaveAcessoMdPojo with InPojo credentials. It is built empty
 * or from a user and password, then filled by setChavesAcessoMd or addChavesAcessoMd.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.ChaveAcessoMdPojo;
import br.ind.siam.dto.v1_0_0.InPojo;

import java.util.ArrayList;
import java.util.List;

public final class ChavesAcessoMdInPojo extends InPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<ChaveAcessoMdPojo> chavesAcessoMd;

	/*
	 * CONSTRUCTORS
	 */

	public ChavesAcessoMdInPojo() {
		this(null, null);
	}

	public ChavesAcessoMdInPojo(String usuario, String senha) {
		super(usuario, senha);
	}

	/*
	 * METHODS
	 */

	public final void addChavesAcessoMd(ChaveAcessoMdPojo... chavesAcessoMd) {
		// The list is created on the first add, so a call with no items leaves it empty but
		// non-null. A null varargs array throws in the loop.
		if (this.chavesAcessoMd == null)
			this.chavesAcessoMd = new ArrayList<ChaveAcessoMdPojo>();
		for (ChaveAcessoMdPojo o : chavesAcessoMd)
			this.chavesAcessoMd.add(o);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<ChaveAcessoMdPojo> getChavesAcessoMd() {
		return chavesAcessoMd;
	}

	public final void setChavesAcessoMd(List<ChaveAcessoMdPojo> chavesAcessoMd) {
		this.chavesAcessoMd = chavesAcessoMd == null || chavesAcessoMd instanceof ArrayList ? (ArrayList<ChaveAcessoMdPojo>) chavesAcessoMd : new ArrayList<ChaveAcessoMdPojo>(chavesAcessoMd);
	}

}
