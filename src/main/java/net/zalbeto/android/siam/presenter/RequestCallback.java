/*
 * Callback pair reporting whether a request succeeded or failed with error text.
 */
package net.zalbeto.android.siam.presenter;

public interface RequestCallback {

    void onSuccess();
    void onError(String error);
}
