/*
 * Carries a schedule entry with a name, a nullable status flag and creation and change dates; the
 * Dates are stored and returned by reference, so changing a returned Date changes this object.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class PerfilAcessoAgendamentoPojo extends PojoWithFilter {

	private Date dataAlteracao;

	private Date dataCadastro;

	private String nome;

	private Boolean status;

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

}
