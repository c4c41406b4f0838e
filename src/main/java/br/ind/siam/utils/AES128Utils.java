/*
 * Encrypts and decrypts byte arrays with AES under a caller-supplied raw key, using one of four
 * Cipher transformation strings. Each encode and decode overload without a transformation defaults
 * to ECB with no padding, so its input length must be a multiple of 16 bytes. The key is wrapped
 * in a SecretKeySpec, and Cipher.init rejects key lengths that AES does not accept. Any checked or
 * runtime failure from getInstance, init or doFinal is passed to SiamException.siamException and
 * the result is thrown.
 */
package br.ind.siam.utils;

import br.ind.siam.exceptions.SiamException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128Utils
 * <p>
 * Classe utilizada para codificar e decodificar mensagens utilizando a cifra AES128.
 *
 */
public final class AES128Utils {

    private final static String ALGORITHM = "AES";
    public static final String TRANSFORMATION_CBC_NOPADDING = "AES/CBC/NoPadding";
    public static final String TRANSFORMATION_CBC_PKCS5PADDING = "AES/CBC/PKCS5Padding";
    public static final String TRANSFORMATION_ECB_NOPADDING = "AES/ECB/NoPadding";
    public static final String TRANSFORMATION_ECB_PKCS5PADDING = "AES/ECB/PKCS5Padding";

    /**
     * Only the two CBC transformations use this IV. Decryption must use the same IV that
     * encryption used, and these methods share it.
     */
    private static final IvParameterSpec IV_PARAMETER_SPEC = new IvParameterSpec(
            new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    public static byte[] decode(final byte[] encodedValue, final byte[] encodedKey) {
        return decode(encodedValue, encodedKey, TRANSFORMATION_ECB_NOPADDING);
    }

    public static byte[] decode(final byte[] encodedValue, final byte[] encodedKey, final String transformation) {
        try {
            final Cipher cipher = Cipher.getInstance(transformation);
            final SecretKeySpec key = new SecretKeySpec(encodedKey, ALGORITHM);

            // The IV is chosen by exact string match against the two CBC constants. Any other
            // transformation string is initialised without an IV, so a CBC string spelled
            // differently fails in init.
            if (transformation.equals(TRANSFORMATION_CBC_NOPADDING) || transformation.equals(TRANSFORMATION_CBC_PKCS5PADDING)) {
                cipher.init(Cipher.DECRYPT_MODE, key, IV_PARAMETER_SPEC);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }

            // With NoPadding, a 20-byte input fails here because 20 is not a multiple of 16. With
            // PKCS5Padding, the padding is removed after decryption.
            return cipher.doFinal(encodedValue);
        } catch (final Exception e) {
            throw SiamException.siamException(e);
        }
    }

    public final static byte[] encode(byte[] value, byte[] key) {
        return encode(value, key, TRANSFORMATION_ECB_NOPADDING);
    }

    public final static byte[] encode(byte[] value, byte[] key, final String transformation) {
        try {
            final Cipher cipher = Cipher.getInstance(transformation);
            final SecretKeySpec k = new SecretKeySpec(key, ALGORITHM);

            // This mirrors decode's branch so that text encrypted here decrypts with the same
            // transformation and key.
            if (transformation.equals(TRANSFORMATION_CBC_NOPADDING) || transformation.equals(TRANSFORMATION_CBC_PKCS5PADDING))
                cipher.init(Cipher.ENCRYPT_MODE, k, IV_PARAMETER_SPEC);
            else
                cipher.init(Cipher.ENCRYPT_MODE, k);
            return cipher.doFinal(value);
        } catch (final Exception e) {
            throw SiamException.siamException(e);
        }
    }

    private AES128Utils() {}
}
