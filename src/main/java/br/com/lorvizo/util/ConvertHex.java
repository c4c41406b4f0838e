/*
 * Static helpers that turn space-separated hexadecimal text into bytes, compare byte-array
 * prefixes, and trim a prefixed hex token.
 */
package br.com.lorvizo.util;

public class ConvertHex {

    public static byte[] convertPasstoHex(String text) {
        String[] values = text.split(" ");
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each token is parsed in base 16 and narrowed to a byte, so "0A FF" yields {10, -1};
            // a token that is not hex throws NumberFormatException.
            result[i] = (byte) (Integer.valueOf(values[i], 16).intValue());
        }
        return result;
    }

    public static boolean compareBytes(byte[] param1, byte[] param2, int tam) {
        // If either array is shorter than tam, the result is no match, and no byte is read.
        if ((param1.length < tam) || (param2.length < tam)) {
            return false;
        }
        for (int i = 0; i < tam; i++) {
            if (param1[i] != param2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops a trailing comma and the two-character prefix, and caps the
     * hexadecimal value at "69".
     */
    public static String convStrtoHex(String text) {
        if ((text == null) || (text.trim().equals(""))) {
            return "";
        }
        if (text.charAt(text.length() - 1) == ',') {
            text = text.substring(0, text.length() - 1);
        }
        text = text.substring(2);
        // 105 is hex 69, so "0x7F," becomes "7F", which parses to 127 and returns "69".
        if (Integer.parseInt(text, 16) > 105) {
            return "69";
        }
        return text;
    }

}
