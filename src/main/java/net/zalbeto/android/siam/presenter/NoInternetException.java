/*
 * Checked exception with a fixed message, thrown when no internet connection is detected.
 */
package net.zalbeto.android.siam.presenter;

public class NoInternetException
                                extends Exception{

    public NoInternetException() {
        super("Sem conexão com a internet.");
    }
}
