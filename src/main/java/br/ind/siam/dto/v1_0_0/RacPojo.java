/*
 * Holds a description, creation and change dates and two nullable Boolean flags, status and
 * idbmMais, with accessors that only store and return references.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class RacPojo extends PojoWithFilter {

	private Date dataAlteracao;

	private Date dataCadastro;

	private String descricao;

	/**
	 * Boolean rather than boolean, so an unset value reads back as null, not false.
	 */
	private Boolean idbmMais;

	private Boolean status;

	public final Date getDataAlteracao() {
		return dataAlteracao;
	}

	public final Date getDataCadastro() {
		return dataCadastro;
	}

	public final String getDescricao() {
		return descricao;
	}

	public final Boolean getIdbmMais() {
		return idbmMais;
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

	public final void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public final void setIdbmMais(Boolean idbmMais) {
		this.idbmMais = idbmMais;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

}
