/*
 * Holds a list of ModeloPojo on top of OutPojo, plus static factories that build an instance
 * carrying AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, AUTENTICACAO_REQUERIDA or XML_INVALIDO.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.ModeloPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ModelosOutPojo extends OutPojo {

	public static final ModelosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ModelosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ModelosOutPojo autenticacaoRequerida() {
		return new ModelosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final ModelosOutPojo xmlInvalido() {
		return new ModelosOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<ModeloPojo> modelos;

	public ModelosOutPojo() {
		super();
	}

	/**
	 * The status is given to OutPojo unchanged; modelos is left null.
	 */
	public ModelosOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the modelos
	 */
	public final ArrayList<ModeloPojo> getModelos() {
		return this.modelos;
	}

	/**
	 * @param modelos the modelos to set
	 */
	public final void setModelos(List<ModeloPojo> modelos) {
		// Keeps null or an ArrayList by reference and copies any other List, so the getter's
		// ArrayList return type always holds.
		this.modelos = modelos == null || modelos instanceof ArrayList ? (ArrayList<ModeloPojo>) modelos : new ArrayList<ModeloPojo>(modelos);
	}

}
