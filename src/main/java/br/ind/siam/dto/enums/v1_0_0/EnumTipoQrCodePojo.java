/*
 * Tells static QR codes (value 0) from dynamic ones (value 1), each with a Portuguese label. There
 * is no lookup from value back to constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoQrCodePojo {
	ESTATICO("Estático", 0x0),
	DINAMICO("Dinâmico", 0x1);

	private EnumTipoQrCodePojo(String description, int value) {
		this.description = description;
		this.value = value;
	}

	private final String description;
	private final int value;

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
