/*
 * Unchecked exception built only with a message, so callers need not declare it.
 */
package br.ind.siam.exceptions;

public final class ExceptionChaveInvalida extends RuntimeException {

    private static final long serialVersionUID = -6264647801956023774L;

    public ExceptionChaveInvalida(String erro) {
        super(erro);
    }

}
