/*
 * Base for request and response envelopes. It carries an auth string, an API version, a field
 * selection, paging and ordering, and prints itself through IntrospectionUtils. Its static helpers
 * let callers decide what to do with a list of PojoWithFilter items from the state of each id, as
 * judged by NumberUtils.
 */
package br.ind.siam.dto.v1_0_0;

import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.utils.IntrospectionUtils;
import br.ind.siam.utils.NumberUtils;

import java.util.List;

public abstract class InOutPojo {

	/**
	 * Returns true as soon as any element's id passes NumberUtils.negative, and stops the scan
	 * there. A null or empty list gives false, and a null element throws NullPointerException at
	 * getId.
	 */
	public static final <T extends PojoWithFilter> boolean isForDelete(final List<T> list) {

		if (list != null) {
			for (final T filter : list) {
				if (NumberUtils.negative(filter.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same scan using NumberUtils.isNull, so a single matching item among many is enough to return
	 * true.
	 */
	public static <T extends PojoWithFilter> boolean isForInsert(final List<T> list) {

		if (list != null) {
			for (final T filter : list) {
				if (NumberUtils.isNull(filter.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same scan using NumberUtils.positive. Because the three checks run separately, one mixed
	 * list can report true for insert, update and delete at once.
	 */
	public static final <T extends PojoWithFilter> boolean isForUpdate(final List<T> list) {

		if (list != null) {
			for (final T filter : list) {
				if (NumberUtils.positive(filter.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	protected String auth;
	protected CamposPojo campos;
	protected String direcao;
	protected Integer itensPorPagina;
	protected String ordem;
	protected Integer pagina;
	protected String versao;

	public InOutPojo() {

		// Leaves auth and versao null, like every other field until it is set.
		this(null, null);
	}

	public InOutPojo(final String auth, final String versao) {

		this.auth = auth;
		this.versao = versao;
	}

	public final String getAuth() {

		return this.auth;
	}

	public final CamposPojo getCampos() {

		return this.campos;
	}

	public final String getDirecao() {

		return this.direcao;
	}

	public final Integer getItensPorPagina() {

		return this.itensPorPagina;
	}

	public final String getOrdem() {

		return this.ordem;
	}

	public final Integer getPagina() {

		return this.pagina;
	}

	public final String getVersao() {

		return this.versao;
	}

	public final void setAuth(final String auth) {

		this.auth = auth;
	}

	public final void setCampos(final CamposPojo campos) {

		this.campos = campos;
	}

	public final void setDirecao(final String direcao) {

		this.direcao = direcao;
	}

	public final void setItensPorPagina(final Integer itensPorPagina) {

		this.itensPorPagina = itensPorPagina;
	}

	public final void setOrdem(final String ordem) {

		this.ordem = ordem;
	}

	public final void setPagina(final Integer pagina) {

		this.pagina = pagina;
	}

	public final void setVersao(final String versao) {

		this.versao = versao;
	}

	/**
	 * Final, so every subclass prints through IntrospectionUtils.toString applied to this object.
	 */
	@Override
	public final String toString() {

		return IntrospectionUtils.toString(this);
	}
}
