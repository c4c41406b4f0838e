/*
 * Constants for one and zero, and a mapping of a null Double to zero.
 */
package br.ind.siam.utils;

public final class DoubleUtils {

	public static final double ONE = 1D;
	public static final double ZERO = 0D;

	public static final double nullSafe(final Double value) {
		return value == null ? ZERO : value.doubleValue();
	}

	private DoubleUtils() {}

}
