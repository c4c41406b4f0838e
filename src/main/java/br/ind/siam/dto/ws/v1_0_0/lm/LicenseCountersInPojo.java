/*
 * Holds two strings, auth and versao, set together through the two-argument constructor or one at
 * a time through setters; the no-argument constructor leaves both null.
 */
package br.ind.siam.dto.ws.v1_0_0.lm;

public final class LicenseCountersInPojo {

	
	public static final String docForGet() {
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	private String auth;

	private String versao;

	public LicenseCountersInPojo() {
	}

	public LicenseCountersInPojo(String auth, String versao) {
		this.auth = auth;
		this.versao = versao;
	}

	public final String getAuth() {
		return auth;
	}

	public final String getVersao() {
		return versao;
	}

	public final void setAuth(String auth) {
		this.auth = auth;
	}

	public final void setVersao(String versao) {
		this.versao = versao;
	}
}
