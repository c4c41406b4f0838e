/*
 * Result listener for asynchronous work: onSuccess receives the value, onError a message string.
 */
package net.zalbeto.android.siam.util;

public interface Callback<T> {

    void onSuccess(T t);
    void onError(String err);

}
