/*
 * A small bean pairing an arn string with a usuario reference, a status flag and creation and
 * change dates.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class ArnPojo extends PojoWithFilter {

	/**
	 * Kept as a raw String; no format or emptiness check is made here.
	 */
	private String		arn;
	private Date		dataAlteracao;
	private Date		dataCadastro;
	private Boolean		status;
	private UsuarioPojo	usuario;

	public final String getArn() {
		return this.arn;
	}

	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	public final Boolean getStatus() {
		return this.status;
	}

	public final UsuarioPojo getUsuario() {
		return this.usuario;
	}

	public final void setArn(final String arn) {
		this.arn = arn;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	/**
	 * Stores the reference as given, so the same UsuarioPojo may be shared with other beans such
	 * as AlertaPojo.
	 */
	public final void setUsuario(final UsuarioPojo usuario) {
		this.usuario = usuario;
	}
}
