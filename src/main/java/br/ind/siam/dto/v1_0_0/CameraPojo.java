package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoCameraPojo;

import java.util.Date;

/**
 * POJO da entidade Camera.
 */
public final class CameraPojo extends Pojo {

	/**
	 * Both dates are stored and returned as the same mutable Date instances, so calling setTime on
	 * a returned value alters this object.
	 */
	private Date dataAlteracao;
	private Date dataCadastro;
	private String nome;
	/**
	 * Null status means unset and differs from false. Unboxing it when null throws
	 * NullPointerException.
	 */
	private Boolean status;
	/**
	 * tipo may be null, and a switch over a null enum throws NullPointerException.
	 */
	private EnumTipoCameraPojo tipo;
	/**
	 * url and urlIntranet are independent strings with no format check here. Either may be null or
	 * empty.
	 */
	private String url;
	private String urlIntranet;

	/**
	 * Método "get" do campo "dataAlteracao".
	 *
	 * @return Data de alteração.
	 */
	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	/**
	 * Método "get" do campo "dataCadastro".
	 *
	 * @return Data de cadastro.
	 */
	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	/**
	 * Método "get" do campo "nome".
	 *
	 * @return Nome.
	 */
	public final String getNome() {
		return this.nome;
	}

	/**
	 * Método "get" do campo "status".
	 *
	 * @return Status.
	 */
	public final Boolean getStatus() {
		return this.status;
	}

	/**
	 * Método "get" do campo "tipo".
	 *
	 * @return Tipo.
	 */
	public final EnumTipoCameraPojo getTipo() {
		return this.tipo;
	}

	/**
	 * Método "get" do campo "url".
	 *
	 * @return URL.
	 */
	public final String getUrl() {
		return this.url;
	}

	/**
	 * Método "get" do campo "urlIntranet".
	 *
	 * @return URL da intranet.
	 */
	public final String getUrlIntranet() {
		return this.urlIntranet;
	}

	/**
	 * Método "set" do campo "dataAlteracao".
	 *
	 * @param dataAlteracao
	 *            Data de alteração.
	 */
	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	/**
	 * Método "set" do campo "dataCadastro".
	 *
	 * @param dataCadastro
	 *            Data de cadastro.
	 */
	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * Método "set" do campo "nome".
	 *
	 * @param nome
	 *            Nome.
	 */
	public final void setNome(final String nome) {
		this.nome = nome;
	}

	/**
	 * Método "set" do campo "status".
	 *
	 * @param status
	 *            Status.
	 */
	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	/**
	 * Método "set" do campo "tipo".
	 *
	 * @param tipo
	 *            Tipo.
	 */
	public final void setTipo(final EnumTipoCameraPojo tipo) {
		this.tipo = tipo;
	}

	/**
	 * Método "set" do campo "url".
	 *
	 * @param url
	 *            URL.
	 */
	public final void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * Método "set" do campo "urlIntranet".
	 *
	 * @param urlIntranet
	 *            URL da intranet.
	 */
	public final void setUrlIntranet(final String urlIntranet) {
		this.urlIntranet = urlIntranet;
	}

}
