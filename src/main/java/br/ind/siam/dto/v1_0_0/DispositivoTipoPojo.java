/*
 * Describes a device type: its code, a constant name, description, dates and status, plus lists of
 * the commands and states tied to it. The nested enum gives a fixed set of constant names. The
 * instance fields are plain storage whose getters return the same references the setters received.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;
import java.util.List;

public final class DispositivoTipoPojo extends PojoWithFilter {

	/**
	 * Fixed set of names a device type can carry; valueOf on this enum throws
	 * IllegalArgumentException for any other text.
	 */
	public static enum DispositivoTipoPojo_Constante {
		CATRACA, CONTROLADOR_DE_ACESSO, CONTROLADOR_DE_ACESSO_1P4L, ELEVADOR_16B, INFRAVERMELHO_ATUADOR_2_SAIDAS
	};

	private String codigo;
	/**
	 * Kept as a String, not as the enum above, so nothing here checks it against those names.
	 * Compare it with DispositivoTipoPojo_Constante.name() or convert it with valueOf.
	 */
	private String constante;
	private Date dataAlteracao;
	private Date dataCadastro;
	private String descricao;
	private List<DispositivoTipoComandoPojo> dispositivoTipoComandos;
	/**
	 * Holds StatusDispositivoPojo items, the same type LogAcessoPojo records for each access.
	 */
	private List<StatusDispositivoPojo> dispositivoTipoEstados;
	private Boolean status;

	public final String getCodigo() {

		return this.codigo;
	}

	public final String getConstante() {

		return this.constante;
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

	public final List<DispositivoTipoComandoPojo> getDispositivoTipoComandos() {

		return this.dispositivoTipoComandos;
	}

	public final List<StatusDispositivoPojo> getDispositivoTipoEstados() {

		return this.dispositivoTipoEstados;
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public final void setCodigo(final String codigo) {

		this.codigo = codigo;
	}

	public final void setConstante(final String constante) {

		this.constante = constante;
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

	public final void setDispositivoTipoComandos(final List<DispositivoTipoComandoPojo> dispositivoTipoComandos) {

		this.dispositivoTipoComandos = dispositivoTipoComandos;
	}

	public final void setDispositivoTipoEstados(final List<StatusDispositivoPojo> dispositivoTipoEstados) {

		this.dispositivoTipoEstados = dispositivoTipoEstados;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}
}
