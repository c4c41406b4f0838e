package br.ind.siam.utils;

import java.text.Normalizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for accent stripping, HTML entities, charset conversion and line endings; the
 * private constructor prevents instantiation.
 */
public class CharacterUtils {

	public static final char AMPERSAND = '&';

	public static final char BACKSLASH = '\\';
	public static final char BACKSPACE = '\b';
	public static final char COLON = ':';
	public static final char COMMA = ',';
	public static final char CURLY_CLOSE = '}';
	public static final char CURLY_OPEN = '{';
	public static final char DASH = '-';
	public static final char DOT = '.';
	public static final char EQUALS = '=';
	public static final char GT = '>';

	/**
	 * index of the HTML entity char
	 */
	private static final int HTML_ENTITY_INDEX = 1;

	public static final char INTERROGATION_MARK = '?';

	public static final char LT = '<';

	public static final char NEW_LINE = '\n';

	/**
	 * index of the non special char
	 */
	private static final int NON_SPECIAL_CHAR_INDEX = 2;

	public static final char NULL = '\0';

	public static final char QUOTE = '\'';
	public static final char QUOTES = '"';

	public static final char SLASH = '/';
	public static final char SPACE = ' ';

	/**
	 * index of the special char in the array CHARS
	 */
	private static final int SPECIAL_CHAR_INDEX = 0;

	public static final char SQUARE_CLOSE = ']';
	public static final char SQUARE_OPEN = '[';

	/**
	 * From Special String
	 * to
	 * UTF-8 String
	 */
	public static final Object[][] CHARS =
		{
		// special String
		// Html Entity
		// UTF-8 String
		{ 176, "&deg;", (int) 'o' }, { 186, "&ordm;", (int) 'o' },

		{ 192, "&Agrave;", (int) 'A' }, { 193, "&Aacute;", (int) 'A' }, { 194, "&Acirc;", (int) 'A' }, { 195, "&Atilde;", (int) 'A' }, { 196, "&Auml;", (int) 'A' }, { 197, "&Aring;", (int) 'A' }, { 198, "&AElig;", (int) 'A'
				},

		{ 199, "&Ccedil;", (int) 'C' },

		{ 200, "&Egrave;", (int) 'E' }, { 201, "&Eacute;", (int) 'E' }, { 202, "&Ecirc;", (int) 'E' }, { 203, "&Euml;", (int) 'E' },

		{ 204, "&Igrave;", (int) 'I' }, { 205, "&Iacute;", (int) 'I' }, { 206, "&Icirc;", (int) 'I' }, { 207, "&Iuml;", (int) 'I' },

		{ 209, "&Ntilde;", (int) 'N' },

		{ 210, "&Ograve;", (int) 'O' }, { 211, "&Oacute;", (int) 'O' }, { 212, "&Ocirc;", (int) 'O' }, { 213, "&Otilde;", (int) 'O' }, { 214, "&Ouml;", (int) 'O' }, { 216, "&Oslash;", (int) 'O' },

		{ 217, "&Ugrave;", (int) 'U' }, { 218, "&Uacute;", (int) 'U' }, { 219, "&Ucirc;", (int) 'U' }, { 220, "&Uuml;", (int) 'U' },

		{ 221, "&Yacute;", (int) 'Y' },

		{ 223, "&szlig;", (int) 'B' },

		{ 224, "&agrave;", (int) 'a' }, { 225, "&aacute;", (int) 'a' }, { 226, "&acirc;", (int) 'a' }, { 227, "&atilde;", (int) 'a' }, { 228, "&auml;", (int) 'a' }, { 229, "&aring;", (int) 'a' }, { 230, "&aelig;", (int) 'a'
				},

		{ 231, "&ccedil;", (int) 'c' },

		{ 232, "&egrave;", (int) 'e' }, { 233, "&eacute;", (int) 'e' }, { 234, "&ecirc;", (int) 'e' }, { 235, "&euml;", (int) 'e' },

		{ 236, "&igrave;", (int) 'i' }, { 237, "&iacute;", (int) 'i' }, { 238, "&icirc;", (int) 'i' }, { 239, "&iuml;", (int) 'i' },

		{ 241, "&ntilde;", (int) 'n' },

		{ 242, "&ograve;", (int) 'o' }, { 243, "&oacute;", (int) 'o' }, { 244, "&ocirc;", (int) 'o' }, { 245, "&otilde;", (int) 'o' }, { 246, "&ouml;", (int) 'o' }, { 248, "&oslash;", (int) 'o'
				},

		{ 249, "&ugrave;", (int) 'u' }, { 250, "&uacute;", (int) 'u' }, { 251, "&ucirc;", (int) 'u' }, { 252, "&uuml;", (int) 'u' },

		{ 253, "&yacute;", (int) 'y' }, { 255, "&yuml;", (int) 'y' }, };

	public static final String ALTERNATIVE = "alternative";

	public static final String IBM850 = "IBM850";

	public static final String IMAGE_PNG = "image/png";

	public static final String ISO_8859_1 = "ISO-8859-1";

	public static final String RELATED = "related";

	public static final String TEXT_HTML = "text/html";
	/**
	 * Yields "text/html; charset=ISO-8859-1".
	 */
	public static final String TEXT_HTML_CHARSET_ISO_8859_1 = TEXT_HTML + "; charset=" + ISO_8859_1;

	public static final String UTF_16 = "UTF-16";

	public static final String UTF_8 = "UTF-8";

	public static final String WINDOWS_1252 = "windows-1252";

	/**
	 * Método utilizado para tratar uma string que está recebendo letras com acentos
	 *
	 * @param text
	 *          Texto a ser tratado
	 * @return Retorna o texto tratado retirando todos os acentos e cedilha
	 */
	public static final String clean(String text) {

		for (Object accent[] : CHARS) {

			char c = (char) ((Integer) accent[SPECIAL_CHAR_INDEX]).intValue();

			String designer = (String) accent[HTML_ENTITY_INDEX];

			char utf8 = (char) ((Integer) accent[NON_SPECIAL_CHAR_INDEX]).intValue();

			// trata char's do tipo ç
			text = text.replace(c, utf8);

			// trata char's do tipo &ccedil;
			text = text.replaceAll(designer, String.valueOf(utf8));
		}

		return text;
	}

	/**
	 * Normaliza uma string retirando todos os acentos e cedilhas
	 */
	public static final String cleanAll(String text) {
		// NFD splits an accented letter into its base and combining marks, and every non-ASCII
		// char is then dropped, so "ção" becomes "cao". Characters with no ASCII base vanish
		// entirely.
		return (Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", ""));
	}

	public static final String fixForWindows(String text) {
		try {
			// Characters that windows-1252 cannot encode become '?' before the bytes are re-read
			// as IBM850. On any failure the input is returned unchanged.
			return new String(text.getBytes(WINDOWS_1252), IBM850);
		} catch (Exception e) {
			Logger.getAnonymousLogger().log(Level.SEVERE, e.toString(), e);
		}

		return text;
	}

	public static final String fixForWindowsJava(String text) {
		try {
			// Byte sequences that are not valid UTF-8 decode to the replacement character U+FFFD.
			return new String(text.getBytes(WINDOWS_1252), UTF_8);
		} catch (Exception e) {
			Logger.getAnonymousLogger().log(Level.SEVERE, e.toString(), e);
		}

		return text;
	}

	public static final String fixNewLineForWindows(String text) {

		// Windows: \r\n
		// Unix: \n
		// Mac: \r

		text = text.replaceAll("\r\n", "\n");
		// Must run after the "\r\n" pass, otherwise each "\r\n" would become "\n\n". The result
		// uses only "\n".
		text = text.replaceAll("\r", "\n");
		return text;
	}

	/**
	 * Método utilizado para tratar uma string que está recebendo letras com acentos
	 *
	 * @param text
	 *          Texto a ser tratado
	 *
	 * @return Retorna o texto tratado trocando as letras com acentos e cedilha por HTML Entity
	 */
	public static final String toHtmlEntity(String text) {

		for (Object accent[] : CHARS) {

			char c = (char) ((Integer) accent[SPECIAL_CHAR_INDEX]).intValue();

			String htmlEntity = (String) accent[HTML_ENTITY_INDEX];

			// The char is used as a regex; none of the table chars is a metacharacter. Existing
			// '&' in the text is not escaped.
			text = text.replaceAll(String.valueOf(c), htmlEntity);
		}

		return text;
	}

	/**
	 * Método utilizado para tratar uma string que está recebendo letras com acentos
	 *
	 * @param text
	 *          Texto a ser tratado
	 * @return Retorna o texto tratado trocando as HTML Entity por UTF-8
	 */
	public static final String toSpecialChar(String text) {

		for (Object accent[] : CHARS) {

			// Reverses toHtmlEntity: each entity becomes the char from the first column, not the
			// plain letter.
			char utf8 = (char) ((Integer) accent[SPECIAL_CHAR_INDEX]).intValue();

			String htmlEntity = (String) accent[HTML_ENTITY_INDEX];

			text = text.replaceAll(htmlEntity, String.valueOf(utf8));
		}

		return text;
	}

	private CharacterUtils() {
	}
}
