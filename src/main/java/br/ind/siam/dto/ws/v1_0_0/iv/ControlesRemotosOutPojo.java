/*
 * Holds a list of ControleRemotoPojo on top of OutPojo; static factories return an instance preset
 * with OPERACAO_INVALIDA, XML_INVALIDO or AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, and the list
 * stays null until the setter is called.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.ControleRemotoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class ControlesRemotosOutPojo extends OutPojo {

	public static ControlesRemotosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new ControlesRemotosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final ControlesRemotosOutPojo operacaoInvalida() {
		return new ControlesRemotosOutPojo(FinalStatus.OPERACAO_INVALIDA);
	}

	public static final ControlesRemotosOutPojo xmlInvalido() {
		return new ControlesRemotosOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<ControleRemotoPojo> controlesRemotos;

	public ControlesRemotosOutPojo() {
		super();
	}

	/**
	 * The status is handed straight to OutPojo; controlesRemotos is not touched here.
	 */
	public ControlesRemotosOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the controlesRemotos
	 */
	public final ArrayList<ControleRemotoPojo> getControlesRemotos() {
		return this.controlesRemotos;
	}

	/**
	 * @param controlesRemotos the controlesRemotos to set
	 */
	public final void setControlesRemotos(List<ControleRemotoPojo> controlesRemotos) {
		// Null or an ArrayList is stored by reference and any other List is copied, so the field
		// is only ever an ArrayList or null and the getter needs no cast.
		this.controlesRemotos = controlesRemotos == null || controlesRemotos instanceof ArrayList ? (ArrayList<ControleRemotoPojo>) controlesRemotos : new ArrayList<ControleRemotoPojo>(controlesRemotos);
	}
}
