/*
 * A small bean for a naming entry with a description, a status flag and creation and change dates,
 * extending PojoWithFilter like most beans here.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class AmbienteNomenclaturaPojo extends PojoWithFilter {

	private Date	dataAlteracao;
	private Date	dataCadastro;
	private String	descricao;
	/**
	 * Boxed, so null means unset and is distinct from false.
	 */
	private Boolean	status;

	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	public final String getDescricao() {
		return this.descricao;
	}

	public final Boolean getStatus() {
		return this.status;
	}

	/**
	 * Keeps the given Date object itself, so later changes to it show through getDataAlteracao.
	 */
	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public final void setStatus(final Boolean status) {
		this.status = status;
	}
}
