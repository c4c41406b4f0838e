/*
 * Reads a whole input stream into a String, or into a byte array. The String is read either as one
 * token or line by line with a length limit. Each method consumes the stream to its end.
 */
package br.ind.siam.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

public final class ScannerUtils {
    private static final String BEGINNING = "\\A";

    public static final String readAll(final InputStream inputStream) {
        Scanner scanner = null;
        try {
            scanner = new Scanner(inputStream);
            scanner.useDelimiter(BEGINNING);
            // With \A as delimiter the only delimiter sits at the very start, so next() returns
            // the whole stream, and an empty stream has no token and gives "". The platform
            // default charset is used, and closing the scanner closes the stream.
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            Closer.close(scanner);
        }
    }

    public static final String readAll(final InputStream inputStream, final int maxLineLength) {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            final StringBuilder sb = new StringBuilder();
            String s;
            final int maxLength = maxLineLength;
            while ((s = reader.readLine()) != null) {
                sb.append(StringUtils.fixMaxLineLength(s, maxLength));
                // Every line, the last included, is followed by '\n', so "\r\n" endings come out
                // as "\n".
                sb.append('\n');
            }
            return sb.toString();
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, null);
        } finally {
            Closer.close(reader);
        }
    }

    public static final byte[] readAllBytes(final InputStream inputStream) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int read;
            final byte[] buffer = new byte[512];
            // Reads in 512-byte chunks until -1; the input stream is left open for the caller to
            // close.
            while ((read = inputStream.read(buffer, 0, 512)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, null);
        } finally {
            Closer.close(byteArrayOutputStream);
        }
    }
}
