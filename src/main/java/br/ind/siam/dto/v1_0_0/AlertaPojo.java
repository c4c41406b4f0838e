/*
 * Carries the data of one alert: references to related ambiente, automacao, chaveAcesso,
 * dispositivo, logAlerta, logSistema, rac and usuario objects, three timestamps, text fields,
 * flags and a type. It is a plain bean with no logic; each getter returns the stored field and
 * each setter replaces it without validation or copying.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoAlertaMensagemPojo;

import java.util.Date;

/**
 * The class is not final, but every accessor is, so a subclass can add members yet cannot change
 * how these fields are read or written.
 */
public class AlertaPojo extends PojoWithFilter {

	private AmbientePojo					ambiente;
	private AutomacaoPojo					automacao;
	private ChaveAcessoPojo					chaveAcesso;
	/**
	 * The three Date fields are shared by reference: the getters return the stored object, so a
	 * caller that modifies a returned Date changes this alert too.
	 */
	private Date							dataAlteracao;
	private Date							dataCadastro;
	/**
	 * Nothing here ties dataResolucao, observacaoResolucao and usuarioResolucao together; setting
	 * one leaves the others as they were, so a caller must set each itself.
	 */
	private Date							dataResolucao;
	private String							descricao;
	private DispositivoPojo					dispositivo;
	private LogAlertaPojo					logAlerta;
	private LogSistemaPojo					logSistema;
	/**
	 * These Boolean wrappers can be null, unlike a primitive, so a caller must check before
	 * unboxing into a boolean or it will get a NullPointerException.
	 */
	private Boolean							monitorado;
	private String							observacao;
	private String							observacaoResolucao;
	private RacPojo							rac;
	private Boolean							sobrecarga;
	private Boolean							status;
	/**
	 * Uses its own enum type for tipo; it has no link to the comparison codes of the filter
	 * classes.
	 */
	private EnumTipoAlertaMensagemPojo	tipo;
	/**
	 * usuario and usuarioResolucao are independent references; they may point to the same
	 * UsuarioPojo or to different ones, and neither is derived from the other.
	 */
	private UsuarioPojo						usuario;
	private UsuarioPojo						usuarioResolucao;

	public final AmbientePojo getAmbiente() {
		return this.ambiente;
	}

	public final AutomacaoPojo getAutomacao() {
		return this.automacao;
	}

	public final ChaveAcessoPojo getChaveAcesso() {
		return this.chaveAcesso;
	}

	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	public final Date getDataResolucao() {
		return this.dataResolucao;
	}

	public final String getDescricao() {
		return this.descricao;
	}

	public final DispositivoPojo getDispositivo() {
		return this.dispositivo;
	}

	public final LogAlertaPojo getLogAlerta() {
		return this.logAlerta;
	}

	public final LogSistemaPojo getLogSistema() {
		return this.logSistema;
	}

	public final Boolean getMonitorado() {
		return this.monitorado;
	}

	public final String getObservacao() {
		return this.observacao;
	}

	public final String getObservacaoResolucao() {
		return this.observacaoResolucao;
	}

	public final RacPojo getRac() {
		return this.rac;
	}

	public final Boolean getSobrecarga() {
		return this.sobrecarga;
	}

	public final Boolean getStatus() {
		return this.status;
	}

	public final EnumTipoAlertaMensagemPojo getTipo() {
		return this.tipo;
	}

	public final UsuarioPojo getUsuario() {
		return this.usuario;
	}

	public final UsuarioPojo getUsuarioResolucao() {
		return this.usuarioResolucao;
	}

	public final void setAmbiente(final AmbientePojo ambiente) {
		this.ambiente = ambiente;
	}

	public final void setAutomacao(final AutomacaoPojo automacao) {
		this.automacao = automacao;
	}

	public final void setChaveAcesso(final ChaveAcessoPojo chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setDataResolucao(final Date dataResolucao) {
		this.dataResolucao = dataResolucao;
	}

	public final void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public final void setDispositivo(final DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public final void setLogAlerta(final LogAlertaPojo logAlerta) {
		this.logAlerta = logAlerta;
	}

	public final void setLogSistema(final LogSistemaPojo logSistema) {
		this.logSistema = logSistema;
	}

	public final void setMonitorado(final Boolean monitorado) {
		this.monitorado = monitorado;
	}

	public final void setObservacao(final String observacao) {
		this.observacao = observacao;
	}

	public final void setObservacaoResolucao(final String observacaoResolucao) {
		this.observacaoResolucao = observacaoResolucao;
	}

	public final void setRac(final RacPojo rac) {
		this.rac = rac;
	}

	public final void setSobrecarga(final Boolean sobrecarga) {
		this.sobrecarga = sobrecarga;
	}

	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	public final void setTipo(final EnumTipoAlertaMensagemPojo tipo) {
		this.tipo = tipo;
	}

	public final void setUsuario(final UsuarioPojo usuario) {
		this.usuario = usuario;
	}

	/**
	 * Stores the reference as given, null included, with no check against dataResolucao.
	 */
	public final void setUsuarioResolucao(final UsuarioPojo usuarioResolucao) {
		this.usuarioResolucao = usuarioResolucao;
	}
}
