package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumPermissaoChaveAcessoPojo;

import java.util.Date;

/**
 * Pojo de chaves de acesso com modulos de dispositivo.
 */

public final class ChaveAcessoMdPojo extends PojoWithFilter {

	/**
	 * ChaveAcessoPojo keeps a list of ChaveAcessoMdPojo, so a key and its entries can reference
	 * each other. Any recursive walk over both sides, such as serialization, has to stop at this
	 * cycle.
	 */
	private ChaveAcessoPojo chaveAcesso;
	private Date dataAlteracao;
	private Date dataCadastro;

	@Deprecated
	private UsuarioPojo dono;

	private EmpresaPojo empresa;

	/**
	 * Null permissao means no permission was set. A switch on it when null throws
	 * NullPointerException.
	 */
	private EnumPermissaoChaveAcessoPojo permissao;

	private Boolean status;
	/**
	 * usuario and dono are separate UsuarioPojo fields, and setting one never fills the other.
	 */
	private UsuarioPojo usuario;

	/**
	 * Método "get" do campo "chaveAcesso".
	 *
	 * @return ChaveAcesso.
	 */
	public final ChaveAcessoPojo getChaveAcesso() {
		return this.chaveAcesso;
	}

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
	 * Método "get" do campo "dono".
	 *
	 * @return Dono.
	 */
	public final UsuarioPojo getDono() {
		return this.dono;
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
	 * Método "get" do campo "permissao".
	 *
	 * @return Permissao.
	 */
	public final EnumPermissaoChaveAcessoPojo getPermissao() {
		return this.permissao;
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
	 * Método "get" do campo "usuario".
	 *
	 * @return Usuario.
	 */
	public final UsuarioPojo getUsuario() {
		return this.usuario;
	}

	/**
	 * Método "set" do campo "chaveAcesso".
	 *
	 * @param chaveAcesso
	 *            ChaveAcesso.
	 */
	public final void setChaveAcesso(final ChaveAcessoPojo chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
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
	 * Método "set" do campo "dono".
	 *
	 * @param dono
	 *            Dono.
	 */
	public final void setDono(final UsuarioPojo dono) {
		this.dono = dono;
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
	 * Método "set" do campo "permissao".
	 *
	 * @param permissao
	 *            Permissao.
	 */
	public final void setPermissao(final EnumPermissaoChaveAcessoPojo permissao) {
		this.permissao = permissao;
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
	 * Método "set" do campo "usuario".
	 *
	 * @param usuario
	 *            Usuario.
	 */
	public final void setUsuario(final UsuarioPojo usuario) {
		this.usuario = usuario;
	}

}
