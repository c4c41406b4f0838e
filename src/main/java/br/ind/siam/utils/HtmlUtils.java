/*
 * String helpers around HTML: clean runs pattern replacements, optional tab removal,
 * XmlUtils.clean and CharacterUtils.toSpecialChar in a fixed order; escape protects double quotes;
 * toHtml replaces newlines and tabs.
 */
package br.ind.siam.utils;

public final class HtmlUtils {
    public static final String BR = "";
    private static final boolean DEFAULT_KEEP_TAB = false;
    private static final String FAKE_TAB = "";
    public static final String LI = "";
    public static final String _LI = "";

    /**
     * Uses DEFAULT_KEEP_TAB, which is false, so this form always strips tabs.
     */
    public static final String clean(final String outHTML) {
        return clean(outHTML, DEFAULT_KEEP_TAB);
    }

    /**
     * Limpa o <i>html</i> via {@link XmlUtils#clean(String)} e {@link CharacterUtils#toSpecialChar(String)};
     * as tabulações são removidas, a menos que <i>keepTab</i>.
     */
    public static final String clean(final String outHTML, final boolean keepTab) {
        String s = outHTML
                .replaceAll("", "")
                .replaceAll("", "")
                ;
        // Tabs are removed before XmlUtils.clean runs, so with keepTab false it never sees a tab
        // from the input.
        s = XmlUtils.clean(keepTab ? s : s.replaceAll("\t", ""));
        s = CharacterUtils.toSpecialChar(s);
        s = s
                .replaceAll("", "\n")
                ;
        return s;
    }

    /**
     * Troca as aspas duplas por <i>&amp;quot;</i>.
     */
    public static final String escape(final String s) {
        if (s == null) {
            return null;
        }
        // Only double quotes change: say "hi" becomes say &quot;hi&quot;, while ampersands and
        // angle brackets are left as they are.
        return s.replace("\"", "&quot;");
    }

    public static final String toHtml(final String s) {
        if (s == null) {
            return null;
        }
        return s
                .replace("\n", "")
                .replace("\t", "");
    }

    private HtmlUtils() { }
}
