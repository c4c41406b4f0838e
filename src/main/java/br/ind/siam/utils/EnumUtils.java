/*
 * Null-tolerant lookups over arrays of enum constants, matching either by equality or by exact,
 * case-sensitive constant name.
 */
package br.ind.siam.utils;

public final class EnumUtils {
	
	public static final boolean contains(final Enum<?>[] $enum, final Enum<?> value) {
		if ($enum == null) {
			return false;
		}

		for (final Enum<?> e: $enum) {
			if (e.equals(value)) {
				return true;
			}
		}

		return false;
	}
	
	public static final boolean contains(final Enum<?>[] $enum, final String value) {
		if ($enum == null) {
			return false;
		}

		for (final Enum<?> e: $enum) {
			if (e.name().equals(value)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns false for a constant that declares its own body, because that constant's class is an
	 * anonymous subclass.
	 */
	public static final boolean isEnum(final Object value) {
		return value.getClass().isEnum();
	}

	public static final String nameNullSafe(final Enum<?> value) {
		return value == null ? "" : value.name();
	}

	/**
	 * Returns the first constant whose name matches exactly, or defaultValue when
	 * StringUtils.empty reports the name empty or no constant matches.
	 */
	public static final <T extends Enum<?>> T valueOf(final T[] $enum, final String name, final T defaultValue) {
		if (StringUtils.empty(name)) {
			return defaultValue;
		}

		for (final T e: $enum) {
			if (e.name().equals(name)) {
				return e;
			}
		}

		return defaultValue;
	}

	private EnumUtils() {}

}
