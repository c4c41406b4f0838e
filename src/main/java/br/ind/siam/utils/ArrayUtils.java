/*
 * Static helpers for null-tolerant checks, concatenation, joining and element access on arrays.
 * Methods that test for null return a default, while first, last, join, joinBackwards and
 * toPrimitive index the array directly and throw on null or out-of-range input.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** <b>Classe de Manipulação de Vetores.</b><br>
 * 
 * <p>Utilizado para verificações e manipulações de vetores.</p>
 *
 */
public final class ArrayUtils {

	/**
	 * Returns true for a null array, a zero-length array or one whose elements are all null.
	 */
	public static final boolean allEmpty(Object[] value) {
		if (value == null)
			return true;
		for(Object o : value)
			if (o != null)
				return false;

		return true;
	}

	/**
	 * The first pass sizes the list through size, which counts null arrays as 0. The second pass
	 * skips null arrays, so concat({"a"}, null, {"b","c"}) gives {"a","b","c"}.
	 */
	public static String[] concat(final String[]... arrays) {
		if (arrays == null)
			return null;
		int size = 0;
		for(final String[] array : arrays)
			size += size(array);
		final List<String> concat = new ArrayList<String>(size);
		for(final String[] array : arrays)
			if (array != null)
				Collections.addAll(concat, array);
		return concat.toArray(new String[0]);
	}

	/**
	 * Matches by identity, which for enum constants is the same as equality.
	 */
	public static boolean contains(Enum<?> enumValue, Enum<?>... enums) {
		for(Enum<?> value : enums)
			if (enumValue == value)
				return true;
		return false;
	}

	/**
	 * Each element is the receiver of equals, so the array must hold no null elements. A null
	 * value never matches.
	 */
	public static final boolean contains(final String[] vetor, final String value) {
		if (vetor == null)
			return false;
		for(final String s : vetor)
			if (s.equals(value))
				return true;
		return false;
	}

	public static final boolean empty(byte[] value) {
		return value == null || value.length == 0;
	}

	public static final boolean empty(Object[] value) {
		return value == null || value.length == 0;
	}

	public static final String first(final String[] vetor) {
		return vetor[0];
	}

	/**
	 * Each byte is written as a signed decimal, so {1, -1, 3} with ',' gives "1,-1,3". There is no
	 * separator after the last element.
	 */
	public static final String join(byte[] vetor, char separator) {
		StringBuilder b = new StringBuilder();

		for(int i = 0, s = vetor.length; i < s; i++) {
			b.append(vetor[i]);
			if (i < s - 1) {
				b.append(separator);
			}
		}
		return b.toString();
	}

	/**
	 * Joins indexes 0 through bIndex in forward order by prepending. For {"a","b","c"} with bIndex
	 * 1 and '.', the method starts with "b", then inserts ".", then "a", giving "a.b".
	 */
	public final static String joinBackwards(final String[] vetor, final int bIndex, final char separator) {
		StringBuilder b = new StringBuilder(vetor[bIndex]);

		for(int i = bIndex - 1; i >= 0; i--)
			b.insert(0, separator).insert(0, vetor[i]);
		return b.toString();
	}

	/**
	 * Walks from the last index to the first and leaves a trailing separator, so {"a","b"} with
	 * "/" gives "b/a/".
	 */
	public final static String joinBackwards(final String[] vetor, final String separator) {
		StringBuilder b = new StringBuilder();

		for(int i = vetor.length - 1; i >= 0; i--) {
			b.append(vetor[i]);
			b.append(separator);
		}
		return b.toString();
	}

	public final static String last(final String[] vetor) {
		return vetor[vetor.length - 1];
	}

	public static final boolean notEmpty(byte[] value) {
		return value != null && value.length > 0;
	}

	public static final boolean notEmpty(final String[] vetor) {
		return vetor != null && vetor.length > 0;
	}

	public static final boolean notEmpty(final Integer[] vetor) {
		return vetor != null && vetor.length > 0;
	}

	/**
	 * Returns the first non-null argument, or null when all are null or none are given.
	 */
	@SafeVarargs
	public static <T> T notNull(final T... vetor) {
		for(final T t : vetor)
			if (t != null)
				return t;
		return null;
	}

	public static final <T> T random(final T[] vetor) {
		return vetor[RandomUtils.randomInt(0, vetor.length - 1)];
	}

	/**
	 * When StringUtils.empty says the first slot is not empty, the method appends ", " and nick,
	 * so "x" becomes "x, y". Otherwise it replaces the slot with nick. A zero-length array throws
	 * on index 0.
	 */
	public final static void setFirstIfNotNul(final String[] vetor, final String nick) {
		if (vetor != null) {
			vetor[0] = !StringUtils.empty(vetor[0])?vetor[0] + ", " + nick:nick;
		}
	}

	public static final int size(final Object[] vetor) {
		return empty(vetor)?0:vetor.length;
	}

	public static final void swap(byte[] arr, int i, int j) {
		byte tmp = arr[i];
		arr[i] = arr[j];
		arr[j] = tmp;
	}

	/**
	 * Unboxing throws NullPointerException on any null element.
	 */
	public static final byte[] toPrimitive(final Byte[] objectValues) {
		final byte[] primitiveValues = new byte[objectValues.length];
		for(int i = 0; i < objectValues.length; i++)
			primitiveValues[i] = objectValues[i];

		return primitiveValues;
	}

	private ArrayUtils() {}

    /**
     * Returns the varargs array itself.
     */
    public static final Object[] newArray(final Object ... args) {
        return args;
    }

}
