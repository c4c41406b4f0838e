/*
 * Lists access-key kinds, each with a numeric value, a label and a code string. The values 0x00 to
 * 0x0E follow declaration order, so each one equals ordinal().
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoChaveAcessoPojo {
	LEITORA(0x00, "RFID Hitag 2", "0x48"),
	SENHA(0x01, "Senha", "0x4B"),
	CONTROLE_REMOTO(0x02, "Controle Remoto", "0x47"),
	/**
	 * Several kinds share the code "0x00" (INDEFINIDO, TIPO_6, TIPO_7, TIPO_9 and RFID_SENHA), and
	 * BIOMETRIA and RFID_WIEGAND share "0x57", so a code does not identify a single constant.
	 */
	INDEFINIDO(0x03, "Indefinido", "0x00"),
	RFID_HITAG_1(0x04, "RFID Hitag 1", "0x68"),
	BIOMETRIA(0x05, "Biometria", "0x57"),
	TIPO_6(0x06, "Tipo 6", "0x00"),
	TIPO_7(0x07, "Tipo 7", "0x00"),
	RFID_WIEGAND(0x08, "RFID Wiegand", "0x57"),
	TIPO_9(0x09, "Tipo 9", "0x00"),
	CHAVE_VIRTUAL(0x0A, "Chave WEB", "0x76"),
	RFID_SENHA(0x0B, "RFID + Senha", "0x00"),
	/**
	 * The QR code and Bluetooth codes hold two comma-separated hex values in one string, so
	 * callers that split the code must allow for more than one part.
	 */
	QRCODE_ESTATICO(0x0C, "QRCODE Estático", "0x51, 0x01"),
	QRCODE_DINAMICO(0x0D, "QRCODE Dinâmico", "0x51, 0x02"),
	BLUETOOTH(0x0E, "Bluetooth", "0x42, 0x01");

	private EnumTipoChaveAcessoPojo(int value, String description, String code) {
		this.value = value;
		this.description = description;
		this.code = code;
	}

	private final int value;
	private final String description;
	private final String code;

	public final String getCode() {
		return code;
	}

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
