/*
 * Describes one action of an automation: the automation it belongs to, the device and
 * ComandoRasPojo it uses, a type, a parameter string, timing values, a description and creation
 * and change dates. The class is not final, but every accessor is, so subclasses can add members
 * but cannot change these reads and writes.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoAutomacaoAcaoPojo;

import java.util.Date;

public class AutomacaoAcaoPojo extends PojoWithFilter {

	private AutomacaoPojo					automacao;
	private ComandoRasPojo					comandoRas;
	private Date							dataAlteracao;
	private Date							dataCadastro;
	private String							descricao;
	private DispositivoPojo					dispositivo;
	/**
	 * Free text with no parsing or checks here.
	 */
	private String							parametro;
	/**
	 * tempoIr is a Double and temporizador an Integer; this code fixes no units for them and both
	 * may be null.
	 */
	private Double							tempoIr;
	private Integer							temporizador;
	/**
	 * An enum, so only its constants or null can be stored.
	 */
	private EnumTipoAutomacaoAcaoPojo	tipo;

	public final AutomacaoPojo getAutomacao() {
		return this.automacao;
	}

	public final ComandoRasPojo getComandoRas() {
		return this.comandoRas;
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

	public final DispositivoPojo getDispositivo() {
		return this.dispositivo;
	}

	public final String getParametro() {
		return this.parametro;
	}

	public final Double getTempoIr() {
		return this.tempoIr;
	}

	public final Integer getTemporizador() {
		return this.temporizador;
	}

	public final EnumTipoAutomacaoAcaoPojo getTipo() {
		return this.tipo;
	}

	public final void setAutomacao(final AutomacaoPojo automacao) {
		this.automacao = automacao;
	}

	public final void setComandoRas(final ComandoRasPojo comandoRas) {
		this.comandoRas = comandoRas;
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

	public final void setDispositivo(final DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public final void setParametro(final String parametro) {
		this.parametro = parametro;
	}

	public final void setTempoIr(final Double tempoIr) {
		this.tempoIr = tempoIr;
	}

	public final void setTemporizador(final Integer temporizador) {
		this.temporizador = temporizador;
	}

	/**
	 * Null is accepted and clears the type.
	 */
	public final void setTipo(final EnumTipoAutomacaoAcaoPojo tipo) {
		this.tipo = tipo;
	}
}
