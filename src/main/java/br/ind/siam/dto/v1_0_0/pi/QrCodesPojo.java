package br.ind.siam.dto.v1_0_0.pi;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoQrCodePojo;

import java.util.List;

/**
 * Mutable holder for a group of QrCodePojo entries plus settings that apply to the whole group.
 */
public final class QrCodesPojo {

	private Integer chaveAcesso;
	/**
	 * Nullable Integer. No range is enforced.
	 */
	private Integer expirity;
	/**
	 * The list is stored and returned by reference and may be null. QrCodePojo.COMPARATOR_DATE can
	 * sort it even when it contains null entries or null dates.
	 */
	private List<QrCodePojo> list;
	private EnumTipoQrCodePojo tipo;

	/**
	 * Construtor padrão.
	 */
	public QrCodesPojo() {
	}

	/**
	 * @return the chaveAcesso
	 */
	public final Integer getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * @return the expirity
	 */
	public final Integer getExpirity() {
		return expirity;
	}

	/**
	 * @return the list
	 */
	public final List<QrCodePojo> getList() {
		return list;
	}

	/**
	 * @return the tipo
	 */
	public final EnumTipoQrCodePojo getTipo() {
		return tipo;
	}

	/**
	 * @param chaveAcesso
	 *            the chaveAcesso to set
	 */
	public final void setChaveAcesso(final Integer chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	/**
	 * @param expirity
	 *            the expirity to set
	 */
	public final void setExpirity(final Integer expirity) {
		this.expirity = expirity;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public final void setList(final List<QrCodePojo> list) {
		this.list = list;
	}

	/**
	 * @param tipo
	 *            the tipo to set
	 */
	public final void setTipo(final EnumTipoQrCodePojo tipo) {
		this.tipo = tipo;
	}

}
