/*
 * Describes a Portaria with name, ordem, status and dates, its steps as PortariaPassoPojo objects
 * and the UsuarioPojo list linked to it; every accessor stores or returns the reference unchanged.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

public final class PortariaPojo extends PojoWithFilter {

	private Date dataAlteracao;

	private Date dataCadastro;

	private String nome;

	private Integer ordem;

	/**
	 * List position and each step's ordem are kept separately, and this class reconciles neither
	 * with the other.
	 */
	private List<PortariaPassoPojo> passos;

	private Boolean status;

	/**
	 * Null and an empty list are different states here; no default list is created.
	 */
	private List<UsuarioPojo> usuarios;

	public final Date getDataAlteracao() {
		return dataAlteracao;
	}

	public final Date getDataCadastro() {
		return dataCadastro;
	}

	public final String getNome() {
		return nome;
	}

	public final Integer getOrdem() {
		return ordem;
	}

	public final List<PortariaPassoPojo> getPassos() {
		return passos;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final List<UsuarioPojo> getUsuarios() {
		return usuarios;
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

	public final void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	public final void setPassos(List<PortariaPassoPojo> passos) {
		this.passos = passos;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final void setUsuarios(List<UsuarioPojo> usuarios) {
		this.usuarios = usuarios;
	}

}
