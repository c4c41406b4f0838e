package br.ind.siam.utils;

public final class SqlUtils {
    /**
     * Escapes backslash and the LIKE wildcards _ and % with a backslash so they match literally.
     * The query must use backslash as its LIKE escape character.
     */
    public static final String escape(final String value) {
        return value.replace("\\", "\\\\").replaceAll("_", "\\\\_").replaceAll("%", "\\\\%");
    }

    private SqlUtils() {
    }
}
