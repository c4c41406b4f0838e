/*
 * Root of the pojo types: holds a nullable Integer id and a desvincularDaLista flag, and fixes
 * toString to IntrospectionUtils for every subclass.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.utils.IntrospectionUtils;

public abstract class Pojo {
	
	/**
	 * Matches the name of the id field below.
	 */
	public static final String _id = "id";
	
	private Boolean desvincularDaLista;
	
	private Integer id;
	
	public Pojo() {
		this(null);
	}
	
	public Pojo(Integer id) {
		this.id = id;
	}
	
	public final Boolean getDesvincularDaLista() {
		return desvincularDaLista;
	}

	public final Integer getId() {
		return id;
	}

	public final void setDesvincularDaLista(Boolean desvincularDaLista) {
		this.desvincularDaLista = desvincularDaLista;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	@Override
	public final String toString() {
		return IntrospectionUtils.toString(this);
	}
	
}
