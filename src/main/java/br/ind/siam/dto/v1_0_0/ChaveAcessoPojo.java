package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoBotaoControleRemotoPojo;
import br.ind.siam.dto.enums.v1_0_0.EnumTipoChaveAcessoPojo;
import br.ind.siam.dto.enums.v1_0_0.EnumTipoControleRemotoPojo;

import java.util.Date;
import java.util.List;

/**
 * POJO da entidade ChaveAcesso.
 */
public final class ChaveAcessoPojo extends PojoWithFilter {

	/**
	 * Each entry may point back to this key through its chaveAcesso field, forming a cycle.
	 * Recursive traversal of both sides must account for it.
	 */
	private List<ChaveAcessoMdPojo> chavesAcessoMd;
	/**
	 * codigo and codigoSerial are independent strings, with no uniqueness or format check here.
	 */
	private String codigo;
	private String codigoSerial;
	/**
	 * This is an array of boxed Integer, so single ids may be null, and unboxing such an element
	 * throws NullPointerException. An empty array and a null field are different states.
	 */
	private Integer[] controleRemoto;
	private Date dataAlteracao;
	private Date dataCadastro;
	private EmpresaPojo empresa;
	/**
	 * A bare id, not an object reference. It is stored as given, with no check that a matching key
	 * exists.
	 */
	private Integer idChaveConfirmacao;
	/**
	 * Null means unset and differs from false. Unboxing it when null throws NullPointerException.
	 */
	private Boolean panico;
	private String referencia;
	private Boolean status;
	/**
	 * tipo, tipoBotaoControleRemoto and tipoControleRemoto are set independently, and nothing here
	 * makes them agree.
	 */
	private EnumTipoChaveAcessoPojo tipo;
	private EnumTipoBotaoControleRemotoPojo tipoBotaoControleRemoto;
	private EnumTipoControleRemotoPojo tipoControleRemoto;

	/**
	 * Método "get" do campo "chavesAcessoMd".
	 *
	 * @return Lista de chaves de acesso MD.
	 */
	public final List<ChaveAcessoMdPojo> getChavesAcessoMd() {
		return this.chavesAcessoMd;
	}

	/**
	 * Método "get" do campo "codigo".
	 *
	 * @return Código.
	 */
	public final String getCodigo() {
		return this.codigo;
	}

	/**
	 * Método "get" do campo "codigoSerial".
	 *
	 * @return Código serial.
	 */
	public final String getCodigoSerial() {
		return this.codigoSerial;
	}

	/**
	 * Método "get" do campo "controleRemoto".
	 *
	 * @return Lista de id's dos dispositivos de tecla.
	 */
	public final Integer[] getControleRemoto() {
		// Returns the internal array itself, so writing into one of its elements changes this
		// object.
		return this.controleRemoto;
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
	 * Método "get" do campo "empresa".
	 *
	 * @return Empresa.
	 */
	public final EmpresaPojo getEmpresa() {
		return this.empresa;
	}

	/**
	 * Método "get" do campo "idChaveConfirmacao".
	 *
	 * @return ID chave de confirmação.
	 */
	public final Integer getIdChaveConfirmacao() {
		return this.idChaveConfirmacao;
	}

	/**
	 * Método "get" do campo "panico".
	 *
	 * @return Pânico.
	 */
	public final Boolean getPanico() {
		return this.panico;
	}

	/**
	 * Método "get" do campo "referencia".
	 *
	 * @return Referência.
	 */
	public final String getReferencia() {
		return this.referencia;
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
	 * @return Tipo da chave de acesso.
	 */
	public final EnumTipoChaveAcessoPojo getTipo() {
		return this.tipo;
	}

	/**
	 * Método "get" do campo "tipoBotaoControleRemoto".
	 *
	 * @return Tipo de botão do controle remoto.
	 */
	public final EnumTipoBotaoControleRemotoPojo getTipoBotaoControleRemoto() {
		return this.tipoBotaoControleRemoto;
	}

	/**
	 * Método "get" do campo "tipoControleRemoto".
	 *
	 * @return Tipo de Controle remoto.
	 */
	public final EnumTipoControleRemotoPojo getTipoControleRemoto() {
		return this.tipoControleRemoto;
	}

	/**
	 * Método "set" do campo "chavesAcessoMd".
	 *
	 * @param chavesAcessoMd
	 *            Lista de chaves de acesso MD.
	 */
	public final void setChavesAcessoMd(final List<ChaveAcessoMdPojo> chavesAcessoMd) {
		this.chavesAcessoMd = chavesAcessoMd;
	}

	/**
	 * Método "set" do campo "codigo".
	 *
	 * @param codigo
	 *            Código.
	 */
	public final void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Método "set" do campo "codigoSerial".
	 *
	 * @param codigoSerial
	 *            Código serial.
	 */
	public final void setCodigoSerial(final String codigoSerial) {
		this.codigoSerial = codigoSerial;
	}

	/**
	 * Método "set" do campo "controleRemoto".
	 *
	 * @param controleRemoto
	 *            Lista de id's dos dispositivos de tecla.
	 */
	public final void setControleRemoto(final Integer[] controleRemoto) {
		// The array is stored without copying, so later writes by the caller show up here.
		this.controleRemoto = controleRemoto;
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
	 * Método "set" do campo "empresa".
	 *
	 * @param empresa
	 *            Empresa.
	 */
	public final void setEmpresa(final EmpresaPojo empresa) {
		this.empresa = empresa;
	}

	/**
	 * Método "set" do campo "idChaveConfirmacao".
	 *
	 * @param idChaveConfirmacao
	 *            ID chave de confirmação.
	 */
	public final void setIdChaveConfirmacao(final Integer idChaveConfirmacao) {
		this.idChaveConfirmacao = idChaveConfirmacao;
	}

	/**
	 * Método "set" do campo "panico".
	 *
	 * @param panico
	 *            Pânico.
	 */
	public final void setPanico(final Boolean panico) {
		this.panico = panico;
	}

	/**
	 * Método "set" do campo "referencia".
	 *
	 * @param referencia
	 *            Referência.
	 */
	public final void setReferencia(final String referencia) {
		this.referencia = referencia;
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
	 *            Tipo de chave de acesso.
	 */
	public final void setTipo(final EnumTipoChaveAcessoPojo tipo) {
		this.tipo = tipo;
	}

	/**
	 * Método "set" do campo "tipoBotaoControleRemoto".
	 *
	 * @param tipoBotaoControleRemoto
	 *            Tipo de botão do controle remoto da chave de acesso.
	 */
	public final void setTipoBotaoControleRemoto(final EnumTipoBotaoControleRemotoPojo tipoBotaoControleRemoto) {
		this.tipoBotaoControleRemoto = tipoBotaoControleRemoto;
	}

	/**
	 * Método "set" do campo "tipoControleRemoto".
	 *
	 * @param tipoControleRemoto
	 *            Tipo de controle remoto.
	 */
	public final void setTipoControleRemoto(final EnumTipoControleRemotoPojo tipoControleRemoto) {
		this.tipoControleRemoto = tipoControleRemoto;
	}

}
