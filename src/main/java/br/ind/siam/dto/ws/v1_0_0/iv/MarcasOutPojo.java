/*
 * Holds a list of MarcaPojo on top of OutPojo; three static factories return instances already set
 * to AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, AUTENTICACAO_REQUERIDA or XML_INVALIDO.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.MarcaPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class MarcasOutPojo extends OutPojo {

	public static final MarcasOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new MarcasOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final MarcasOutPojo autenticacaoRequerida() {
		return new MarcasOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final MarcasOutPojo xmlInvalido() {
		return new MarcasOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<MarcaPojo> marcas;

	public MarcasOutPojo() {
		super();
	}

	/**
	 * Only the status is passed on to OutPojo; marcas remains null.
	 */
	public MarcasOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the marcas
	 */
	public final ArrayList<MarcaPojo> getMarcas() {
		return this.marcas;
	}

	/**
	 * @param marcas the marcas to set
	 */
	public final void setMarcas(List<MarcaPojo> marcas) {
		// A null or ArrayList argument is stored as the same object, so caller edits show through;
		// any other List is copied into a new ArrayList.
		this.marcas = marcas == null || marcas instanceof ArrayList ? (ArrayList<MarcaPojo>) marcas : new ArrayList<MarcaPojo>(marcas);
	}

}
