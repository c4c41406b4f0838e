/*
 * Null-tolerant Integer helpers; nullSafe turns null into 0, so isZeroOrNull is true for both null
 * and 0.
 */
package br.ind.siam.utils;

public final class IntegerUtils {
	
	public static final int ZERO = 0;
	public static final int ONE = 1;
	
	public static final boolean isZeroOrNull(final Integer in){
		return IntegerUtils.nullSafe(in) == ZERO;
	}
	
	public static final Integer MIN_VALUE(){
		return Integer.MIN_VALUE;
	}
	
	public static final int nullSafe(final Integer in){
		return in == null ? ZERO : in;
	}
	
	private IntegerUtils(){
		super();
	}
}
