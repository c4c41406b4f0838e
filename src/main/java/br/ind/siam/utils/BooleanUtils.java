/*
 * Null-aware tests on Boolean values, with NULL holding null. equals and notEquals treat two nulls
 * as equal. The isTrue and isFalse checks fail on null, while the OrNull variants pass on it.
 */
package br.ind.siam.utils;

/** <b>Classe de Booleanos.</b><br>
 * 
 * <p>Essa classe é para verificação de booleanos.</p>
 *
 */
public final class BooleanUtils {

	public static final Boolean NULL = null;

	public static final boolean equals(Boolean b1, Boolean b2) {
		if (b1 == null && b2 == null)
			return true;
		if (b1 == null || b2 == null)
			return false;
		return b1.equals(b2);
	}

	public static final boolean isFalse(Boolean value) {
		return value != null && !value;
	}

	public static final boolean isFalseOrNull(Boolean value) {
		return value == null || !value;
	}

	public static final boolean isNull(Boolean value) {
		return value == NULL;
	}

	public static final boolean isTrue(Boolean value) {
		return value != null && value;
	}

	public static final boolean isTrueOrNull(Boolean value) {
		return value == null || value;
	}

	public static final boolean notEquals(Boolean b1, Boolean b2) {
		if (b1 == null && b2 == null)
			return false;
		if (b1 == null || b2 == null)
			return true;
		return !b1.equals(b2);
	}

	/**
	 * Maps null to FALSE and returns any other value unchanged.
	 */
	public static final Boolean nullSafe(Boolean value) {
		return value == NULL?Boolean.FALSE:value;
	}

	/**
	 * Boolean.parseBoolean is true only for "true", ignoring case. It returns false for null and
	 * for text such as "yes".
	 */
	public static final boolean parse(String value) {
		return Boolean.parseBoolean(value);
	}

	/**
	 * def is used only for null, so "yes" still gives false.
	 */
	public static final boolean parse(String value, boolean def) {
		return value != null?Boolean.parseBoolean(value):def;
	}
}
