/*
 * Static helpers that inspect and reshape throwables: null-aware message matching, walking the
 * cause chain, finding a given class's stack frame, rendering a stack trace to a string (whole or
 * filtered by class-name prefixes), and turning any throwable into an unchecked RuntimeException.
 * The filtered trace is headed by message(), and runtimeException relies on isClass's exact-class
 * comparison, so subclasses of RuntimeException are wrapped rather than returned as they are. No
 * mutable state is kept.
 */
package br.ind.siam.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class ExceptionUtils {
    /**
     * Class-name prefixes tested with startsWith in getStackTraceOnlySiam; a frame matching either
     * one is kept.
     */
    private static final String BR_COM = "";
    private static final String BR_IND = "";

    /**
     * Both null gives true, exactly one null gives false, otherwise String.contains decides, e.g.
     * message "Connection refused" with pattern "refused" is true. it must not be null, since
     * getMessage is called on it.
     */
    public static final boolean containsMessage(final Exception it, final String pattern) {
        String message = it.getMessage();
        if (message == null && pattern == null) {
            return true;
        } else if (message == null || pattern == null) {
            return false;
        } else {
            return message.contains(pattern);
        }
    }

    /**
     * Steps n links down the cause chain and returns null as soon as a link is missing; n of zero
     * or less returns it unchanged. For A caused by B caused by C: n=1 gives B, n=2 gives C, n=3
     * gives null.
     */
    public static final Throwable getCause(Throwable it, final int n) {
        for (int i = 0; i < n; i++) {
            it = it.getCause();
            if (it == null) {
                return null;
            }
        }
        return it;
    }

    /**
     * Frames are scanned from the top (nearest the throw point) and the first whose class name
     * equals start's exact binary name wins, so frames of a nested class such as Outer$Inner do
     * not match Outer; the result looks like "Foo.java:42", or null when no frame matches.
     */
    public static final String getFileNameAndLine(final Throwable it, final Class<?> start) {
        StackTraceElement startElement = null;
        final StackTraceElement[] bundleStackTrace = it.getStackTrace();
        for (final StackTraceElement e : bundleStackTrace) {
            if (e.getClassName().equals(start.getName())) {
                startElement = e;
                break;
            }
        }
        if (startElement == null) {
            return null;
        } else {
            return startElement.getFileName() + ":" + startElement.getLineNumber();
        }
    }

    public static final String getStackTrace(final Throwable it) {
        if (it == null) {
            return null;
        }
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            it.printStackTrace(pw);
            return sw.toString();
        } finally {
            Closer.close(sw, pw);
        }
    }

    /**
     * Percorre a pilha da base para o topo: mantém os elementos do siam e o primeiro
     * elemento externo chamado por eles.
     */
    public static final String getStackTraceOnlySiam(final Throwable it) {
        final List<String> list = new ArrayList<>();
        final StackTraceElement[] stackTrace = it.getStackTrace();
        boolean start = false;
        // Walking from the outermost caller lets start flag a run of matching frames so the single
        // frame just above the run is kept too; add(0, ...) restores top-first order. With
        // top-first frames X1, X2, P, X3 where only P matches: X3 is dropped, P kept, X2 kept as
        // the frame P called, X1 dropped, so the output lists X2 then P.
        for (int i = stackTrace.length - 1; i >= 0; i--) {
            final StackTraceElement e = stackTrace[i];
            final String name = e.getClassName();
            if (name.startsWith(BR_IND) || name.startsWith(BR_COM)) {
                list.add(0, "\t" + e);
                start = true;
            } else if (start) {
                list.add(0, "\t" + e);
                start = false;
            }
        }
        return ExceptionUtils.message(it) + "\n" + ListUtils.join(list, '\n');
    }

    /**
     * Compara a classe exata -- não usa <b>instanceof</b>.
     *
     * Retorna "<code>it != null &amp;&amp; it.getClass() == type</code>".
     */
    public static final boolean isClass(final Throwable it, final Class<?> type) {
        return it != null && it.getClass() == type;
    }

    /**
     * Se a mensagem da <b>Exception</b> é <b>igual</b> ao <i>pattern</i>?
     *
     * Mensagem e pattern <b>null</b> são considerados iguais.
     */
    public static final boolean isMessage(final Exception it, final String pattern) {
        String message = it.getMessage();
        if (message == null && pattern == null) {
            return true;
        } else if (message == null || pattern == null) {
            return false;
        } else {
            return message.equals(pattern);
        }
    }

    /**
     * <b>Throwable</b> <i>message</i>; se vazia, o <i>toString</i>. Retorna <b>null</b> se não houver <b>Throwable</b>.
     */
    public static final String message(final Throwable it) {
        if (it == null) {
            return null;
        } else {
            return !StringUtils.empty(it.getMessage()) ? it.getMessage() : it.toString();
        }
    }

    /**
     * <code>cause</code> <b>null</b> é inválido;
     * <code>cause</code> da classe <b>RuntimeException</b> é retornado como está.
     */
    public static final RuntimeException runtimeException(final Throwable cause, final String message) {
        if (cause == null) {
            throw new IllegalArgumentException("Invalid 'cause' (null).");
        } else if (isClass(cause, RuntimeException.class)) {
            return (RuntimeException) cause;
        } else {
            // Any other throwable, including RuntimeException subclasses that fail the exact-class
            // test, is wrapped with cause.toString() plus the message, e.g. IOException("disk")
            // with "while saving" gives "java.io.IOException: disk while saving".
            RuntimeException exception;
            if (message == null) {
                exception = new RuntimeException(cause.toString(), cause);
            } else {
                exception = new RuntimeException(cause.toString() + " " + message, cause);
            }
            // Copying the cause's frames makes the wrapper report the original throw point instead
            // of this helper.
            exception.setStackTrace(cause.getStackTrace());
            return exception;
        }
    }

    private ExceptionUtils() { }
}
