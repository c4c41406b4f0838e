package br.ind.siam.dto.v1_0_0.lm;

/**
 * Mutable holder of license usage counters. Every field is a wrapper type and starts null, so an
 * unset counter reads as null, not zero. The counters are Long, while the matching maxima in
 * LicenseLimitsPojo are Integer.
 */
public final class LicenseCountersPojo {

	private Long integrationsUTech;
	private Long pushNotifications;
	private Long requests;
	private Long reservations;
	/**
	 * Unlike the other fields, this is a flag, not a count. It can be true, false or null.
	 */
	private Boolean smartPhone;
	private Long users;
	private Long visits;

	/**
	 * Construtor padrão.
	 */
	public LicenseCountersPojo() {
	}

	/**
	 * @return the integrationsUTech
	 */
	public final Long getIntegrationsUTech() {
		return integrationsUTech;
	}

	/**
	 * @return the pushNotifications
	 */
	public final Long getPushNotifications() {
		return pushNotifications;
	}

	/**
	 * @return the requests
	 */
	public final Long getRequests() {
		return requests;
	}

	/**
	 * @return the reservations
	 */
	public final Long getReservations() {
		return reservations;
	}

	/**
	 * @return the smartPhone
	 */
	public final Boolean getSmartPhone() {
		return smartPhone;
	}

	/**
	 * @return the users
	 */
	public final Long getUsers() {
		return users;
	}

	/**
	 * @return the visits
	 */
	public final Long getVisits() {
		return visits;
	}

	/**
	 * @param integrationsUTech
	 *            the integrationsUTech to set
	 */
	public final void setIntegrationsUTech(final Long integrationsUTech) {
		this.integrationsUTech = integrationsUTech;
	}

	/**
	 * @param pushNotifications
	 *            the pushNotifications to set
	 */
	public final void setPushNotifications(final Long pushNotifications) {
		this.pushNotifications = pushNotifications;
	}

	/**
	 * @param requests
	 *            the requests to set
	 */
	public final void setRequests(final Long requests) {
		this.requests = requests;
	}

	/**
	 * @param reservations
	 *            the reservations to set
	 */
	public final void setReservations(final Long reservations) {
		this.reservations = reservations;
	}

	/**
	 * @param smartPhone
	 *            the smartPhone to set
	 */
	public final void setSmartPhone(final Boolean smartPhone) {
		this.smartPhone = smartPhone;
	}

	/**
	 * @param users
	 *            the users to set
	 */
	public final void setUsers(final Long users) {
		this.users = users;
	}

	/**
	 * @param visits
	 *            the visits to set
	 */
	public final void setVisits(final Long visits) {
		this.visits = visits;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Prints one field per line between brackets. Unset fields print as "null".
		return getClass().getName() + "[\n" + "  integrationsUTech=" + integrationsUTech + "\n" + "  pushNotifications="
				+ pushNotifications + "\n" + "  requests=" + requests + "\n" + "  reservations=" + reservations + "\n" + "  smartPhone="
				+ smartPhone + "\n" + "  users=" + users + "\n" + "  visits=" + visits + "\n"
				+ ']';
	}
}
