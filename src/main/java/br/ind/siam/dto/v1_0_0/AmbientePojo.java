/*
 * Holds the configuration of an environment: its nome, tipo, nomenclatura, flags, ramal,
 * cidParticao, linked devices and reservation rules, including allowed periods, limits, fees and
 * time bounds. It is a plain bean: each getter returns the stored field and each setter replaces
 * it, with no validation and no derived values.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoAmbientePojo;

import java.util.Date;
import java.util.List;

public final class AmbientePojo extends PojoWithFilter {

	private Boolean											antiPassback;
	private Boolean											camera;
	private String											cidParticao;
	private ConfiguracaoVisitanteRotaPojo	configuracaoVisitanteRota;
	private Date											dataAlteracao;
	private Date											dataCadastro;
	/**
	 * The lists are held by reference: the getter returns the same list the setter received, so
	 * adding to it from outside changes this object, and null is kept as null rather than turned
	 * into an empty list.
	 */
	private List<DispositivoPojo>					dispositivos;
	private String											nome;
	private AmbienteNomenclaturaPojo				nomenclatura;
	private Integer											ramal;
	/**
	 * Each AmbientePeriodoPojo in this list can point back through its ambiente field, which makes
	 * the graph cyclic when both sides are set.
	 */
	private List<AmbientePeriodoPojo>				reservaHorarios;
	private Boolean											reservaHorariosControlavel;
	/**
	 * None of the reservation numbers is checked: negative values, null, or a reservaTempoMinimo
	 * greater than reservaTempoMaximo are all stored as given.
	 */
	private Integer											reservaLimiteAbertas;
	/**
	 * reservaMulta, reservaTaxa and reservaTaxaLimpeza are binary floating point, so sums computed
	 * from them carry rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double											reservaMulta;
	private Integer											reservaPeriodoAntecipacao;
	private Integer											reservaPrazoCancelamento;
	private Double											reservaTaxa;
	private Double											reservaTaxaLimpeza;
	private Integer											reservaTempoMaximo;
	private Integer											reservaTempoMinimo;
	/**
	 * Boxed like antiPassback, camera and reservaHorariosControlavel, so null means unset and
	 * unboxing it into a boolean throws NullPointerException.
	 */
	private Boolean											status;
	private EnumTipoAmbientePojo					tipo;

	public final Boolean getAntiPassback() {
		return this.antiPassback;
	}

	public final Boolean getCamera() {
		return this.camera;
	}

	public final String getCidParticao() {
		return this.cidParticao;
	}

	public final ConfiguracaoVisitanteRotaPojo getConfiguracaoVisitanteRota() {
		return this.configuracaoVisitanteRota;
	}

	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	public final List<DispositivoPojo> getDispositivos() {
		return this.dispositivos;
	}

	public final String getNome() {
		return this.nome;
	}

	public final AmbienteNomenclaturaPojo getNomenclatura() {
		return this.nomenclatura;
	}

	public final Integer getRamal() {
		return this.ramal;
	}

	public final List<AmbientePeriodoPojo> getReservaHorarios() {
		return this.reservaHorarios;
	}

	public final Boolean getReservaHorariosControlavel() {
		return this.reservaHorariosControlavel;
	}

	public final Integer getReservaLimiteAbertas() {
		return this.reservaLimiteAbertas;
	}

	public final Double getReservaMulta() {
		return this.reservaMulta;
	}

	public final Integer getReservaPeriodoAntecipacao() {
		return this.reservaPeriodoAntecipacao;
	}

	public final Integer getReservaPrazoCancelamento() {
		return this.reservaPrazoCancelamento;
	}

	public final Double getReservaTaxa() {
		return this.reservaTaxa;
	}

	public final Double getReservaTaxaLimpeza() {
		return this.reservaTaxaLimpeza;
	}

	public final Integer getReservaTempoMaximo() {
		return this.reservaTempoMaximo;
	}

	public final Integer getReservaTempoMinimo() {
		return this.reservaTempoMinimo;
	}

	public final Boolean getStatus() {
		return this.status;
	}

	public final EnumTipoAmbientePojo getTipo() {
		return this.tipo;
	}

	public final void setAntiPassback(final Boolean antiPassback) {
		this.antiPassback = antiPassback;
	}

	public final void setCamera(final Boolean camera) {
		this.camera = camera;
	}

	public final void setCidParticao(final String cidParticao) {
		this.cidParticao = cidParticao;
	}

	/**
	 * Stores the given object without copying, so changes made through either reference are seen
	 * by both.
	 */
	public final void setConfiguracaoVisitanteRota(
					final ConfiguracaoVisitanteRotaPojo configuracaoVisitanteRota) {
		this.configuracaoVisitanteRota = configuracaoVisitanteRota;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * Replaces the whole list reference rather than merging into the current one.
	 */
	public final void setDispositivos(final List<DispositivoPojo> dispositivos) {
		this.dispositivos = dispositivos;
	}

	public final void setNome(final String nome) {
		this.nome = nome;
	}

	public final void setNomenclatura(final AmbienteNomenclaturaPojo nomenclatura) {
		this.nomenclatura = nomenclatura;
	}

	public final void setRamal(final Integer ramal) {
		this.ramal = ramal;
	}

	/**
	 * As with dispositivos, the list passed in becomes the stored list, so the caller keeps the
	 * ability to modify it.
	 */
	public final void setReservaHorarios(final List<AmbientePeriodoPojo> reservaHorarios) {
		this.reservaHorarios = reservaHorarios;
	}

	public final void setReservaHorariosControlavel(final Boolean reservaHorariosControlavel) {
		this.reservaHorariosControlavel = reservaHorariosControlavel;
	}

	public final void setReservaLimiteAbertas(final Integer reservaLimiteAbertas) {
		this.reservaLimiteAbertas = reservaLimiteAbertas;
	}

	public final void setReservaMulta(final Double reservaMulta) {
		this.reservaMulta = reservaMulta;
	}

	public final void setReservaPeriodoAntecipacao(final Integer reservaPeriodoAntecipacao) {
		this.reservaPeriodoAntecipacao = reservaPeriodoAntecipacao;
	}

	public final void setReservaPrazoCancelamento(final Integer reservaPrazoCancelamento) {
		this.reservaPrazoCancelamento = reservaPrazoCancelamento;
	}

	public final void setReservaTaxa(final Double reservaTaxa) {
		this.reservaTaxa = reservaTaxa;
	}

	public final void setReservaTaxaLimpeza(final Double reservaTaxaLimpeza) {
		this.reservaTaxaLimpeza = reservaTaxaLimpeza;
	}

	public final void setReservaTempoMaximo(final Integer reservaTempoMaximo) {
		this.reservaTempoMaximo = reservaTempoMaximo;
	}

	public final void setReservaTempoMinimo(final Integer reservaTempoMinimo) {
		this.reservaTempoMinimo = reservaTempoMinimo;
	}

	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	/**
	 * Accepts any EnumTipoAmbientePojo constant or null.
	 */
	public final void setTipo(final EnumTipoAmbientePojo tipo) {
		this.tipo = tipo;
	}
}
