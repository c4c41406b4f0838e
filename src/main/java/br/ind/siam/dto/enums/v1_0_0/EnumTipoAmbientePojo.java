/*
 * Lists the kinds of environment, each with a display label and a long code, and resolves a code
 * back to its constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoAmbientePojo{
	PUBLICO("Público", 0x0L),
	PRIVADO("Privado", 0x1L),
	RESERVADO("Reservável", 0x2L),
	PRINCIPAL("Principal", 0x3L);
	private final String description;
	private final long value;
	
	/**
	 * Overloads the built-in name-based valueOf(String) with a linear scan on the code. For
	 * example, 2 gives RESERVADO, and a code with no match, such as 4, returns null.
	 */
	public static final EnumTipoAmbientePojo valueOf(long value){
		EnumTipoAmbientePojo result = null;
		for (EnumTipoAmbientePojo item : EnumTipoAmbientePojo.values()) {
			if(item.value == value){
				return item;
			}
		}
		return result;
	}

	private EnumTipoAmbientePojo(String description, long value) {
		this.description = description;
		this.value = value;
	}

	public final String getDescription() {
		return description;
	}

	public final long getValue() {
		return value;
	}
}
