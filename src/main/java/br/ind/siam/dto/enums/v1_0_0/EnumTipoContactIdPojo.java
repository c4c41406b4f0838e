/*
 * Names the Contact ID integrations, each with a label and an integer value running from 0 for
 * NENHUM up to 6 in declaration order. No lookup from value to constant is provided.
 */
package br.ind.siam.dto.enums.v1_0_0;

public enum EnumTipoContactIdPojo {
	NENHUM ("Nenhum",0),
	SIGMA ("Sigma",1),
	MONI ("Moni",2),
	AGORA ("AGORA",3),
	IRIS ("IRIS",4),
	SIAM ("SIAM",5),
	SITUATOR ("Situator",6);

	private final String description;
	private final int value;
	
	private EnumTipoContactIdPojo(String description, int value) {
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
