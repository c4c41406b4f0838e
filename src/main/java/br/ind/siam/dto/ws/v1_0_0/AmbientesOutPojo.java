/*
 * Carries the environments response: an OutPojo status and a list of AmbientePojo. Error replies
 * come from four static factories that set only a FinalStatus and leave the list null. Data
 * replies are filled through setAmbientes after construction.
 */
package br.ind.siam.dto.ws.v1_0_0;

import br.ind.siam.dto.v1_0_0.AmbientePojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO com assinatura de WebService para devolver dados de Ambientes
 *
 */
public final class AmbientesOutPojo extends OutPojo {

	/*
	 * ATTRIBUTES
	 */

	private ArrayList<AmbientePojo> ambientes;

	/*
	 * CONSTRUCTORS
	 */

	public AmbientesOutPojo() {
		super();
	}

	public AmbientesOutPojo(FinalStatus status) {
		super(status);
	}

	public static final AmbientesOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new AmbientesOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}


	public static final AmbientesOutPojo autenticacaoRequerida() {
		return new AmbientesOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final AmbientesOutPojo usuarioInvalido() {
		return new AmbientesOutPojo(FinalStatus.USUARIO_INVALIDO);
	}

	public static final AmbientesOutPojo xmlInvalido() {
		return new AmbientesOutPojo(FinalStatus.XML_INVALIDO);
	}

	/*
	 * GETTERS & SETTERS
	 */

	public final ArrayList<AmbientePojo> getAmbientes() {
		return ambientes;
	}

	/**
	 * Normalizes any List to an ArrayList. Null and ArrayList arguments are kept as the same
	 * object, while e.g. an immutable List of 2 items becomes a new mutable ArrayList of those 2
	 * items.
	 */
	public final void setAmbientes(List<AmbientePojo> ambientes) {
		this.ambientes = ambientes == null || ambientes instanceof ArrayList ? (ArrayList<AmbientePojo>) ambientes : new ArrayList<AmbientePojo>(ambientes);
	}

}
