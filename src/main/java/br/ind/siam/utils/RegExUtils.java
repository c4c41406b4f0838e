/*
 * Holds regex fragments as string constants, plus helpers that apply them. The helpers check whole
 * strings for dotted IPv4-style hosts and whitespace, and extract a value from an &-separated
 * key=value string or from single quotes. They also replace text after partly escaping the search
 * text, so a placeholder such as ${VERSION} matches literally. Each call compiles its pattern
 * anew, and nothing is cached.
 */
package br.ind.siam.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegExUtils {
    /**
     * These placeholder constants are already in regex-escaped form, ready for String.replaceAll.
     */
    public static final String $0 = "\\{0\\}";
    public static final String $VERSION = "\\$\\{VERSION\\}";
    public static final String $id = "\\$\\{id\\}";
    public static final String REGEX_$ = "\\$";
    public static final String REGEX_ASTERISK = "\\*";

    public static final String REGEX_A_OR_B_OR_C_OR_D_OR_U_CASE_INSENSITIVE = "a|b|c|d|u|A|B|C|D|U";

    public static final String REGEX_B_OR_C_OR_D_CASE_INSENSITIVE = "b|c|d|B|C|D";
    public static final String REGEX_COMMA_OR_COMMA_SPACE = ",\\s*";
    public static final String REGEX_CURLY_CLOSE = "\\}";
    public static final String REGEX_CURLY_OPEN = "\\{";
    public static final String REGEX_C_CASE_INSENSITIVE = "c|C";
    public static final String REGEX_C_OR_D_CASE_INSENSITIVE = "c|d|C|D";

    public static final String REGEX_DOT = "\\.";
    public static final String REGEX_DOT_OR_DASH = "\\.|-";
    public static final String REGEX_DOT_SPACE = "\\.\\s+";
    /**
     * Only digit counts are checked: four dot-separated groups of 1 to 3 digits, with no numeric
     * range per group.
     */
    public static final String REGEX_HOST = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
    /**
     * The host pattern followed by a colon and a port of 1 to 4 digits.
     */
    public static final String REGEX_HOST_COLON_PORT = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}:\\d{1,4}";
    public static final String REGEX_LINE_SEPARATORS = "\\r+|\\n+";
    public static final String REGEX_PROPERTIES_SEPARATOR = "&";
    public static final String REGEX_PROPERTY_TEMPLATE = "(%s=)(.+)";
    public static final String REGEX_SEMICOLON_OR_SEMICOLON_SPACE = ";\\s*";
    public static final String REGEX_SINGLE_QUOTED_VALUE = "'(.*)'";
    public static final String REGEX_SPACE = "\\s+";
    public static final String REGEX_SPACE_NUMBER_SIGN_OR_COMMA_SPACE_NUMBER_SIGN = ",*\\s*#";
    public static final String REGEX_SPACE_SLASH_SPACE = "\\s*/\\s*";

    public static final String escape(final String regEx) {
        // Dot, dollar and both braces get a backslash, so "${id}" becomes "\$\{id\}". Each
        // replacement string doubles the backslash because replaceAll treats a backslash in the
        // replacement as an escape. Other metacharacters such as * or ( pass through unchanged.
        return regEx.//
                replaceAll(REGEX_DOT, "\\\\.").//
                replaceAll(REGEX_$, "\\\\\\$").//
                replaceAll(REGEX_CURLY_OPEN, "\\\\{").//
                replaceAll(REGEX_CURLY_CLOSE, "\\\\}");
    }

    public static final boolean matchesHost(final String string) {
        return Pattern.compile(REGEX_HOST).matcher(string).matches();
    }

    public static final boolean matchesHostColonPort(final String string) {
        return Pattern.compile(REGEX_HOST_COLON_PORT).matcher(string).matches();
    }

    /**
     * Splits on & and tries each segment containing field until one fully matches. For "a=1&b=2"
     * and "b" this gives "2". For "ab=3&b=2" the segment "ab=3" is tried, fails the full match, and
     * the segment "b=2" then gives "2". The template always has two groups, so group 2 is returned.
     */
    public static final String matchesMessageValue(final String string, final String field) {
        for (final String segment : string.split(REGEX_PROPERTIES_SEPARATOR)) {
            if (!segment.contains(field)) {
                continue;
            }
            // The field goes into the pattern as raw regex, so metacharacters in it keep their
            // regex meaning.
            final Pattern pattern = Pattern.compile(String.format(REGEX_PROPERTY_TEMPLATE, field));
            final Matcher matcher = pattern.matcher(segment);
            if (matcher.matches()) {
                return matcher.groupCount() == 0 ? matcher.group(0) : matcher.group(2);
            }
            continue;
        }
        // Reached when no segment containing the field fully matches; "b=" fails as well, since
        // the value group needs at least one character.
        return null;
    }

    public static final String matchesSingleQuotedValue(final String input) {
        final Pattern pattern = Pattern.compile(REGEX_SINGLE_QUOTED_VALUE, Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(input);
        // The whole input must be quoted, and the greedy group runs to the last quote: "'a' or
        // 'b'" gives "a' or 'b". "''" gives an empty string, and unquoted input gives null.
        return matcher.matches() ? matcher.groupCount() == 0 ? matcher.group(0) : matcher.group(1) : null;
    }

    public static final boolean matchesSpaces(final String input) {
        // Whole-string match with \s+, so an empty string gives false.
        return Pattern.compile(REGEX_SPACE).matcher(input).matches();
    }

    public static final String replaceAll(final String string, final String regEx, final Object replacement) {
        // The search text passes through escape and the replacement through quoteReplacement, so a
        // value containing $ or \ is inserted literally; a null replacement becomes "null". For
        // ("v${VERSION}", "${VERSION}", 3) the result is "v3".
        return string.replaceAll(escape(regEx), Matcher.quoteReplacement(String.valueOf(replacement)));
    }

    public static final String replaceFirst(final String string, final String regEx, final Object replacement) {
        // Same handling as replaceAll, but only the first occurrence is replaced.
        return string.replaceFirst(escape(regEx), Matcher.quoteReplacement(String.valueOf(replacement)));
    }

    private RegExUtils() {
    }
}
