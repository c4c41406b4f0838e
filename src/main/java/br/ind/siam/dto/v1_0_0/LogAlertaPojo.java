/*
 * Holds one alert log entry with a description, notes, an on/off status and creation and change
 * dates; every member only stores or returns its field.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class LogAlertaPojo extends PojoWithFilter {

	/**
	 * Dates are returned as the same mutable Date objects that were set, so editing one obtained
	 * through a getter changes the stored value.
	 */
	private Date dataAlteracao;
	private Date dataCadastro;
	private String descricao;
	private String observacao;
	/**
	 * Unlike LogSistemaPojo, whose getStatus always returns true, this status can be set and may
	 * be null.
	 */
	private Boolean status;

	public final Date getDataAlteracao() {

		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {

		return this.dataCadastro;
	}

	public final String getDescricao() {

		return this.descricao;
	}

	public final String getObservacao() {

		return this.observacao;
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {

		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {

		this.dataCadastro = dataCadastro;
	}

	public final void setDescricao(final String descricao) {

		this.descricao = descricao;
	}

	public final void setObservacao(final String observacao) {

		this.observacao = observacao;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}
}
