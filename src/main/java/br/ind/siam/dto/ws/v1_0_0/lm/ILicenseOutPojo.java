/*
 * Declares the calls that record a license fault on a result and return an ILicenseOutPojo, plus
 * setters for tempo and versao.
 */
package br.ind.siam.dto.ws.v1_0_0.lm;

import br.ind.siam.model.enums.EnumLicenseStatus;

public interface ILicenseOutPojo {
	public ILicenseOutPojo licenseFault(EnumLicenseStatus mErr);

	public ILicenseOutPojo licenseFault(EnumLicenseStatus.Faults mErr);

	public ILicenseOutPojo licenseFault(EnumLicenseStatus.Faults mErr, Long tt, Integer tf);

	void setTempo(Float tempo);

	void setVersao(String versao);
}
