/*
 * Carries one company's registration data: names, tax number, address, city, contacts, logo and
 * dates. Almost every member is a bare getter or setter over its own field. The exceptions are
 * deprecated, which is fixed at construction, and getSiteComProtocolo, which derives a value from
 * site instead of reading a field of its own.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.utils.UrlUtils;

import java.util.Date;

public final class EmpresaPojo extends PojoWithFilter {

	/**
	 * Stored and returned as a String exactly like the address fields, with no encoding or checks
	 * applied here.
	 */
	private String aesKey;
	private String bairro;
	private String cep;
	private CidadePojo cidade;
	/**
	 * No format or length check is made on this or any other String field; values are stored
	 * exactly as given.
	 */
	private String cpfCnpj;
	private Date dataAlteracao;
	private Date dataCadastro;
	/**
	 * Final and initialised to true with no setter, so every instance reports true from
	 * getDeprecated and the value cannot be cleared after construction.
	 */
	private final Boolean deprecated = true;
	private String email;
	private String endereco;
	private String fantasia;
	private String fax;
	private MidiaPojo midiaLogo;
	private String numero;
	private String pais;
	private String razaoSocial;
	private String sindico;
	/**
	 * Held as entered; use getSiteComProtocolo when the value passed through UrlUtils.putProtocol
	 * is needed instead.
	 */
	private String site;
	private Boolean status;
	private String telefone;

	public final String getAesKey() {

		return this.aesKey;
	}

	public final String getBairro() {

		return this.bairro;
	}

	public final String getCep() {

		return this.cep;
	}

	public final CidadePojo getCidade() {

		return this.cidade;
	}

	public final String getCpfCnpj() {

		return this.cpfCnpj;
	}

	public final Date getDataAlteracao() {

		return this.dataAlteracao;
	}

	public final Date getDataCadastro() {

		return this.dataCadastro;
	}

	public final Boolean getDeprecated() {

		return this.deprecated;
	}

	public final String getEmail() {

		return this.email;
	}

	public final String getEndereco() {

		return this.endereco;
	}

	public final String getFantasia() {

		return this.fantasia;
	}

	public final String getFax() {

		return this.fax;
	}

	public final MidiaPojo getMidiaLogo() {

		return this.midiaLogo;
	}

	public final String getNumero() {

		return this.numero;
	}

	public final String getPais() {

		return this.pais;
	}

	public final String getRazaoSocial() {

		return this.razaoSocial;
	}

	public final String getSindico() {

		return this.sindico;
	}

	public final String getSite() {

		return this.site;
	}

	public final String getSiteComProtocolo() {

		return UrlUtils.putProtocol(this.site, "http://");
	}

	public final Boolean getStatus() {

		return this.status;
	}

	public final String getTelefone() {

		return this.telefone;
	}

	public final void setAesKey(final String aesKey) {

		this.aesKey = aesKey;
	}

	public final void setBairro(final String bairro) {

		this.bairro = bairro;
	}

	public final void setCep(final String cep) {

		this.cep = cep;
	}

	public final void setCidade(final CidadePojo cidade) {

		this.cidade = cidade;
	}

	public final void setCpfCnpj(final String cpfCnpj) {

		this.cpfCnpj = cpfCnpj;
	}

	public final void setDataAlteracao(final Date dataAlteracao) {

		this.dataAlteracao = dataAlteracao;
	}

	public final void setDataCadastro(final Date dataCadastro) {

		this.dataCadastro = dataCadastro;
	}

	public final void setEmail(final String email) {

		this.email = email;
	}

	public final void setEndereco(final String endereco) {

		this.endereco = endereco;
	}

	public final void setFantasia(final String fantasia) {

		this.fantasia = fantasia;
	}

	public final void setFax(final String fax) {

		this.fax = fax;
	}

	public final void setMidiaLogo(final MidiaPojo midiaLogo) {

		this.midiaLogo = midiaLogo;
	}

	public final void setNumero(final String numero) {

		this.numero = numero;
	}

	public final void setPais(final String pais) {

		this.pais = pais;
	}

	public final void setRazaoSocial(final String razaoSocial) {

		this.razaoSocial = razaoSocial;
	}

	public final void setSindico(final String sindico) {

		this.sindico = sindico;
	}

	public final void setSite(final String site) {

		this.site = site;
	}

	public final void setStatus(final Boolean status) {

		this.status = status;
	}

	public final void setTelefone(final String telefone) {

		this.telefone = telefone;
	}
}
