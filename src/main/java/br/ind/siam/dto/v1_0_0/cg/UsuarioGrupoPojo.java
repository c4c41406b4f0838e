/*
 * Models a named user group holding its users and the group controls that reference it. The list
 * setters keep the caller's list itself, so later changes to that list show through the getters.
 */
package br.ind.siam.dto.v1_0_0.cg;

import br.ind.siam.dto.v1_0_0.PojoWithFilter;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;

import java.util.List;

public final class UsuarioGrupoPojo extends PojoWithFilter {

	private String nome;
	private List<UsuarioPojo> usuarios;
	private List<ControleGrupoPojo> controlesGrupos;

	public UsuarioGrupoPojo() {
	}

	/**
	 * Hands the identifier to the base class.
	 */
	public UsuarioGrupoPojo(Integer id) {
		super(id);
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<UsuarioPojo> getUsuarios() {
		return this.usuarios;
	}

	public void setUsuarios(List<UsuarioPojo> usuarios) {
		this.usuarios = usuarios;
	}

	public List<ControleGrupoPojo> getControlesGrupos() {
		return this.controlesGrupos;
	}

	public void setControlesGrupos(List<ControleGrupoPojo> controlesGrupos) {
		this.controlesGrupos = controlesGrupos;
	}
}
