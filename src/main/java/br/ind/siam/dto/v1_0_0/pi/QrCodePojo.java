package br.ind.siam.dto.v1_0_0.pi;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoQrCodePojo;

import java.util.Comparator;
import java.util.Date;

/**
 * Mutable holder for one QR code entry.
 */
public final class QrCodePojo {

	/** Ordena por data; nulos (pojo ou data) vêm primeiro. */
	public static final Comparator<QrCodePojo> COMPARATOR_DATE = new Comparator<QrCodePojo>() {
		@Override
		public int compare(final QrCodePojo e1, final QrCodePojo e2) {
			// Nulls sort first at two levels: a null pojo comes before any pojo, then a null date
			// comes before any date. Example: [10:00, null pojo, pojo with null date] sorts to
			// [null pojo, pojo with null date, 10:00].
			if ((e1 == null) && (e2 == null)) {
				return 0;
			} else if (e1 == null) {
				return -1;
			} else if (e2 == null) {
				return 1;
			} else if ((e1.getDate() == null) && (e2.getDate() == null)) {
				return 0;
			} else if (e1.getDate() == null) {
				return -1;
			} else if (e2.getDate() == null) {
				return 1;
			} else {
				return e1.getDate().compareTo(e2.getDate());
			}
		}
	};

	/**
	 * Unlike the constants in PersonalInvitePojo, these static strings are not final.
	 */
	public static String _chaveAcesso = "chaveAcesso";

	public static String _date = "date";

	public static String _interval = "interval";

	public static String _tipo = "tipo";
	public static String _value = "value";
	/**
	 * The Date is stored and returned by reference.
	 */
	private Date date;
	private EnumTipoQrCodePojo tipo;
	private String value;

	/**
	 * Construtor padrão.
	 */
	public QrCodePojo() {
	}

	/**
	 * @return the date
	 */
	public final Date getDate() {
		return date;
	}

	/**
	 * @return the tipo
	 */
	public final EnumTipoQrCodePojo getTipo() {
		return tipo;
	}

	/**
	 * @return the value
	 */
	public final String getValue() {
		return value;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public final void setDate(final Date date) {
		this.date = date;
	}

	/**
	 * @param tipo
	 *            the tipo to set
	 */
	public final void setTipo(final EnumTipoQrCodePojo tipo) {
		this.tipo = tipo;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public final void setValue(final String value) {
		this.value = value;
	}
}
