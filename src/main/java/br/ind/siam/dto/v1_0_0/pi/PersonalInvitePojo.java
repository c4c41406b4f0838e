package br.ind.siam.dto.v1_0_0.pi;

import java.util.Date;

/**
 * Mutable holder for an invite. All fields are null until set, and nothing checks that they are
 * consistent with each other.
 */
public final class PersonalInvitePojo {

	/**
	 * These constants spell the field names as strings for by-name access. Nothing links them at
	 * compile time, so renaming a field means updating its constant by hand.
	 */
	public static final String _address = "address";
	public static final String _dateEnd = "dateEnd";
	public static final String _dateStart = "dateStart";
	public static final String _description = "description";
	public static final String _host = "host";
	public static final String _id = "id";
	public static final String _invitee = "invitee";
	public static final String _onlyOneAccess = "onlyOneAccess";
	public static final String _place = "place";
	public static final String _qrCodes = "qrCodes";
	public static final String _resident = "resident";

	private String address;
	/**
	 * dateStart and dateEnd are stored as shared Date references. Nothing checks that dateStart
	 * comes before dateEnd, or that either one is set.
	 */
	private Date dateEnd;
	private Date dateStart;
	private String description;
	/**
	 * host and invitee share the PersonPojo type. Both are stored by reference, so edits through
	 * either getter change this invite.
	 */
	private PersonPojo host;
	private String id;
	private PersonPojo invitee;
	/**
	 * Nullable Boolean. Callers must handle null before unboxing it.
	 */
	private Boolean onlyOneAccess;
	private String place;
	/**
	 * Nested holder for the QR codes. It is null until set and is not created automatically.
	 */
	private QrCodesPojo qrCodes;
	private Boolean resident;

	/**
	 * Construtor padrão.
	 */
	public PersonalInvitePojo() {
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}

	/**
	 * @return the dateEnd
	 */
	public final Date getDateEnd() {
		return dateEnd;
	}

	/**
	 * @return the dateStart
	 */
	public final Date getDateStart() {
		return dateStart;
	}

	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @return the host
	 */
	public final PersonPojo getHost() {
		return host;
	}

	/**
	 * @return the id
	 */
	public final String getId() {
		return id;
	}

	/**
	 * @return the invitee
	 */
	public final PersonPojo getInvitee() {
		return invitee;
	}

	/**
	 * @return the onlyOneAccess
	 */
	public final Boolean getOnlyOneAccess() {
		return onlyOneAccess;
	}

	/**
	 * @return the place
	 */
	public final String getPlace() {
		return place;
	}

	/**
	 * @return the qrCodes
	 */
	public final QrCodesPojo getQrCodes() {
		return qrCodes;
	}

	/**
	 * @return the resident
	 */
	public final Boolean getResident() {
		return resident;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public final void setAddress(final String address) {
		this.address = address;
	}

	/**
	 * @param dateEnd
	 *            the dateEnd to set
	 */
	public final void setDateEnd(final Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	/**
	 * @param dateStart
	 *            the dateStart to set
	 */
	public final void setDateStart(final Date dateStart) {
		this.dateStart = dateStart;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public final void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * @param host
	 *            the host to set
	 */
	public final void setHost(final PersonPojo host) {
		this.host = host;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public final void setId(final String id) {
		this.id = id;
	}

	/**
	 * @param invitee
	 *            the invitee to set
	 */
	public final void setInvitee(final PersonPojo invitee) {
		this.invitee = invitee;
	}

	/**
	 * @param onlyOneAccess
	 *            the onlyOneAccess to set
	 */
	public final void setOnlyOneAccess(final Boolean onlyOneAccess) {
		this.onlyOneAccess = onlyOneAccess;
	}

	/**
	 * @param place
	 *            the place to set
	 */
	public final void setPlace(final String place) {
		this.place = place;
	}

	/**
	 * @param qrCodes
	 *            the qrCodes to set
	 */
	public final void setQrCodes(final QrCodesPojo qrCodes) {
		this.qrCodes = qrCodes;
	}

	/**
	 * @param resident
	 *            the resident to set
	 */
	public final void setResident(final Boolean resident) {
		this.resident = resident;
	}

}
