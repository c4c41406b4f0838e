/*
 * Describes one time period of an environment: start and end times, a weekday type, a numeric type
 * code, a status flag and creation and change dates, plus references to its environment and
 * company. It extends Pojo rather than PojoWithFilter, unlike the other beans in this package
 * shown here.
 */
package br.ind.siam.dto.v1_0_0;

import java.util.Date;

public final class AmbientePeriodoPojo extends Pojo {

	/**
	 * If this points to an AmbientePojo whose reservaHorarios list also holds this period, the
	 * object graph contains a cycle, and code walking both references must stop itself.
	 */
	private AmbientePojo	ambiente;
	private Date			dataAlteracao;
	private Date			dataCadastro;
	private EmpresaPojo		empresa;
	/**
	 * Nothing here checks that horaFinal is after horaInicial; either may be null.
	 */
	private Date			horaFinal;
	private Date			horaInicial;
	private Boolean			status;
	/**
	 * tipo and tipoDiaSemana are raw Integer codes with no range check; any value, null included,
	 * is accepted.
	 */
	private Integer			tipo;
	private Integer			tipoDiaSemana;

	public final AmbientePojo getAmbiente() {
		return this.ambiente;
	}

	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	public final EmpresaPojo getEmpresa() {
		return this.empresa;
	}

	public final Date getHoraFinal() {
		return this.horaFinal;
	}

	public final Date getHoraInicial() {
		return this.horaInicial;
	}

	public final Boolean getStatus() {
		return this.status;
	}

	public final Integer getTipo() {
		return this.tipo;
	}

	public final Integer getTipoDiaSemana() {
		return this.tipoDiaSemana;
	}

	public final void setAmbiente(final AmbientePojo ambiente) {
		this.ambiente = ambiente;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setEmpresa(final EmpresaPojo empresa) {
		this.empresa = empresa;
	}

	public final void setHoraFinal(final Date horaFinal) {
		this.horaFinal = horaFinal;
	}

	public final void setHoraInicial(final Date horaInicial) {
		this.horaInicial = horaInicial;
	}

	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	public final void setTipo(final Integer tipo) {
		this.tipo = tipo;
	}

	public final void setTipoDiaSemana(final Integer tipoDiaSemana) {
		this.tipoDiaSemana = tipoDiaSemana;
	}
}
