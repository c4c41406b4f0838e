/*
 * Hashes a byte array in one step with MessageDigest, using SHA-256 unless another algorithm name
 * is given; SHA-256 yields 32 bytes and SHA-1 yields 20.
 */
package br.ind.siam.utils;

import java.security.MessageDigest;

public final class Sha256Utils {
    public static final String ALGORITHM = "SHA-256";
    public static final String ALGORITHM_1 = "SHA-1";

    public static final byte[] encode(final byte[] bytes) {
        return encode(bytes, ALGORITHM);
    }

    public static final byte[] encode(final byte[] bytes, final String algorithm) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (final Exception e) {
            // An unknown algorithm name or null input ends here as a RuntimeException wrapping the
            // cause.
            throw new RuntimeException(e);
        }
    }

    private Sha256Utils() {
    }
}
