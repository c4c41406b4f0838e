/*
 * Renders bytes and ints as upper-case hexadecimal, the padded int form building on the plain one
 * and replacing spaces with zeros.
 */
package br.ind.siam.utils;

public final class HexaUtils {
    public static final String toString(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : bytes) {
            // b & 0xFF turns the signed byte into 0..255, so (byte) -1 prints as FF, not FFFFFFFF.
            sb.append(String.format("", Integer.toHexString(b & 0xFF).toUpperCase()).replace(' ', '0'));
        }
        return sb.toString();
    }

    public static final String toString(final int i) {
        return Integer.toHexString(i).toUpperCase();
    }

    public static final String toString(final int i, final int length) {
        final String s = toString(i);
        return String.format("%" + length + "", s).replace(' ', '0');
    }

    private HexaUtils() { }
}
