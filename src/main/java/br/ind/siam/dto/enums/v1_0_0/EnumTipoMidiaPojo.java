/*
 * Lists media types by id, each with a Portuguese label, and resolves an id back to its constant.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoMidiaPojo {
	TIPO_0(0, "Tipo 0"),
	IMAGE(1, "Imagem"),
	SOUND(2, "Som"),
	VIDEO(3, "Vídeo"),
	ICON(4, "Ícone");

	/**
	 * Returns null for a null id or for any id outside 0 to 4. For example, 1 yields IMAGE.
	 */
	public static EnumTipoMidiaPojo valueOf(Integer id) {
		if (id != null) {
			for (EnumTipoMidiaPojo item : EnumTipoMidiaPojo.values()) {
				if (item.id == id) {
					return item;
				}
			}
		}
		return null;
	}

	private EnumTipoMidiaPojo(int id, String nome) {
		this.id = id;
		this.nome = nome;
	}

	private final int id;
	private final String nome;

	public final int getId() {
		return id;
	}

	/**
	 * getName gives the constant name, such as IMAGE, while getNome gives the label, such as
	 * "Imagem".
	 */
	public final String getName() {
		return super.name();
	}

	public final String getNome() {
		return nome;
	}
}
