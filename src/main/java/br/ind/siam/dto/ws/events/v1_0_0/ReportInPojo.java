package br.ind.siam.dto.ws.events.v1_0_0;

import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.v1_0_0.events.ReportPojo;

import java.util.ArrayList;

public final class ReportInPojo {

	private String auth;
	private CamposPojo campos;
	private ArrayList<ReportPojo> reports;
	private String versao;

	/**
	 * Construtor padrão.
	 */
	public ReportInPojo() {
		// Leaves auth and versao null.
		this(null, null);
	}

	/**
	 * @param auth
	 * @param versao
	 */
	public ReportInPojo(final String auth, final String versao) {
		super();
		this.auth = auth;
		this.versao = versao;
	}

	/**
	 * @param reports
	 */
	public final void addReports(final ReportPojo... reports) {
		// The list is created lazily, so getReports returns null until addReports or setReports is
		// called. Calling addReports with no arguments still creates an empty list.
		if (this.reports == null) {
			this.reports = new ArrayList<ReportPojo>();
		}
		// Null elements are added as they are. Passing a null array throws NullPointerException
		// here, after the list has already been created.
		for (final ReportPojo report : reports) {
			this.reports.add(report);
		}
	}

	/**
	 * @return the auth
	 */
	public final String getAuth() {
		return auth;
	}

	/**
	 * @return the campos
	 */
	public final CamposPojo getCampos() {
		return campos;
	}

	/**
	 * @return the reports
	 */
	public final ArrayList<ReportPojo> getReports() {
		return reports;
	}

	/**
	 * @return the versao
	 */
	public final String getVersao() {
		return versao;
	}

	/**
	 * @param auth
	 *            the auth to set
	 */
	public final void setAuth(final String auth) {
		this.auth = auth;
	}

	/**
	 * @param campos
	 *            the campos to set
	 */
	public final void setCampos(final CamposPojo campos) {
		this.campos = campos;
	}

	/**
	 * @param reports
	 *            the reports to set
	 */
	public final void setReports(final ArrayList<ReportPojo> reports) {
		// Replaces any list built by addReports. Later addReports calls append to the caller's
		// list.
		this.reports = reports;
	}

	/**
	 * @param versao
	 *            the versao to set
	 */
	public final void setVersao(final String versao) {
		this.versao = versao;
	}
}
