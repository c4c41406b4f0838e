package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

public final class ModeloPojo extends PojoWithFilter {

	private String nome;

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
