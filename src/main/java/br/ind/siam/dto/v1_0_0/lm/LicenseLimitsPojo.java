package br.ind.siam.dto.v1_0_0.lm;

import java.util.Date;

/**
 * Mutable holder of license limits. All fields stay null until set. Comparing an Integer maximum
 * here with a Long counter from LicenseCountersPojo unboxes both values, which throws
 * NullPointerException if either is null.
 */
public final class LicenseLimitsPojo {

	/**
	 * The setter stores the caller's Date reference and the getter returns the same reference.
	 * Changing that Date elsewhere changes this value too.
	 */
	private Date lastValidation;
	private Integer maxIntegrationsUTech;
	private Integer maxPushNotifications;
	private Integer maxRequests;
	private Integer maxReservations;
	private Integer maxUsers;
	private Integer maxVisits;
	private Boolean smartPhone;
	/**
	 * Has three states: true, false, or null when never set. A plain boolean test such as if
	 * (getStatus()) throws NullPointerException on null.
	 */
	private Boolean status;

	/**
	 * Nullable Integer. No range or unit is checked here.
	 */
	private Integer validity;

	/**
	 * Nullable like validity. Nothing here ties it to validity or to lastValidation.
	 */
	private Integer validityTolerance;

	/**
	 * Construtor padrão.
	 */
	public LicenseLimitsPojo() {
	}

	/**
	 * @return the lastValidation
	 */
	public final Date getLastValidation() {
		return lastValidation;
	}

	/**
	 * @return the maxIntegrationsUTech
	 */
	public final Integer getMaxIntegrationsUTech() {
		return maxIntegrationsUTech;
	}

	/**
	 * @return the maxPushNotifications
	 */
	public final Integer getMaxPushNotifications() {
		return maxPushNotifications;
	}

	/**
	 * @return the maxRequests
	 */
	public final Integer getMaxRequests() {
		return maxRequests;
	}

	/**
	 * @return the maxReservations
	 */
	public final Integer getMaxReservations() {
		return maxReservations;
	}

	/**
	 * @return the maxUsers
	 */
	public final Integer getMaxUsers() {
		return maxUsers;
	}

	/**
	 * @return the maxVisits
	 */
	public final Integer getMaxVisits() {
		return maxVisits;
	}

	/**
	 * @return the smartPhone
	 */
	public final Boolean getSmartPhone() {
		return smartPhone;
	}

	/**
	 * @return the status
	 */
	public final Boolean getStatus() {
		return status;
	}

	/**
	 * @return the validity
	 */
	public final Integer getValidity() {
		return validity;
	}

	/**
	 * @return the validityTolerance
	 */
	public final Integer getValidityTolerance() {
		return validityTolerance;
	}

	/**
	 * @param lastValidation
	 *            the lastValidation to set
	 */
	public final void setLastValidation(final Date lastValidation) {
		this.lastValidation = lastValidation;
	}

	/**
	 * @param maxIntegrationsUTech
	 *            the maxIntegrationsUTech to set
	 */
	public final void setMaxIntegrationsUTech(final Integer maxIntegrationsUTech) {
		this.maxIntegrationsUTech = maxIntegrationsUTech;
	}

	/**
	 * @param maxPushNotifications
	 *            the maxPushNotifications to set
	 */
	public final void setMaxPushNotifications(final Integer maxPushNotifications) {
		this.maxPushNotifications = maxPushNotifications;
	}

	/**
	 * @param maxRequests
	 *            the maxRequests to set
	 */
	public final void setMaxRequests(final Integer maxRequests) {
		this.maxRequests = maxRequests;
	}

	/**
	 * @param maxReservations
	 *            the maxReservations to set
	 */
	public final void setMaxReservations(final Integer maxReservations) {
		this.maxReservations = maxReservations;
	}

	/**
	 * @param maxUsers
	 *            the maxUsers to set
	 */
	public final void setMaxUsers(final Integer maxUsers) {
		this.maxUsers = maxUsers;
	}

	/**
	 * @param maxVisits
	 *            the maxVisits to set
	 */
	public final void setMaxVisits(final Integer maxVisits) {
		this.maxVisits = maxVisits;
	}

	/**
	 * @param smartPhone
	 *            the smartPhone to set
	 */
	public final void setSmartPhone(final Boolean smartPhone) {
		this.smartPhone = smartPhone;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public final void setStatus(final Boolean status) {
		this.status = status;
	}

	/**
	 * @param validity
	 *            the validity to set
	 */
	public final void setValidity(final Integer validity) {
		this.validity = validity;
	}

	/**
	 * @param validityTolerance
	 *            the validityTolerance to set
	 */
	public final void setValidityTolerance(final Integer validityTolerance) {
		this.validityTolerance = validityTolerance;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Output spans several lines. lastValidation uses the default Date.toString format.
		return getClass().getName() + "[\n" + "  lastValidation=" + lastValidation + "\n" + "  maxIntegrationsUTech=" + maxIntegrationsUTech
				+ "\n" + "  maxPushNotifications=" + maxPushNotifications + "\n" + "  maxRequests=" + maxRequests + "\n" + "  maxReservations="
				+ maxReservations + "\n" + "  maxUsers=" + maxUsers + "\n" + "  maxVisits=" + maxVisits + "\n" + "  smartPhone=" + smartPhone
				+ "\n" + "  status=" + status + "\n" + "  validity=" + validity + "\n" + "  validityTolerance=" + validityTolerance + "\n"
				+ ']';
	}
}
