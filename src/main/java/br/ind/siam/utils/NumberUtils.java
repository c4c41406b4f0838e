/*
 * Provides number helpers around byte-level data: null-safe checks on boxed numbers, lenient
 * parsing with defaults, zero-padded uppercase hex formatting, byte-pair reordering of hex strings
 * and signed-to-unsigned byte conversion. The hex formatters share one pattern: format to a fixed
 * width with spaces, then turn spaces into zeros, and the size-taking variants keep only the
 * rightmost digits. The range methods treat their third argument as an inclusive end index and
 * walk backwards when it lies below the start.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.List;

public final class NumberUtils {

	public static final int	BASE_BINARIA = 2;
	public static final int	BASE_DECIMAL = 10;
	public static final int	BASE_HEXADECIMAL = 16;
	public static final String HEXA_PREFIX = "0x";
	public static final char SINGLE_ZERO = '0';
	public static final char SINGLE_SPACE = ' ';
	public static final char SINGLE_QUOTE = '\'';
	public static final int MIN_SMALL_INT = -32768;
	public static final int MAX_SMALL_INT = 32767;
	public static final int MAX_UNSIGNED_BYTE = 0xFF;
	public static final long MAX_UNSIGNED_4_BYTES = 0xFFFFFFFFL;
	public static final long MAX_UNSIGNED_2_BYTES = 0xFFFFL;
	/**
	 * Typed null constant that the null checks here compare against with ==.
	 */
	public static final Number NULL = null;
	public static final Integer ZERO = Integer.valueOf(0);
	public static final Integer ONE = Integer.valueOf(1);
	public static final Integer TWO = Integer.valueOf(2);

	public static Integer abs(Integer value) {
		// Math.abs leaves Integer.MIN_VALUE negative, since its positive counterpart does not fit
		// in an int.
		return value == null? null : Integer.valueOf(Math.abs(value.intValue()));
	}
	
	/**
	 * Both bounds are inclusive, and the int bounds widen to long for the comparison.
	 */
	public static boolean between(int x, long val, int y) {
		return val >= x && val <= y;
	}

	public static boolean between(long x, long val, long y) {
		return val >= x && val <= y;
	}
	
	public static boolean empty(Integer arg1) {
		return arg1 == NULL || arg1.intValue() == 0;
	}
	
	public static boolean equals(Integer arg1, Integer arg2) {
		if(arg1 == null && arg2 == null) {
			return true;
		}
		if(arg1 == null || arg2 == null) {
			return false;
		}
		return arg1.intValue() == arg2.intValue();
	}
	
	public static boolean equals(Long arg1, Integer arg2) {
		if(arg1 == null && arg2 == null) {
			return true;
		}
		if(arg1 == null || arg2 == null) {
			return false;
		}
		// Compares numerically after widening, so 5L and 5 are equal.
		return arg1.longValue() == arg2.intValue();
	}
	
	public static Integer fallback(Integer arg1, int fallback) {
		return arg1 == NULL? Integer.valueOf(fallback) : arg1;
	}

	public static Long fallback(Long arg1, long fallback) {
		return arg1 == NULL? Long.valueOf(fallback) : arg1;
	}
	
	public static String fixDecimal(String value, String decimalSeparator) {
		if (value == null) {
			return null;
		}
		// The second argument is compared against the tag "pt-BR": then dots are dropped and
		// commas become dots, "1.234,56" to "1234.56"; otherwise commas are dropped, "1,234.56" to
		// "1234.56".
		return "pt-BR".equals(decimalSeparator) ? value.replaceAll("\\.", "").replaceAll(",", ".") : value.replaceAll(",", "");
	}
	
	public static String format2(Long arg1) {
		// Unboxing a null argument throws NullPointerException; only 0 to 9 are padded, so 7 gives
		// "07", while -3 and 12 come back as is.
		if(arg1 >= 0 && arg1 <= 9) {
			return "0" + arg1;
		}
		return String.valueOf(arg1);
	}

	public static boolean isNull(Number arg1) {
		return arg1 == NULL;
	}
	
	public static boolean isNumeric(String texto) {
		// An empty string passes, null throws NullPointerException, and Character.isDigit also
		// accepts non-ASCII Unicode digits.
		for(char c : texto.toCharArray()) {
			if(!Character.isDigit(c)) {
				return false;
			}
		}
		return true;
	}

	public static String leftPad(String str, int size) {
		StringBuilder str2 = new StringBuilder(str);
		while(str2.length() < size) {
			// insert(0, 0) inserts the int 0 as the character '0': "42" with size 5 gives "00042",
			// and longer strings are unchanged.
			str2.insert(0, 0);
		}
		return str2.toString(); 
	}
	
	public static Integer MAX_VALUE() {
        return Integer.MAX_VALUE;
    }
	
	public static int metade(int value) {
		// Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
		return value / TWO.intValue();
	}

	public static boolean negative(Integer arg1) {
		return arg1 != NULL && arg1 < 0;
	}

	public static boolean negative(Long arg1) {
		return arg1 != NULL && arg1 < 0;
	}

	public static int nextMultiple(int value, int multiple) {
		// A multiple of 0 throws ArithmeticException here; otherwise the value rounds up, so 10
		// and 4 give ceil(2.5) = 3, hence 12.
		if(value % multiple == 0) {
			return value;
		}
		return (int) (multiple * Math.ceil(value * 1.0 / multiple));
	}
	
	/**
	 * Por exemplo, o resultado da soma de 1 + 65535 é 65536, que não pode mais ser representado por 2 bytes.
	 */
	public static long overflow(long value) {
		// Wraps by 0xFFFF (65535), so 65536 comes back as 1 as in the note above, and -1 becomes
		// 65534.
		if(value > MAX_UNSIGNED_2_BYTES) {
			return overflow(value - MAX_UNSIGNED_2_BYTES);
		}
		if(value < 0) {
			return overflow(value + MAX_UNSIGNED_2_BYTES);
		}
		return value;
	}
	
	public static boolean par(int value) {
		// Java's remainder keeps the sign, so -3 gives -1 and counts as odd, while -4 gives 0.
		return value % TWO.intValue() == ZERO.intValue();
	}
	
	public static Double parseDouble(String value) {
		return Double.parseDouble(value);
	}
	
	public static Double parseDouble(String value, Double defaultValue) {
		// Only NumberFormatException is caught, and Double.parseDouble(null) throws
		// NullPointerException, so a null value escapes instead of yielding the default.
		try {
			return parseDouble(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	public static Float parseFloat(String value) {
		return Float.parseFloat(value);
	}
	
	public static Float parseFloat(String value, Float defaultValue) {
		try {
			return parseFloat(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	public static Integer parseInt(String value) {
		return Integer.parseInt(value, BASE_DECIMAL);
	}
	
	public static Integer parseInt(String value, Integer defaultValue) {
		try {
			// Integer.parseInt reports null as NumberFormatException, so unlike the double and
			// float variants a null value here yields the default.
			return parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	public static List<Integer> parseInt(String[] array) {
		List<Integer> list = new ArrayList<Integer>();
		for(String str : array) {
			// Any unparsable element throws, and no partial list is returned.
			list.add(Integer.parseInt(str, BASE_DECIMAL));
		}
		return list;
	}
	
	public static List<Integer> parseIntegerList(String value) {
		// Tokens are not trimmed, so "1, 2,x,3" drops both " 2" and "x" and gives [1, 3]; an empty
		// string gives an empty list.
		String[] values = value.split(",");
		List<Integer> list = new ArrayList<>(values.length);
		for(String str : values) {
			Integer id = parseInt(str, null);
			if(id == null) {
				continue;
			}
			list.add(id);
		}
		return list;
	}
	
	public static Integer parseIntHexa(String value, Integer defaultValue) {
		try {
			// No prefix is accepted: "ff" gives 255, but "0xff" yields the default.
			return Integer.parseInt(value, BASE_HEXADECIMAL);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	public static Long parseLong(String value) {
		return Long.parseLong(value, BASE_DECIMAL);
	}
	
	public static Long parseLong(String value, Long defaultValue) {
		try {
			return parseLong(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
	
	public static List<Long> parseLong(String[] array) {
		List<Long> list = new ArrayList<Long>();
		for(String value : array) {
			list.add(parseLong(value));
		}
		return list;
	}
	
	public static boolean positive(Integer arg1) {
		return arg1 != NULL && arg1 > 0;
	}
	
	public static boolean positive(Long arg1) {
		return arg1 != NULL && arg1 > 0;
	}
	
	public static Long powerOf2(int power) {
		// Computed through a double, so powers 0 to 62 are exact, 63 and above saturate to
		// Long.MAX_VALUE on the cast, and negative powers truncate to 0.
		return (long) Math.pow(TWO.intValue(), power);
	}

	public static String[] toAsciiArray(byte[] buffer, int offset, int length) {
		String[] asciiArray;
		// length is an inclusive end index: offset 2 and length 5 read indexes 2 to 5 into 4
		// entries, while offset 5 and length 2 read 5 down to 2; equal values take the descending
		// branch and give one entry.
		if(offset < length) {
			asciiArray = new String[length - offset + 1];
			for(int i = offset, j = 0; i <= length; i++, j++) {
				// The byte sign-extends to int, so -1 formats as FFFFFFFF, and keeping the last
				// two digits yields FF.
				asciiArray[j] = toHexa4(buffer[i], 2);
			}
		} else {
			asciiArray = new String[offset - length + 1];
			for(int i = offset, j = 0; i >= length; i--, j++) {
				asciiArray[j] = toHexa4(buffer[i], 2);
			}
		}
		return asciiArray;
	}

	public static String[] toAsciiArray(List<Byte> buffer, int offset, int length) {
		String[] asciiArray;
		if(offset < length) {
			asciiArray = new String[length - offset + 1];
			for(int i = offset, j = 0; i <= length; i++, j++) {
				// Each Byte unboxes and widens to int, which selects the int overload of toHexa4.
				asciiArray[j] = toHexa4(buffer.get(i), 2);
			}
		} else {
			asciiArray = new String[offset - length + 1];
			for(int i = offset, j = 0; i >= length; i--, j++) {
				asciiArray[j] = toHexa4(buffer.get(i), 2);
			}
		}
		return asciiArray;
	}
	
	public static String toBinary(long value) {
		return Long.toBinaryString(value);
	}
	
	public static byte toByte(String arg) {
		// The prefix makes Integer.decode read hex, and byteValue keeps the low 8 bits, so "FF"
		// and "1FF" both give -1; an argument already starting with 0x fails to parse.
		return Integer.decode("0x" + arg).byteValue();
	}
	
	public static byte[] toByteArray(String arg) {
		// Leading whitespace yields an empty first token, which decodes as a bare "0x" and throws
		// NumberFormatException.
		String[] args = arg.split("\\s+");
		byte[] bytes = new byte[args.length];
		int offset = 0;
		for(String str : args) {
			bytes[offset++] = toByte(str);
		}
		return bytes; 
	}
	
	public static String toHexa(byte[] buffer, int offset, int length) {
		StringBuilder hexa = new StringBuilder();
		// Uses the same inclusive, direction-aware range as toAsciiArray, but the hex pairs are
		// concatenated into one string.
		if(offset <= length) {
			for(int i = offset; i <= length; i++) {
				hexa.append(toHexa4(buffer[i], 2));
			}
		} else {
			for(int i = offset; i >= length; i--) {
				hexa.append(toHexa4(buffer[i], 2));
			}
		}
		return hexa.toString();
	}
	
	public static String[] toHexa(int ... buffer) {
		String[] strings = new String[buffer.length]; 
		for(int i = 0; i < buffer.length; i++) {
			// Pads to at least two digits; values above 0xFF keep every digit, and negative ints
			// give eight.
			strings[i] = toHexa2(buffer[i]);
		}
		return strings;
	}

	public static String toHexa(List<Byte> buffer, int offset, int length) {
		StringBuilder hexa = new StringBuilder();
		if(offset <= length) {
			for(int i = offset; i <= length; i++) {
				hexa.append(toHexa4(buffer.get(i), 2));
			}
		} else {
			for(int i = offset; i >= length; i--) {
				hexa.append(toHexa4(buffer.get(i), 2));
			}
		}
		return hexa.toString();
	}

	public static String toHexa(long value) {
		return Long.toHexString(value).toUpperCase();
	}
	
	public static String toHexa10(long value) {
		// Long.toHexString never produces spaces, so only the padding turns into zeros, and
		// results longer than ten digits, as for negative values, are kept whole.
		return String.format("%10s",  Long.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}
	
	public static String toHexa10(long value, int size) {
		String hexa = toHexa10(value);
		int length = hexa.length();
		// Keeps the rightmost size characters: 0x1234 with size 2 gives "0000001234" and then
		// "34".
		return length > size? hexa.substring(length - size, length) : hexa;
	}

	public static String toHexa2(byte[] buffer) {
		if(buffer == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		for(int i = 0, max = buffer.length; i < max; i++) {
			// Each byte becomes exactly two uppercase digits, so {0x0A, -1} gives "0AFF".
			builder.append(toHexa22(buffer[i]));
		}
		return builder.toString();
	}

	public static String toHexa2(int value) {
		return String.format("%2s",  Integer.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa2(long value) {
		return String.format("%2s",  Long.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa22(byte value) {
		// toUnsignedByte limits the value to 0 to 255, so the hex has one or two digits and the
		// precision of 2 never truncates.
		return String.format("%2.2s",  Integer.toHexString(toUnsignedByte(value)).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa4(int value) {
		return String.format("%4s",  Integer.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa4(int value, int size) {
		String hexa = toHexa4(value);
		int length = hexa.length();
		return length > size? hexa.substring(length - size, length) : hexa;
	}

	public static String toHexa4(long value) {
		return String.format("%4s",  Long.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa4(long value, int size) {
		String hexa = toHexa4(value);
		int length = hexa.length();
		return length > size? hexa.substring(length - size, length) : hexa;
	}
	
	public static String toHexa6(int value) {
		return String.format("%6s",  Integer.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa6(long value) {
		return String.format("%6s",  Long.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}

	public static String toHexa8(long value) {
		return String.format("%8s",  Long.toHexString(value).toUpperCase()).replace(SINGLE_SPACE, SINGLE_ZERO);  
	}
	
	public static String toHexaString(byte[] value) {
		// Bytes are read unsigned before formatting, so -1 becomes "FF" rather than FFFFFFFF.
		return StringUtils.join(NumberUtils.toHexa(NumberUtils.toUnsignedByte(value)));
	}
	
	public static int toInt(String arg) {
		return Integer.valueOf(arg, BASE_DECIMAL);
	}
	
	public static int[] toIntArray(String arg) {
		return toIntArray(arg.split("\\s+"));
	}
	
	public static int[] toIntArray(String[] args) {
		int[] ints = new int[args.length];
		int offset = 0;
		for(String str : args) {
			// Tokens are parsed as hex without a 0x prefix, so "0A FF" gives [10, 255].
			ints[offset++] = toIntFromHexa(str);
		}
		return ints; 
	}
	
	public static int toIntFromHexa(String arg) {
		return Integer.valueOf(arg, BASE_HEXADECIMAL);
	}
	
	public static String toLittleEndian4(String hexa2, char separator) {
		// Swaps the two byte pairs of the first four hex digits: "1234" with '-' gives "34-12";
		// shorter input throws StringIndexOutOfBoundsException, and characters past the fourth are
		// ignored.
		return hexa2.substring(2, 4) + separator + hexa2.substring(0, 2);
	}
	
	public static String toLittleEndian6(String hexa2, char separator) {
		// Reverses three byte pairs, so "123456" with ' ' gives "56 34 12".
		return hexa2.substring(4, 6) + separator + hexa2.substring(2, 4) + separator + hexa2.substring(0, 2);
	}
	
	public static String toLittleEndian8(String hexa2, char separator) {
		// Reverses four byte pairs, so "12345678" with ' ' gives "78 56 34 12".
		return hexa2.substring(6, 8) + separator + hexa2.substring(4, 6) + separator + hexa2.substring(2, 4) + separator + hexa2.substring(0, 2);
	}
	
	public static long toLong(String arg) {
		return Long.valueOf(arg, BASE_DECIMAL);
	}
	
	public static Long toLongFromBinary(String arg) {
		return Long.valueOf(arg, BASE_BINARIA);
	}
	
	public static long toLongFromHexa(String arg) {
		return Long.valueOf(arg, BASE_HEXADECIMAL);
	}
	
	public static int toUnsignedByte(byte value) {
		// Masking the sign-extended int with 0xFF gives 0 to 255, so -1 becomes 255.
		return value & MAX_UNSIGNED_BYTE;
	}
	
	public static int[] toUnsignedByte(byte[] values) {
		int[] unsignedBytes = new int[values.length];
		for(int i = 0; i < values.length; i++) {
			unsignedBytes[i] = toUnsignedByte(values[i]);
		}
		return unsignedBytes;
	}

	public static int truncBytes(int value, int numBytes) {
		// Only a two-byte width is supported: 0x12345 becomes 0x2345, and any other size throws
		// IllegalArgumentException.
		if(numBytes == 2) {
			return value & 0xFFFF;
		}
		throw new IllegalArgumentException("Invalid size: " + numBytes + ".");
	}
	
	public static boolean zero(Integer arg1) {
		return arg1 != NULL && arg1 == 0;
	}

	public static int miliSeconds(int seconds) {
		// The int multiplication overflows above 2147483 seconds.
		return seconds * ONE_THOUSAND;
	}
	
	public static final int	ONE_THOUSAND = 1000;
}
