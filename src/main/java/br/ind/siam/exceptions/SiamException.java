/*
 * Unchecked application exception created from a message or by wrapping a cause through the
 * siamException factory.
 */
package br.ind.siam.exceptions;

public final class SiamException extends RuntimeException {

    private static final long serialVersionUID = 9178971108308445120L;

    private SiamException(Throwable cause) {
        super(cause);
    }

    public static final SiamException siamException(Throwable cause) {
        // An existing SiamException is returned unchanged rather than nested, so wrapping twice
        // still yields one layer.
        if (SiamException.class.isAssignableFrom(cause.getClass())) {
            return (SiamException) cause;
        }
        return new SiamException(cause);
    }

    public SiamException(String message) {
        super(message);
    }

}
