/*
 * Describes an access profile: name, nullable status flag, creation and change dates and an
 * Integer array of user types, each stored and returned by reference.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class PerfilAcessoPojo extends PojoWithFilter {

	private Date dataAlteracao;

	private Date dataCadastro;

	private String nome;

	private Boolean status;

	/**
	 * The array is the caller's own; elements may be null since the type is Integer, and nothing
	 * checks their values.
	 */
	private Integer[] tipoUsuario;

	public final Date getDataAlteracao() {
		return dataAlteracao;
	}

	public final Date getDataCadastro() {
		return dataCadastro;
	}

	public final String getNome() {
		return nome;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final Integer[] getTipoUsuario() {
		return tipoUsuario;
	}

	public final void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setNome(String nome) {
		this.nome = nome;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final void setTipoUsuario(Integer[] tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

}
