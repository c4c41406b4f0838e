/*
 * Names three automation action kinds by Integer id and resolves an id back to its constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoAutomacaoAcaoPojo {
	TYPE_ALARM (2),
	TYPE_DEVICE_STATUS(3),
	TYPE_COMMAND(4);

	private EnumTipoAutomacaoAcaoPojo(Integer id) {
		this.id = id;
	}

	/**
	 * Returns null for a null id or for any id outside 2 to 4. The id is unboxed for the
	 * comparison, so 3 yields TYPE_DEVICE_STATUS.
	 */
	public static EnumTipoAutomacaoAcaoPojo valueOf(Integer id) {
		if (id != null) {
			for (EnumTipoAutomacaoAcaoPojo item : EnumTipoAutomacaoAcaoPojo.values()) {
				if (item.id.intValue() == id) {
					return item;
				}
			}
		}
		return null;
	}

	private final Integer id;

	public final Integer getId() {
		return id;
	}

	/**
	 * Returns the constant name, such as TYPE_COMMAND, through getter-style access.
	 */
	public final String getName() {
		return super.name();
	}
}
