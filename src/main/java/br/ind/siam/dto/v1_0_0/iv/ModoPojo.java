/*
 * Names a mode and lists the remote controls under it, while each operation refers to one mode;
 * the list is kept by reference and starts as null.
 */
package br.ind.siam.dto.v1_0_0.iv;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;

import java.util.List;

public final class ModoPojo extends PojoWithFilter {

	private String nome;
	private List<ControleRemotoPojo> controlesRemotos;

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<ControleRemotoPojo> getControlesRemotos() {
		return this.controlesRemotos;
	}

	public void setControlesRemotos(List<ControleRemotoPojo> controlesRemotos) {
		this.controlesRemotos = controlesRemotos;
	}

}
