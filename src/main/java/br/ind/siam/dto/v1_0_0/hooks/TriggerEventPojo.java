/*
 * Names a trigger event and gives it a description text.
 */
package br.ind.siam.dto.v1_0_0.hooks;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

public final class TriggerEventPojo extends PojoWithFilter {

	/**
	 * The constants repeat the field names as strings; renaming a field does not update them.
	 */
	public static final String _name = "name";
	public static final String _doc = "doc";
	private String name;
	private String doc;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDoc() {
		return this.doc;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

}
