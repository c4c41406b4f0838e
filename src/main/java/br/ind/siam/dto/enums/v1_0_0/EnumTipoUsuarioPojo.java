/*
 * Lists user types, each with a Portuguese label and an integer value from 0 to 10 that follows
 * declaration order. No lookup from value to constant is provided.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoUsuarioPojo {
	TODOS("Todos", 0),
	ADMINISTRADOR("Administrador", 1),
	PERMANENTE("Permanente", 2),
	RECEPCAO("Recepção", 3),
	MANUTENCAO("Manutenção", 4),
	/**
	 * The label reads only "Autorizado" although the constant name also covers dependents, so
	 * labels and names do not always match.
	 */
	AUTORIZADO_OU_DEPENDENTE("Autorizado", 5),
	VISITANTE("Visitante", 6),
	PRESTADOR_SERVICO("Prestador de Serviço", 7),
	CONVIDADO("Convidado", 8),
	SINDICO("Síndico", 9),
	EMPRESA_PRESTADORA_SERVICO("Empresa Prestadora de Serviço", 10);

	private final String description;
	private final int value;

	private EnumTipoUsuarioPojo(String description, int value) {
		this.description = description;
		this.value = value;
	}

	public final String getDescription() {
		return description;
	}

	public final int getValue() {
		return value;
	}
}
