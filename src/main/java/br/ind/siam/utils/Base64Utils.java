/*
 * Converts between Base64 text and bytes through DatatypeConverter, passing null through as null.
 * The String overloads convert with the platform default charset.
 */
package br.ind.siam.utils;

import javax.xml.bind.DatatypeConverter;

/**
 * Classe de conversão Base 64.
 */
public final class Base64Utils {

	public static final String decode(String value) {
		return new String(decodeAsArray(value));
	}

	/**
	 * When safe is true, any decoding failure returns null. Otherwise the failure is rethrown as a
	 * runtime exception.
	 */
	public static final String decode(String value, boolean safe) {
		try {
			return decode(value);
		} catch (Exception exe) {
			if (!safe) {
				throw ExceptionUtils.runtimeException(exe, ExceptionUtils.message(exe));
			}

			return null;
		}
	}

	public static final byte[] decodeAsArray(String value) {
		return value == null ? null : DatatypeConverter.parseBase64Binary(value);
	}

	public static final String encode(byte[] value) {
		return value == null ? null : DatatypeConverter.printBase64Binary(value);
	}

	/**
	 * value.getBytes() uses the platform default charset, matching the new String call in decode.
	 */
	public static final String encode(String value) {
		return value == StringUtils.NULL ? StringUtils.NULL : encode(value.getBytes());
	}

	private Base64Utils() {
		// Instantiation not allowed.
	}
}
