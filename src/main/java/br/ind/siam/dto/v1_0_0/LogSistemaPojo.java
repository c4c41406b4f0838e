/*
 * Holds one system log entry: the command involved, a description, notes and dates. It has no
 * status field; getStatus answers from code alone. The object therefore offers the same status
 * getter as LogAlertaPojo, but the value cannot vary.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class LogSistemaPojo extends PojoWithFilter {

	private String comando;
	private Date dataAlteracao;
	private Date dataCadastro;
	private String descricao;
	private String observacao;

	public final String getComando() {

		return this.comando;
	}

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

	// Não é possível alterar o status de um log do sistema (sempre true)
	public final Boolean getStatus() {

		// A constant with no backing field or setter, so nothing can change what this returns.
		return true;
	}

	public final void setComando(final String comando) {

		this.comando = comando;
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
}
