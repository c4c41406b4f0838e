/*
 * Holds a list of EquipamentoPojo on top of OutPojo, with three static factories that build an
 * instance preset to AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA, AUTENTICACAO_REQUERIDA or
 * XML_INVALIDO through the status constructor.
 */
package br.ind.siam.dto.ws.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.iv.EquipamentoPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

public final class EquipamentosOutPojo extends OutPojo {

	public static final EquipamentosOutPojo autenticacaoDeSegundoNivelRequerida() {
		return new EquipamentosOutPojo(FinalStatus.AUTENTICACAO_DE_SEGUNDO_NIVEL_REQUERIDA);
	}

	public static final EquipamentosOutPojo autenticacaoRequerida() {
		return new EquipamentosOutPojo(FinalStatus.AUTENTICACAO_REQUERIDA);
	}

	public static final EquipamentosOutPojo xmlInvalido() {
		return new EquipamentosOutPojo(FinalStatus.XML_INVALIDO);
	}

	private ArrayList<EquipamentoPojo> equipamentos;

	public EquipamentosOutPojo() {
		super();
	}

	/**
	 * The status goes straight to OutPojo; equipamentos stays null.
	 */
	public EquipamentosOutPojo(FinalStatus mErr) {
		super(mErr);
	}

	/**
	 * @return the equipamentos
	 */
	public final ArrayList<EquipamentoPojo> getEquipamentos() {
		return this.equipamentos;
	}

	/**
	 * @param equipamentos the equipamentos to set
	 */
	public final void setEquipamentos(List<EquipamentoPojo> equipamentos) {
		// Accepts any List: null and ArrayList keep the caller's reference, while other lists are
		// copied so the field can stay an ArrayList.
		this.equipamentos = equipamentos == null || equipamentos instanceof ArrayList ? (ArrayList<EquipamentoPojo>) equipamentos : new ArrayList<EquipamentoPojo>(equipamentos);
	}

}
