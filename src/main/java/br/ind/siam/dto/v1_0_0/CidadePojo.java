package br.ind.siam.dto.v1_0_0;

import java.util.Date;

/**
 * Pojo da entidade Cidade.
 */
public final class CidadePojo extends PojoWithFilter {

	private Date dataAlteracao;
	private Date dataCadastro;
	/**
	 * The company is held by reference, so changes to that EmpresaPojo are visible through this
	 * city.
	 */
	private EmpresaPojo empresa;
	private String nome;
	/**
	 * Null status means unset and differs from false. Unboxing it when null throws
	 * NullPointerException.
	 */
	private Boolean status;
	/**
	 * uf is a free string. No length, case or value check is made here.
	 */
	private String uf;

	/**
	 * Método "get" do campo "dataAlteracao".
	 *
	 * @return DataAlteracao.
	 */
	public final Date getDataAlteracao() {
		return this.dataAlteracao;
	}

	/**
	 * Método "get" do campo "dataCadastro".
	 *
	 * @return DataCadastro.
	 */
	public final Date getDataCadastro() {
		return this.dataCadastro;
	}

	/**
	 * Método "get" do campo "empresa".
	 *
	 * @return Empresa.
	 */
	public final EmpresaPojo getEmpresa() {
		return this.empresa;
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
	 * Método "get" do campo "uf".
	 *
	 * @return UF.
	 */
	public final String getUf() {
		return this.uf;
	}

	/**
	 * Método "set" do campo "dataAlteracao".
	 *
	 * @param dataAlteracao
	 *            DataAlteracao.
	 */
	public final void setDataAlteracao(final Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	/**
	 * Método "set" do campo "dataCadastro".
	 *
	 * @param dataCadastro
	 *            DataCadastro.
	 */
	public final void setDataCadastro(final Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * Método "set" do campo "empresa".
	 *
	 * @param empresa
	 *            Empresa.
	 */
	public final void setEmpresa(final EmpresaPojo empresa) {
		this.empresa = empresa;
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
	 * Método "set" do campo "uf".
	 *
	 * @param uf
	 *            UF.
	 */
	public final void setUf(final String uf) {
		this.uf = uf;
	}

}
