/*
 * Turns text into separated character tokens and turns hexadecimal code strings back into text.
 * string2ascii wraps each character, writes a space as S and pads with zeros up to a minimum
 * count. toString and toStringNonZero parse each entry through NumberUtils.toIntFromHexa.
 */
package br.ind.siam.utils;

/** <b>Classe de Conversão de Valores ASCII</b><br>
 * 
 * <p>Esta classe é responsável por converter palavras, letras e números para
 * valores definidos na tabela ASCII.</p>
 *
 */
public final class AsciiUtils {

	/**
	 * Returns the UTF-16 code of the first character. An empty string throws.
	 */
	public static final int char2ascii(final String valor) {
		return valor.charAt(0);
	}

	public static final String string2ascii(String string, final char wrapper, final char separator, final int minCount, final int maxCount) {
		final StringBuilder sb = new StringBuilder();
		int count = 0;

		if (string != null) {
			// count keeps the length before truncation, so padding is judged against the original
			// length.
			count = string.length();

			if (count > maxCount) {
				string = string.substring(0, maxCount);
			}

			for(int i = 0, s = string.length(); i < s; i++) {
				final char c = string.charAt(i);
				if (c == ' ') {
					sb.append('S');
					sb.append(separator);
				} else {
					sb.append(wrapper);
					sb.append(c);
					sb.append(wrapper);
					sb.append(separator);
				}
			}
		}

		// With wrapper ', separator ',' and minCount 5, "a b" gives "'a',S,'b',0,0,". trim strips
		// only whitespace, so a trailing ',' remains.
		if (count < minCount) {
			while(count < minCount) {
				sb.append(0);
				sb.append(separator);
				count++;
			}
		}
		return sb.toString().trim();
	}

	public static final String toString(final String[] values) {
		final char[] chars = new char[values.length];
		for(int i = 0, s = chars.length; i < s; i++)
			chars[i] = (char)NumberUtils.toIntFromHexa(values[i]);
		return new String(chars);
	}

	/**
	 * Codes that parse to zero or less are dropped, and the string is cut to the j kept
	 * characters.
	 */
	public static final String toStringNonZero(final String[] values) {
		final char[] chars = new char[values.length];
		int j = 0;
		for(int i = 0, s = chars.length; i < s; i++) {
			final int c = NumberUtils.toIntFromHexa(values[i]);
			if (c > 0)
				chars[j++] = (char)c;
		}
		return new String(chars, 0, j);
	}

	private AsciiUtils() {}
}
