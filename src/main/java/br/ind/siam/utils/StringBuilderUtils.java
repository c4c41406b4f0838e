/*
 * Small StringBuilder helpers. One appends the first array element between a prefix and postfix,
 * but only when it is set. Two wrappers either add a newline after each value or truncate each
 * value before appending it.
 */
package br.ind.siam.utils;

public final class StringBuilderUtils {
    public static final void setFirstIfNotNull(final StringBuilder sb, final String prefix, final String[] morphing, final String postfix) {
        // Only the first element is used, and a non-null but empty array throws
        // ArrayIndexOutOfBoundsException on morphing[0].
        if (morphing != null && !StringUtils.empty(morphing[0])) {
            sb.append(prefix + morphing[0] + postfix);
        }
    }

    private StringBuilderUtils() {
    }

    public static final class NewLineStringBuilder {
        private final StringBuilder sb = new StringBuilder();

        public final StringBuilder append() {
            // The wrapped builder is returned, so appends chained on it get no newline.
            return sb.append('\n');
        }

        public final StringBuilder append(final Object o) {
            return sb.append(o).append('\n');
        }

        @Override
        public final String toString() {
            return sb.toString();
        }
    }

    public static final class TruncatorStringBuilder {
        private final StringBuilder sb = new StringBuilder();

        public final StringBuilder append(final Object o) {
            return sb.append(o);
        }

        public final StringBuilder append(final Object o, final int maxLength) {
            // StringUtils.trunc shortens the value to maxLength before it is appended.
            return append(StringUtils.trunc(o, maxLength));
        }

        @Override
        public final String toString() {
            return sb.toString();
        }
    }
}
