/*
 * Links one access-profile entry to its environment, device, user, profile and entry schedule,
 * plus Boolean options and Boolean arrays. Every field starts null and every accessor only stores
 * or returns the reference, so a null Boolean means unset rather than false, and nested pojos and
 * arrays are shared with the caller. The final class adds no behaviour beyond holding this data
 * next to the inherited filter list and id.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoAmbientePojo;

import java.util.Date;

public final class PerfilAcessoItemPojo extends PojoWithFilter {

	private AmbientePojo ambiente;

	private Boolean antiPassback;

	/**
	 * Array accessors keep the caller's array itself; writing an element after setChaveConfirmacao
	 * is visible through getChaveConfirmacao.
	 */
	private Boolean[] chaveConfirmacao;

	private Date dataAlteracao;

	private Date dataCadastro;

	private DispositivoPojo dispositivo;

	private Boolean exibirTelaAmbientes;

	/**
	 * Nested profile object; this class keeps no back-reference from the profile to the item.
	 */
	private PerfilAcessoPojo perfilAcesso;

	/**
	 * Schedule data nests here as a full PerfilAcessoAgendamentoPojo rather than as an id.
	 */
	private PerfilAcessoAgendamentoPojo perfilAcessoAgendamentoEntrada;

	private Boolean status;

	private Boolean superUsuario;

	/**
	 * Holds an EnumTipoAmbientePojo constant, or null when no type was set.
	 */
	private EnumTipoAmbientePojo tipoAmbiente;

	private UsuarioPojo usuario;

	private Boolean vinculado;

	/**
	 * The four vincular arrays are independent; nothing here keeps their lengths equal or aligned
	 * with chaveConfirmacao.
	 */
	private Boolean[] vincularCr;

	private Boolean[] vincularOutros;

	private Boolean[] vincularRfid;

	private Boolean[] vincularSenha;

	/**
	 * A single Boolean, unlike the array-valued vincular fields above.
	 */
	private Boolean vincularWeb;

	public final AmbientePojo getAmbiente() {
		return ambiente;
	}

	public final Boolean getAntiPassback() {
		return antiPassback;
	}

	public final Boolean[] getChaveConfirmacao() {
		return chaveConfirmacao;
	}

	public final Date getDataAlteracao() {
		return dataAlteracao;
	}

	public final Date getDataCadastro() {
		return dataCadastro;
	}

	public final DispositivoPojo getDispositivo() {
		return dispositivo;
	}

	public final Boolean getExibirTelaAmbientes() {
		return exibirTelaAmbientes;
	}

	public final PerfilAcessoPojo getPerfilAcesso() {
		return perfilAcesso;
	}

	public final PerfilAcessoAgendamentoPojo getPerfilAcessoAgendamentoEntrada() {
		return perfilAcessoAgendamentoEntrada;
	}

	public final Boolean getStatus() {
		return status;
	}

	public final Boolean getSuperUsuario() {
		return superUsuario;
	}

	public final EnumTipoAmbientePojo getTipoAmbiente() {
		return tipoAmbiente;
	}

	public final UsuarioPojo getUsuario() {
		return usuario;
	}

	public final Boolean getVinculado() {
		return vinculado;
	}

	public final Boolean[] getVincularCr() {
		return vincularCr;
	}

	public final Boolean[] getVincularOutros() {
		return vincularOutros;
	}

	public final Boolean[] getVincularRfid() {
		return vincularRfid;
	}

	public final Boolean[] getVincularSenha() {
		return vincularSenha;
	}

	public final Boolean getVincularWeb() {
		return vincularWeb;
	}

	public final void setAmbiente(AmbientePojo ambiente) {
		this.ambiente = ambiente;
	}

	public final void setAntiPassback(Boolean antiPassback) {
		this.antiPassback = antiPassback;
	}

	/**
	 * Stores the reference without copying; passing null clears the field.
	 */
	public final void setChaveConfirmacao(Boolean[] chaveConfirmacao) {
		this.chaveConfirmacao = chaveConfirmacao;
	}

	public final void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public final void setDispositivo(DispositivoPojo dispositivo) {
		this.dispositivo = dispositivo;
	}

	public final void setExibirTelaAmbientes(Boolean exibirTelaAmbientes) {
		this.exibirTelaAmbientes = exibirTelaAmbientes;
	}

	public final void setPerfilAcesso(PerfilAcessoPojo perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public final void setPerfilAcessoAgendamentoEntrada(PerfilAcessoAgendamentoPojo perfilAcessoAgendamentoEntrada) {
		this.perfilAcessoAgendamentoEntrada = perfilAcessoAgendamentoEntrada;
	}

	public final void setStatus(Boolean status) {
		this.status = status;
	}

	public final void setSuperUsuario(Boolean superUsuario) {
		this.superUsuario = superUsuario;
	}

	public final void setTipoAmbiente(EnumTipoAmbientePojo tipoAmbiente) {
		this.tipoAmbiente = tipoAmbiente;
	}

	public final void setUsuario(UsuarioPojo usuario) {
		this.usuario = usuario;
	}

	public final void setVinculado(Boolean vinculado) {
		this.vinculado = vinculado;
	}

	/**
	 * Same reference rule as setChaveConfirmacao applies to each vincular array setter.
	 */
	public final void setVincularCr(Boolean[] vincularCr) {
		this.vincularCr = vincularCr;
	}

	public final void setVincularOutros(Boolean[] vincularOutros) {
		this.vincularOutros = vincularOutros;
	}

	public final void setVincularRfid(Boolean[] vincularRfid) {
		this.vincularRfid = vincularRfid;
	}

	public final void setVincularSenha(Boolean[] vincularSenha) {
		this.vincularSenha = vincularSenha;
	}

	public final void setVincularWeb(Boolean vincularWeb) {
		this.vincularWeb = vincularWeb;
	}

}
