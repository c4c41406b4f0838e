/*
 * Lists notification channels, each with an integer value and a label, and resolves a value back
 * to its channel.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoNotificacaoPojo {
	EMAIL(0, "E-mail"),
	/**
	 * Values are not in declaration order: PUSH has value 3 but ordinal 1, so ordinal() cannot
	 * stand in for getValue().
	 */
	PUSH(3, "Push notification"),
	RELATORIO(2, "Relatórios"),
	SMS(1, "SMS");

	/**
	 * Scans by value, so valueOf(3) returns PUSH, and an unknown value such as 4 returns null.
	 */
	public static final EnumTipoNotificacaoPojo valueOf(int value) {
		for (EnumTipoNotificacaoPojo notificacao : EnumTipoNotificacaoPojo.values()) {
			if (notificacao.getValue() == value) {
				return notificacao;
			}
		}

		return null;
	}

	private final int value;

	private final String description;

	private EnumTipoNotificacaoPojo(int value, String description) {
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
