/*
 * Checked exception for a business-rule error message; subclasses can also construct it without
 * one.
 */
package br.ind.siam.exceptions;

public class BusinessException extends Exception {

    private static final long serialVersionUID = -8314941303901465270L;

    protected BusinessException() {
    }

    public BusinessException(String erro) {
        super(erro);
    }

}
