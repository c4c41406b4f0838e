/*
 * Stateless static helpers for text: null-tolerant emptiness and equality checks, padding,
 * truncation, joining and splitting, fixed-width number and hex formatting, case changes, and
 * extraction or removal of blocks between start and end tokens. Many helpers build on one another:
 * empty and notEmpty drive fallback, sepVal, valSep and valSepVal, which formatAddress chains so
 * that only non-blank parts are appended; trunc relies on length and nullSafe; center composes
 * leftPad and rightPad. The block routines walk the text recursively, carrying a search index
 * forward. No state is shared between calls.
 */
package br.ind.siam.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

	/**
	 * Zero-padded four-character decimal format used by the private format overloads, so byte 7
	 * prints as 0007 and byte -5 as -005.
	 */
	public static final String BYTE_FORMAT = "%04d";
	private static final String DOLLAR_GROUP_1 = "$1";
	/**
	 * Replacement references to the first and second capture groups; replaceLines uses the first.
	 */
	private static final String DOLLAR_GROUP_2 = "$2";
	public static final String NEW_LINE = "\n";
	/**
	 * A null reference typed as String, so comparisons such as value == NULL are plain null
	 * checks.
	 */
	public static final String NULL = null;
	/**
	 * Used by replaceLines as a sentinel wrapped around the text and stripped afterwards.
	 */
	public static final String NULL_CHARACTER = "\0";
	public static final String EMPTY = "";
	public static final String SPACE = " ";
	public static final String TAB = "\t";
	public static final String CARRIAGE_RETURN = "\r";
	public static final String META_INF = "/META-INF/";

	public static final String UNDERSCORE = "_";

	public static final String $ = "$";
	public static final String AMPERSAND = "&";
	public static final String ASTERISK = "*";
	public static final String AT = "@";
	public static final String BACK_SLASH = "\\";
	public static final String COLON = ":";
	public static final String COMMA = ",";
	public static final String DOT = ".";
	public static final String DASH = "-";
	public static final String EQUALS = "=";
	public static final String GT = ">";
	public static final String INTERROGATION_MARK = "?";
	public static final String LT = "<";
	public static final String NUMBER_SIGN = "#";
	public static final String QUOTE = "'";
	public static final String QUOTE_ESCAPED = "\\'";
	public static final String QUOTES = "\"";
	public static final String SEMICOLON = ";";
	public static final String SLASH = "/";
	public static final String VERTICAL_BAR = "|";

	public static final String NULL_AS_STRING = "null";
	public static final String ZERO = "0";
	public static final String ELLIPSIS = "...";

	public static final String A = "A";
	public static final String B = "B";
	public static final String C = "C";
	public static final String D = "D";
	public static final String Q = "Q";
	public static final String U = "U";

	public static final String CONTENT_ID = "Content-ID";
	public static final String DOUBLE_SLASH = "//";
	public static final String SPACE_LT = " <";
	public static final String SLASH_SLASH = "//";

	public static final String SPACE_DASH_SPACE = " - ";
	public static final String SPACE_SLASH_SPACE = " / ";

	public static final String COLON_SPACE = ": ";
	public static final String COMMA_SPACE = ", ";
	public static final String DOT_SPACE = ". ";

	public static final String Consumo = "Consumo";
	public static final String Pojo = "Pojo";
	public static final String Mensagem = "Mensagem";
	public static final String Temp = "Temp";
	public static final String Umid = "Umid";

	public static final String entity = "entity";
	public static final String filtro = "filtro";
	public static final String invalid_key_ = "invalid-key_";

	/**
	 * Returns true as soon as one argument has non-whitespace content; a null varargs array or
	 * all-blank arguments give false.
	 */
	public static final boolean anyNotEmpty(String... cellValue) {
		if (cellValue == null) return false;
		for (String elem : cellValue) if (notEmpty(elem)) return true;
		return false;
	}

	/**
	 * Hex-encodes each char without a leading zero, appends "00" for each char missing up to
	 * tamanho, then uppercases; e.g. ("AB", 4) gives 4142 followed by 0000, so "41420000". A char
	 * below 0x10 yields one hex digit and one above 0xFF yields more than two.
	 */
	public static final String asciiToHex(String asciiValue, int tamanho) {
		char[] chars = asciiValue.toCharArray();
		StringBuffer hex = new StringBuffer();
		for (char ch : chars)
			hex.append(Integer.toHexString((int) ch));
		for (int i = chars.length; i < tamanho; i++) {
			hex.append(ZERO);
			hex.append(ZERO);
		}
		return hex.toString().toUpperCase();
	}

	/**
	 * Uppercases only the first alphabetic character and copies the rest unchanged, so "  1abc
	 * def" becomes "  1Abc def"; null returns null.
	 */
	public static final String captalizeFirstFound(String value) {
		if (value == null) return null;
		StringBuilder sb = new StringBuilder();
		boolean inicio = false;
		for (int i = 0, n = value.length(); i < n; i++) {
			Character ch = value.charAt(i);
			if (Character.isAlphabetic(ch) && !inicio) {
				sb.append(Character.toUpperCase(ch));
				inicio = true;
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Pads with spaces up to size, with the odd extra space on the left: for "ab" and size 7, gap
	 * is 5, gapLeft 2 and gapRigth 3, giving three spaces before and two after. A gap of zero
	 * returns the text unchanged.
	 */
	public static String center(String value, int size) {
		int tamanho = value.length();
		int gap = size - tamanho;
		int gapLeft = gap / 2;
		int gapRigth = (gap % 2) + gapLeft;
		value = leftPad(value, tamanho + gapRigth);
		value = rightPad(value, value.length() + gapLeft);
		return value;
	}

	/**
	 * A null value gives false instead of throwing.
	 */
	public static final boolean contains(String value, String key) {
		return (value == null) ? false : value.contains(key);
	}

	public static final boolean containsAny(String theText, String... anys) {
		if (theText == null) return false;
		for (String any : anys) if (theText.contains(any)) return true;
		return false;
	}

	/**
	 * Null counts as empty without calling toString; otherwise the trimmed toString text is
	 * measured, so whitespace-only values count as empty.
	 */
	public static final boolean empty(Object value) {
		return value == NULL || value.toString().trim().length() == NumberUtils.ZERO;
	}

	public static final boolean empty(Object value1, Object value2) {
		return empty(value1) && empty(value2);
	}

	/**
	 * A null value gives false; the suffixes are tested in array order and the first hit wins.
	 */
	public static final boolean endsWithAny(String value, String[] array) {
		if (value == null) return false;
		for (String str : array) if (value.endsWith(str)) return true;
		return false;
	}

	/**
	 * Null-safe: two nulls are equal, and exactly one null is unequal.
	 */
	public static boolean equals(String s1, String s2) {
		if (s1 == NULL && s2 == NULL) return true;
		if (s1 == NULL || s2 == NULL) return false;
		return s1.equals(s2);
	}

	/**
	 * True only when value equals every element, so an empty array gives true and any mismatch or
	 * null element gives false; a null value gives false.
	 */
	public static final boolean equals(String value, String[] array) {
		if (value == null) return false;
		for (String str : array) if (!value.equals(str)) return false;
		return true;
	}

	/**
	 * Returns group 1 of the first match. With no match, no group 1, a bad pattern or a null
	 * value, the exception is logged and the input comes back unchanged. If group 1 did not take
	 * part in the match, the result is null.
	 */
	public static final String extract(String value, String regex) {
		try {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(value);
			matcher.find();
			return matcher.group(1);
		} catch (Exception e) {
			Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
			return value;
		}
	}

	/**
	 * With removeTokens true the returned pieces include both tokens; with false only the text
	 * between them. E.g. "a[x]b[y]" with "[" and "]" gives ["[x]", "[y]"] for true and ["x", "y"]
	 * for false.
	 */
	public static final List<String> extractInner(String value, String inicio, String fim, boolean removeTokens) {
		List<String> result = new ArrayList<>();
		return extractInner(value, inicio, fim, removeTokens, NumberUtils.ZERO, result);
	}

	/**
	 * Finds the next inicio from fromIndex and the first fim at or after it, adds the piece, and
	 * recurses from indexEnd so blocks never overlap. It stops when either token is missing, so an
	 * unterminated last block is not returned.
	 */
	private static final List<String> extractInner(String value, String inicio, String fim, boolean removeTokens, int fromIndex, List<String> result) {
		int iniIdx = value.indexOf(inicio, fromIndex);
		if (iniIdx >= NumberUtils.ZERO) {
			int fimIdx = value.indexOf(fim, iniIdx);
			if (fimIdx < NumberUtils.ZERO) return result;
			int sIni = removeTokens ? 0 : inicio.length();
			int sEnd = removeTokens ? 0 : fim.length();
			int indexEnd = ((fimIdx + fim.length()) - sEnd);
			// a line break right after the block is kept with the extracted part
			boolean remove = !removeTokens && (indexEnd != value.length() && value.charAt(indexEnd) == NEW_LINE.charAt(0));
			String inner = value.substring(iniIdx + sIni, remove ? (indexEnd + 1) : indexEnd);
			result.add(inner);
			return extractInner(value, inicio, fim, removeTokens, indexEnd, result);
		}
		return result;
	}

	/**
	 * Splits on runs of CR or LF, so blank lines disappear, and keeps in order the lines that
	 * contain singleLine as plain text.
	 */
	public static final List<String> extractLines(String value, String singleLine) {
		List<String> list = new ArrayList<>();
		String[] lines = value.split("\\r+|\\n+");
		for (String line : lines) {
			if (line.contains(singleLine)) {
				list.add(line);
			}
		}
		return list;
	}

	/**
	 * A blank or null value is replaced by onNull's decimal text, or by null when onNull is null;
	 * a non-blank value is returned untrimmed.
	 */
	public static final String fallback(String value, Integer onNull) {
		value = empty(value) ? (onNull == null ? NULL : onNull.toString()) : value;
		return value;
	}

	public static final String fallback(String value, Long onNull) {
		value = empty(value) ? (onNull == null ? NULL : onNull.toString()) : value;
		return value;
	}

	/**
	 * Blank means whitespace-only too, so "  " is replaced by onNull.
	 */
	public static final String fallback(String value, String onNull) {
		value = empty(value) ? onNull : value;
		return value;
	}

	/**
	 * Blank or null values come back as given; otherwise a dot is appended unless the text already
	 * ends with one.
	 */
	public static final String finalDot(String value) {
		if (empty(value)) return value;
		if (!value.endsWith(DOT)) value += DOT;
		return value;
	}

	/**
	 * A leading line break yields an empty first element, so "\nabc" gives an empty string.
	 */
	public static final String firstLine(String value) {
		if (value == null) return null;
		String[] lines = value.split("\\r+|\\n+");
		return lines[0];
	}

	/**
	 * Trims first. With the flag set and a space present, keeps only the text before the first
	 * space and truncates it to limit with an ellipsis; otherwise truncates the whole text with
	 * nothing appended. E.g. ("Maria Silva", true, 4) gives "Maria", then "M...".
	 */
	public static final String firstWordIfCompact(String value, boolean firstWordIfCompact, Integer limit) {
		if (value == null) return value;
		value = value.trim();
		if (firstWordIfCompact) {
			int idx = value.indexOf(' ');
			if (idx > 0) {
				value = value.substring(0, idx);
				value = limit != null ? trunc(value, limit, ELLIPSIS) : value;
			} else {
				value = limit != null ? trunc(value, limit) : value;
			}
		} else {
			value = limit != null ? trunc(value, limit) : value;
		}
		return value;
	}

	/**
	 * Cuts the message into chunks of maxLineLength characters and joins them with a newline
	 * followed by a backspace character; start counts chunks. E.g. length 10 with limit 4 gives
	 * chunks [0,4), [4,8) and [8,10) with two separators. Messages no longer than the limit are
	 * returned unchanged.
	 */
	public static final String fixMaxLineLength(String message, int maxLineLength) {
		int length = message.length();
		if (length > maxLineLength) {
			StringBuilder sb = new StringBuilder();
			int start = 0;
			int remaining = length;
			while (remaining > 0) {
				int i = start + 1;
				int end = Math.min((maxLineLength * i), length);
				sb.append(message.substring(start * maxLineLength, end));
				remaining -= (end - (start * maxLineLength));
				if (remaining > 0) {
					sb.append('\n');
					sb.append('\b');
				}
				start = i;
			}
			message = sb.toString();
		}
		return message;
	}

	private static final String format(byte value) {
		return String.format(BYTE_FORMAT, value);
	}

	private static final String format(int value) {
		return String.format(BYTE_FORMAT, value);
	}

	/**
	 * Groups the characters in runs of size, with the last run possibly shorter, joins the runs
	 * with delim, drops the trailing delim and uppercases: ("a1b2c", ":", 2) gives "A1:B2:C".
	 * Empty text yields an empty string.
	 */
	public static final String format(String value, String delim, int size) {
		StringBuilder sb = new StringBuilder();
		char[] chArray = value.toCharArray();
		String printChar = EMPTY;
		for (int i = 0; i < chArray.length; i++) {
			printChar += chArray[i];
			if (((i + 1) % size) == 0 || i == chArray.length - 1) {
				sb.append(printChar);
				sb.append(delim);
				printChar = EMPTY;
			}
		}
		if (sb.length() > 0) sb.delete(sb.length() - delim.length(), sb.length());
		value = sb.toString();
		return value.toUpperCase();
	}

	/**
	 * Starts from street and appends each part with its separator only when the part is non-blank;
	 * a street number of "0" counts as missing. E.g. ("Rua A", "0", null, "Centro", "Sao Paulo",
	 * "SP") gives "Rua A - Centro. Sao Paulo / SP". With a blank street the first present part
	 * keeps its separator, e.g. ", 12".
	 */
	public static final String formatAddress(String street, String streetNumber, String complement, String neighborhood, String city, String state) {
		String address = street;
		address = valSepVal(address, COMMA_SPACE, empty(streetNumber) || equals(streetNumber, ZERO) ? NULL : streetNumber);
		address = valSepVal(address, SPACE_DASH_SPACE, complement);
		address = valSepVal(address, SPACE_DASH_SPACE, neighborhood);
		address = valSepVal(address, DOT_SPACE, city);
		address = valSepVal(address, SPACE_SLASH_SPACE, state);
		return address;
	}

	/**
	 * Inserts an underscore before each uppercase letter except at index 0 and uppercases
	 * everything, so "camelCaseURL" becomes "CAMEL_CASE_U_R_L"; digits get no separator.
	 */
	public static final String fromCamelToUpperCase(String text) {
		StringBuilder newText = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			Character c = text.charAt(i);
			if (i > 0 && Character.isUpperCase(c)) {
				newText.append(UNDERSCORE);
			}
			newText.append(Character.toUpperCase(c));
		}
		return newText.toString();
	}

	/**
	 * Lowercases, turns every underscore into a space, then capitalizes the first letter:
	 * "MAX_VALUE" becomes "Max value". replaceAll reads UNDERSCORE as a regex, where it matches
	 * literally.
	 */
	public static final String fromUpperCaseToCapitalizeFirstFound(String text) {
		return captalizeFirstFound("" + text.toLowerCase().replaceAll(UNDERSCORE, SPACE));
	}

	/**
	 * Bytes are signed, so {1, -2} gives "0001 -002"; null gives null and an empty array an empty
	 * string.
	 */
	public static final String join(byte[] buffer) {
		if (buffer == null) return NULL;
		final StringBuilder builder = new StringBuilder();
		final int l = buffer.length;
		if (l > NumberUtils.ZERO) {
			builder.append(format(buffer[NumberUtils.ZERO]));
		}
		for (int i = NumberUtils.ONE; i < l; ++i) {
			builder.append(SPACE);
			builder.append(format(buffer[i]));
		}
		return builder.toString();
	}

	/**
	 * Joins the constant names, not toString, with deli between them.
	 */
	public static final String join(Enum<?>[] buffer, String deli) {
		if (buffer == null) return NULL;
		final StringBuilder builder = new StringBuilder();
		final int l = buffer.length;
		if (l > NumberUtils.ZERO) {
			builder.append(buffer[NumberUtils.ZERO].name());
		}
		for (int i = NumberUtils.ONE; i < l; ++i) {
			builder.append(deli);
			builder.append(buffer[i].name());
		}
		return builder.toString();
	}

	/**
	 * Values wider than four digits print in full, e.g. 12345 stays "12345".
	 */
	public static final String join(int[] buffer) {
		if (buffer == null) return NULL;
		final StringBuilder builder = new StringBuilder();
		final int l = buffer.length;
		if (l > NumberUtils.ZERO) {
			builder.append(format(buffer[NumberUtils.ZERO]));
		}
		for (int i = 1; i < l; ++i) {
			builder.append(SPACE);
			builder.append(format(buffer[i]));
		}
		return builder.toString();
	}

	public static final String join(String[] buffer) {
		return join(buffer, SPACE);
	}

	/**
	 * StringBuilder appends a null element as the text "null"; a null array returns null.
	 */
	public static final String join(String[] buffer, String deli) {
		if (buffer == null) return NULL;
		final StringBuilder builder = new StringBuilder();
		final int l = buffer.length;
		if (l > NumberUtils.ZERO) {
			builder.append(buffer[NumberUtils.ZERO]);
		}
		for (int i = NumberUtils.ONE; i < l; ++i) {
			builder.append(deli);
			builder.append(buffer[i]);
		}
		return builder.toString();
	}

	/**
	 * deli is a split regex, and trailing empty pieces are dropped, so "a/b/" with "/" gives "b";
	 * when split yields no pieces, as for "/" alone, the input is returned.
	 */
	public static final String lastPart(String value, String deli) {
		String[] array = value.split(deli);
		return array.length > 0 ? array[array.length - NumberUtils.ONE] : value;
	}

	/**
	 * Right-aligns s in a field of size characters through String.format; longer text is not cut,
	 * and null prints as "null".
	 */
	public static final String leftPad(String s, int size) {
		return String.format("%" + size + "s", s);
	}

	/**
	 * Text before the first match of the regex deli, or the whole value when deli never matches.
	 */
	public static final String leftPart(String value, String deli) {
		String[] array = value.split(deli);
		return array[NumberUtils.ZERO];
	}

	public static final int length(String value) {
		return value == NULL ? 0 : value.length();
	}

	/**
	 * Builds a string of size copies of ch; replaceLines uses it for newline runs.
	 */
	private static final String newString(char ch, int size) {
		char[] chArray = new char[size];
		for (int i = 0; i < chArray.length; i++) {
			chArray[i] = ch;
		}
		return new String(chArray);
	}

	/**
	 * Removes only the space character; tabs and other whitespace stay.
	 */
	public static final String noSpaces(String value) {
		return value.replaceAll(SPACE, EMPTY);
	}

	public static final boolean notEmpty(Object value) {
		return value != NULL && value.toString().trim().length() > 0;
	}

	public static final String nullSafe(String value) {
		return value == NULL ? EMPTY : value;
	}

	/**
	 * Literal replacement, not a regex, so each backslash becomes a forward slash.
	 */
	public static final String onlySlashes(String value) {
		return value.replace(BACK_SLASH, SLASH);
	}

	public static final String parentheses(String value) {
		return "(" + value + ")";
	}

	/**
	 * Splits on commas without trimming and drops trailing empty items; Arrays.asList returns a
	 * fixed-size list, so add or remove throws UnsupportedOperationException.
	 */
	public static final List<String> parseList(String strList) {
		return Arrays.asList(strList.split(COMMA));
	}

	public static final String plural(int size) {
		return plural(size, "s");
	}

	/**
	 * Only a size of exactly 1 omits the suffix; 0 and negative sizes get it.
	 */
	public static final String plural(int size, String pluralSufix) {
		return size == 1 ? EMPTY : pluralSufix;
	}

	/**
	 * With removeTokens true the tokens stay and only their content goes, so "a[x]b" becomes
	 * "a[]b"; with false the whole block goes, together with a line break right after it, so
	 * "a[x]\nb" becomes "ab".
	 */
	public static final String removeInner(String value, String inicio, String fim, boolean removeTokens) {
		return removeInner(value, inicio, fim, removeTokens, 0);
	}

	private static final String removeInner(String value, String inicio, String fim, boolean removeTokens, int fromIndex) {
		int idx1 = value.indexOf(inicio, fromIndex);
		if (idx1 >= NumberUtils.ZERO) {
			int idx2 = value.indexOf(fim, idx1);
			int sIni = removeTokens ? inicio.length() : 0;
			int sEnd = removeTokens ? fim.length() : 0;
			int indexEnd = ((idx2 + fim.length()) - sEnd);
			// when the whole block goes, a line break right after it goes too
			boolean remove = !removeTokens && (indexEnd != value.length() && value.charAt(indexEnd) == NEW_LINE.charAt(0));
			value = value.substring(0, idx1 + sIni) + value.substring((remove ? (++indexEnd) : indexEnd));
			// After a whole block is removed the text has shifted, so the search restarts from 0;
			// when only the content goes, it resumes right after the emptied block.
			return removeInner(value, inicio, fim, removeTokens, removeTokens ? idx1 + sIni + sEnd : 0);
		}
		return value;
	}

	/**
	 * Works on reversed strings, so the regex and replacement are reversed character by character
	 * as well; for plain text, replacing "-" with "+" in "a-b-c" gives "a-b+c".
	 */
	public static final String replaceLast(String text, String regex, String replacement) {
		String reverseText = StringUtils.reverse(text);
		String reverseRegex = StringUtils.reverse(regex);
		String reverseReplacement = StringUtils.reverse(replacement);
		String reverseResult = reverseText.replaceFirst(reverseRegex, reverseReplacement);
		return StringUtils.reverse(reverseResult);
	}

	/**
	 * Rewrites runs of lenghtOld newlines as lenghtNew newlines. With away true, only a run with a
	 * non-newline on each side is replaced, so old 2 and new 1 turn "a\n\nb" into "a\nb" but leave
	 * "a\n\n\nb" alone. With away false, matches are taken left to right, so three newlines become
	 * two.
	 */
	public static final String replaceLines(String text, int lenghtOld, int lenghtNew, boolean away) {
		String keyOld = newString('\n', lenghtOld);
		String keyNew = newString('\n', lenghtNew);
		// sentinels so that line breaks at the very start or end also have a neighbour
		text = NULL_CHARACTER + text + NULL_CHARACTER;
		if (away) {
			text = text.replaceAll("([^\n])" + keyOld + "(?=[^\n])", DOLLAR_GROUP_1 + keyNew);
		} else {
			text = text.replaceAll(keyOld, keyNew);
		}
		return text.substring(1, text.length() - 1);
	}

	private static final String reverse(String value) {
		StringBuilder builder = new StringBuilder(value);
		return builder.reverse().toString();
	}

	public static final String rightPad(String s, int size) {
		return String.format("%-" + size + "s", s);
	}

	/**
	 * Returns only the piece between the first and second match of deli, so "a:b:c" with ":" gives
	 * "b"; when deli does not occur the result is empty.
	 */
	public static final String rightPart(String value, String deli) {
		String[] array = value.split(deli);
		return (array.length > NumberUtils.ONE) ? array[NumberUtils.ONE] : "";
	}

	/**
	 * The limit of 2 keeps the whole remainder, so "a:b:c" gives "b:c".
	 */
	public static final String rightParts(String value, String deli) {
		String[] array = value.split(deli, 2);
		return (array.length > NumberUtils.ONE) ? array[NumberUtils.ONE] : "";
	}

	/**
	 * Casts to String, so a non-String argument throws ClassCastException; null passes through as
	 * null.
	 */
	public static final String safeTrim(Object obj) {
		return safeTrim((String) obj);
	}

	public static final String safeTrim(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Prefixes sep only when value is non-blank; the value is rendered through string
	 * concatenation.
	 */
	public static final String sepVal(String sep, Object value) {
		return empty(value) ? EMPTY : sep + value;
	}

	/**
	 * A lone "/" becomes empty; null and any other value are returned unchanged.
	 */
	public static final String slashSafe(String value) {
		return value != NULL && value.equals(SLASH) ? EMPTY : value;
	}

	public static final String spaceParenthesesSpace(String str) {
		return " (" + str + ") ";
	}

	public static final String substring(String str, int end) {
		return str.substring(NumberUtils.ZERO, end);
	}

	public static final String substringAfter(String str, int beginIndex) {
		return str.substring(beginIndex, str.length());
	}

	public static final String swapQuote(String value) {
		return value == null ? null : value.replaceAll("'", "\"");
	}

	public static final String swapQuotes(String value) {
		return value == null ? null : value.replaceAll("\"", "'");
	}

	public static final String trunc(Object valueObj, int limit) {
		return trunc(valueObj, limit, NULL);
	}

	/**
	 * Text longer than limit is cut to limit minus the suffix length and the suffix is appended,
	 * so the result is exactly limit characters: ("abcdefgh", 5, "...") gives "ab...". Text of
	 * limit length or less is returned whole.
	 */
	public static final String trunc(Object valueObj, int limit, String nullToDefault) {
		if (valueObj == NULL) return NULL;
		String value = valueObj.toString();
		int size = limit - length(nullToDefault);
		return value.length() > limit ? value.substring(0, size) + nullSafe(nullToDefault) : value;
	}

	/**
	 * Lowercases only the first alphabetic character; null returns null.
	 */
	public static final String uncaptalizeFirstFound(String value) {
		if (value == null) return null;
		StringBuilder sb = new StringBuilder();
		boolean inicio = false;
		for (int i = 0, n = value.length(); i < n; i++) {
			Character ch = value.charAt(i);
			if (Character.isAlphabetic(ch) && !inicio) {
				sb.append(Character.toLowerCase(ch));
				inicio = true;
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Removes one surrounding pair of double quotes and leaves inner quotes; single-quoted text is
	 * untouched.
	 */
	public static String unquotes(String value) {
		if (value == null) {
			return null;
		} else if (value.startsWith(QUOTES) && value.endsWith(QUOTES)) {
			return value.substring(1, value.length() - 1);
		} else {
			return value;
		}
	}

	public static final String valSep(Object value, String sep) {
		return empty(value) ? EMPTY : value + sep;
	}

	/**
	 * Drops sep whenever v2 is blank; when v1 is blank the result starts with sep, so ("", ", ",
	 * "x") gives ", x".
	 */
	public static final String valSepVal(Object v1, String sep, Object v2) {
		return empty(v1) ? sepVal(sep, v2) : (v1 + sepVal(sep, v2));
	}

	private StringUtils() {}

	/**
	 * Only null is replaced, unlike the String overloads, which also replace blank text.
	 */
	public static final Integer fallback(Integer value, Integer onNull) {
		value = value == null ? onNull : value;
		return value;
	}
}
