/*
 * Converts between byte arrays, byte lists, hex strings and integers, and pads byte lists. The hex
 * encoder writes uppercase digits from hexArray, and the integer encoder writes the low bytes in a
 * chosen order.
 */
package br.ind.siam.utils;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>Manipulação de Bytes.</b>
 *
 */
public final class ByteUtils {

	public final static byte ONE = (byte)1, ZERO = (byte)0;

	private final static char[] hexArray = "0123456789ABCDEF".toCharArray();


	/**
	 * A raw list can hold Integer elements at runtime, and these are cut to their low byte, so 300
	 * becomes 44. Elements of any other type fail the Byte cast.
	 */
	public static byte[] byteListToArray(List<Byte> bytes) {

		byte[] response = new byte[bytes.size()];
		int i = 0;
		for(Object byt : bytes) {
			if(byt instanceof Integer) {
				response[i++] = ((Integer)byt).byteValue();
			}else {
				response[i++] = ((Byte)byt).byteValue();
			}
		}
		return response;
	}


	public static String bytesToHexString(byte[] bytes) {
		final char[] hexChars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking makes negative bytes unsigned, so {-1, 10} gives "FF0A".
			final int unsigned = bytes[i] & 0xFF;
			hexChars[i * 2] = hexArray[unsigned >>> 4];
			hexChars[i * 2 + 1] = hexArray[unsigned & 0x0F];
		}
		return new String(hexChars);
	}


	/**
	 * Mutates and returns the given list. An empty list first receives one fill, so the result is
	 * never empty. A list of size 5 with multiple 4 grows to 8, and multiple 0 throws
	 * ArithmeticException.
	 */
	public static List<Byte> fillBytes(List<Byte> bytes, final byte fill, final int multiple, final boolean inTop) {
		if(bytes.size() == 0){
			bytes.add(fill);
		}
		while (bytes.size() % multiple > 0) {
			if(inTop) {
				bytes.add(0, fill);
			} else {
				bytes.add(fill);
			}
		}
		return bytes;
	}


	public static List<Byte> fillBytesBottom(final List<Byte> bytes, final byte fill, final int multiple) {
		return fillBytes(bytes, fill, multiple, false);
	}


	public static byte[] hexStringToBytes(String hex) {

		// The "10" prefix stops BigInteger from dropping leading zero bytes. For "00FF", the value
		// gives {0x10,0x00,0xFF}, and the loop drops the first byte to give {0x00,0xFF}. The input
		// needs an even number of digits.
		final BigInteger value = new BigInteger("10" + hex, 16);

		final byte[] allBytes = value.toByteArray();

		byte[] newBytes = new byte[allBytes.length - 1];

		for (int j = 0; j < newBytes.length; j++) {
			newBytes[j] = allBytes[j + 1];
		}

		return newBytes;
	}


	public static byte[] integerToByteArray(final int valor, final int size, final ByteOrder byteOrder) {
		final byte[] buffer = new byte[size];
		for (int i = 0; i < size; i++) {
			// Any order other than BIG_ENDIAN is treated as little-endian. For 0x01020304 with
			// size 2, the method gives {0x03,0x04} big-endian or {0x04,0x03} otherwise. Java masks
			// int shifts to 5 bits, so a size above 4 repeats bytes.
			buffer[i] = (byte)(valor >>> (byteOrder == ByteOrder.BIG_ENDIAN?(size - 1 - i) * 8:i * 8));
		}
		return buffer;
	}


	public final static boolean isZeroOrNull(final Byte byteValue) {
		return nullSafe(byteValue) == 0;
	}


	public final static byte nullSafe(final Byte byteValue) {
		return byteValue == null?0:byteValue;
	}


	/**
	 * Boxes length bytes starting at startIn, and throws if the range passes the array end.
	 */
	public final static List<Byte> subArray(final byte[] bytes, final int startIn, final int length) {
		final List<Byte> list = new ArrayList<Byte>(length);
		for (int i = 0; i < length; i++) {
			list.add(bytes[startIn + i]);
		}
		return list;
	}


	private ByteUtils() {
		// Não permite instanciar.
	}
}
