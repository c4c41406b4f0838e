/*
 * Serializes one object into a byte array with Java object serialization; an object that is not
 * Serializable fails, and any failure is rethrown as a runtime exception.
 */
package br.ind.siam.utils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public final class SerializationUtils {
    public static final byte[] toByteArray(final Object object) {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new ObjectOutputStream(byteArrayOutputStream).writeObject(object);
            return byteArrayOutputStream.toByteArray();
        } catch (final Exception e) {
            throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
        }
    }

    private SerializationUtils() {
    }
}
