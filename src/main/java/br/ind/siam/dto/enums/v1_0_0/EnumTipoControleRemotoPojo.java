/*
 * Distinguishes the two remote-control models by integer value, 0 for the new model and 1 for the
 * old, each with a Portuguese label.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoControleRemotoPojo {
	NEW_MODEL(0, "Novo"),
	OLD_MODEL(1, "Antigo");
	private final int value;
	private final String description;
	private EnumTipoControleRemotoPojo(int value, String description) {
		this.value = value;
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
