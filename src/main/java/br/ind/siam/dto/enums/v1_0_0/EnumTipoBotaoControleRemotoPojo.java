/*
 * Describes remote-control buttons, each with a numeric value, a label and two hex code strings,
 * one for each remote model.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoBotaoControleRemotoPojo {
	/**
	 * NENHUM carries null for its label and for both codes, so every getter except getValue
	 * returns null for it.
	 */
	NENHUM (0x00, null, null, null),
	BUTTON_1 (0x01, "Botão 1", "0x02", "0x07"),
	BUTTON_2 (0x02, "Botão 2", "0x04", "0x08"),
	/**
	 * Only BUTTON_1 and BUTTON_2 have an old-model code, so getCodeOldModel returns null for
	 * buttons 3 to 5.
	 */
	BUTTON_3 (0x03, "Botão 3", "0x08", null),
	BUTTON_4 (0x04, "Botão 4", "0x01", null),
	BUTTON_5 (0x05, "Botão 5", "0x06", null);
	private final int value;
	private final String description;
	/**
	 * Codes are kept as hex text such as "0x02", not as numbers, so callers must parse them.
	 */
	private final String codeNewModel;
	private final String codeOldModel;

	private EnumTipoBotaoControleRemotoPojo(int value, String description,
			String codeNewModel, String codeOldModel) {
		this.value = value;
		this.description = description;
		this.codeNewModel = codeNewModel;
		this.codeOldModel = codeOldModel;
	}

	public final String getCodeNewModel() {
		return codeNewModel;
	}

	public final String getCodeOldModel() {
		return codeOldModel;
	}

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
