/*
 * Decodes a string of two-digit hexadecimal pairs into a byte or char array, one element per pair.
 */
package net.zalbeto.android.siam.util;

public class ConversionHelper {

    public static byte[] bytesFromHexadecimalString(String hexadecimal) {
        int length = hexadecimal.length();
        byte[] bytes = new byte[length / 2];
        // Input must have even length: with "abc" the array gets one slot and substring(2, 4)
        // throws. Non-hex digits throw NumberFormatException. Example: "0aff" yields 10 and (byte)
        // 255, which is -1.
        for (int i = 0; i < hexadecimal.length(); i += 2) {
            String hexadecimalByte = hexadecimal.substring(i, i + 2);
            int anInt = Integer.parseInt(hexadecimalByte, 16);
            bytes[i / 2] = (byte) anInt;
        }
        return bytes;
    }

    public static char[] charsFromHexadecimalString(String hexadecimal) {
        int length = hexadecimal.length();
        char[] chars = new char[length / 2];
        for (int i = 0; i < hexadecimal.length(); i += 2) {
            String hexadecimalByte = hexadecimal.substring(i, i + 2);
            int anInt = Integer.parseInt(hexadecimalByte, 16);
            // Unlike the byte version, this cast keeps 0 to 255 unsigned, so "ff" becomes char
            // 255.
            chars[i / 2] = (char) anInt;
        }
        return chars;
    }


}
