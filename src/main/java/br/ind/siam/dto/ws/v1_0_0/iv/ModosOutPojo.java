/*
 * Holds a list of ModoPojo on top of OutPojo; three static factories return instances preset with
 * AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, AUTENTICACAO_REQUERIDA or XML_INVALIDO.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.ModoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ModosOutPojo extends OutPojo {

	public static final ModosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ModosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ModosOutPojo autenticacaoRequerida() {
		return new ModosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final ModosOutPojo xmlInvalido() {
		return new ModosOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<ModoPojo> modos;

	public ModosOutPojo() {
		super();
	}

	/**
	 * Passes the status on to OutPojo and leaves modos null.
	 */
	public ModosOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the modos
	 */
	public final ArrayList<ModoPojo> getModos() {
		return modos;
	}

	/**
	 * @param modos the modos to set
	 */
	public final void setModos(List<ModoPojo> modos) {
		// Null and ArrayList arguments are shared with the caller, while any other List is copied
		// into a fresh ArrayList.
		this.modos = modos == null || modos instanceof ArrayList ? (ArrayList<ModoPojo>) modos : new ArrayList<ModoPojo>(modos);
	}

}
