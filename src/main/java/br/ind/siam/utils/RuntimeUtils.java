/*
 * Runs external commands and returns their output, plus a summary of JVM memory. Output comes
 * either as a stream chosen by exit status or as text with stderr merged into stdout. Output is
 * read fully before waitFor, so a child writing much output does not stall on a full pipe.
 * Failures are rethrown through ExceptionUtils.runtimeException.
 */
package br.ind.siam.utils;

import br.ind.siam.model.enums.FinalStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class RuntimeUtils {
    /**
     * 8192 * 8 - 8 = 65528 bytes per read.
     */
    public static final int SYSTEM_BUFFER_LENGTH = 8192 * 8 - 8;

    public static final InputStream execute(final String command) {
        try {
            // Runtime.exec splits this single string on whitespace, so quoted arguments are not
            // kept together.
            final Process process = Runtime.getRuntime().exec(command);
            final FutureTask<byte[]> errTask = new FutureTask<byte[]>(new Callable<byte[]>() {
                @Override
                public byte[] call() throws IOException {
                    return readBytes(process.getErrorStream());
                }
            });
            // Stderr is drained on its own thread while this thread drains stdout; reading one
            // after the other could deadlock once the unread pipe fills.
            new Thread(errTask).start();
            final byte[] out = readBytes(process.getInputStream());
            final byte[] err = errTask.get();
            process.waitFor();
            // Stdout is returned when the exit value equals FinalStatus.SUCESSO's value; on any
            // other status the caller gets only stderr.
            return new ByteArrayInputStream(process.exitValue() == FinalStatus.SUCESSO.getValue() ? out : err);
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        }
    }

    private static byte[] readBytes(final InputStream in) throws IOException {
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[SYSTEM_BUFFER_LENGTH];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }

    public static final String executeAndWaitAfterRead(final String[] command) {
        InputStream inputStream = null;
        final String string;
        try {
            final ProcessBuilder processBuilder = new ProcessBuilder(command);
            // Merging stderr into stdout leaves one stream to read, so no second thread is needed.
            processBuilder.redirectErrorStream(true);
            final Process process = processBuilder.start();
            inputStream = process.getInputStream();
            string = ScannerUtils.readAll(inputStream);
            // The exit code is not checked; the text is returned whatever the status.
            process.waitFor();
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        } finally {
            Closer.close(inputStream);
        }
        return string;
    }

    public static final String executeAndWaitAfterRead(final String[] command, final int maxLineLength) {
        try {
            final ProcessBuilder processBuilder = new ProcessBuilder(command);
            processBuilder.redirectErrorStream(true);
            final Process process = processBuilder.start();
            // Each line passes through StringUtils.fixMaxLineLength with maxLineLength, and
            // readAll closes the stream itself.
            final String string = ScannerUtils.readAll(process.getInputStream(), maxLineLength);
            process.waitFor();
            return string;
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        }
    }

    private static final String formatBytes(final long bytes) {
        if (bytes < 1024) {
            // Integer division truncates: 1536 gives "1 k" and 5,000,000 gives "4 M".
            return bytes + " b";
        } else if (bytes < 1048576) {
            return bytes / 1024 + " k";
        } else {
            return bytes / 1048576 + " M";
        }
    }

    public static final String mem() {
        final Runtime runtime = Runtime.getRuntime();
        // Gives max / total / free heap, in that order.
        return formatBytes(runtime.maxMemory()) + " / " + formatBytes(runtime.totalMemory()) + " / "
                + formatBytes(runtime.freeMemory());
    }

    private RuntimeUtils() {
    }
}
