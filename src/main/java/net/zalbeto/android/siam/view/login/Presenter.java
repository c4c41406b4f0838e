/*
 * Declares what the login screens ask of their presenter: managing saved server connections and
 * the selected one, creating Login objects, logging in, reading the cached login and requesting a
 * password reset. Results come back through callbacks. login and forgotPassword may also throw
 * NoInternetException, which the callers shown catch and route to their error handling.
 */
package net.zalbeto.android.siam.view.login;

import java.util.List;
import java.util.Map;

import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.LoginRequest;
import net.zalbeto.android.siam.util.Callback;

public interface Presenter {

    void loadConnections(Callback<List<SiamConnection>> callback);

    SiamConnection newConnection();

    void removeConnection(SiamConnection selectedConnection, Callback<Integer> callback);

    void addConnection(SiamConnection addedConnection);

    void editConnection(SiamConnection editedConnection);

    Login newLogin();

    SiamConnection getSelectedConnection();

    void login(Login login, SiamConnection selectedConnection, LoginRequest.LoginCallback<User> callback) throws NoInternetException;

    /**
     * Callers here use only the first map entry; a null or empty map sends the user to
     * LoginActivity.
     */
    void getCachedLoginConnection(Callback<Map<Login, SiamConnection>> callback);

    void forgotPassword(Login login, SiamConnection selectedConnection, Callback<Object> callback) throws NoInternetException;

    void selectConnection(SiamConnection selectedConnection);

    int getSelectedConnectionIndex();
}
