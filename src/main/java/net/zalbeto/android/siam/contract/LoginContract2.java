/*
 * Handles the login screen's work: the saved server connections, logging in and password recovery.
 * Connections are cached in AppRepository and read from SiamConnectionIO on first use. Every add,
 * edit or removal writes the whole list back. A connection with two hosts is tried at its local
 * address and, on a connection error, at its internet address; a single-host connection has its
 * host resolved and gets one attempt. A successful login caches the login and connection, stores
 * the user, reselects the connection and registers push ARNs before the caller's callback runs.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;
import android.os.AsyncTask;

import br.ind.siam.Versao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.SiamApplication;
import net.zalbeto.android.siam.io.LoginIO;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.LoginObject;
import net.zalbeto.android.siam.object.SiamConnectionObject;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.LoginRequest;
import net.zalbeto.android.siam.request.PushRequest;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.login.Presenter;

public class LoginContract2 implements Presenter {
    private final LoginRequest request;
    private final Context context;
    private final SiamConnectionIO connectionIO;

    public LoginContract2(Context context) {
        this.context = context;
        this.connectionIO = new SiamConnectionIO(context);
        this.request = new LoginRequest(context);
    }

    @Override
    public Login newLogin() {
        return new LoginObject();
    }

    @Override
    public SiamConnection newConnection() {
        return new SiamConnectionObject();
    }

    @Override
    public void loadConnections(Callback<List<SiamConnection>> callback) {
        // Storage is read only when nothing is cached. Later calls return that same list object,
        // including entries added through addConnection.
        if(AppRepository.getInstance().getConnections() == null){
            List<SiamConnection> connections = connectionIO.loadConnections();
            AppRepository.getInstance().setConnections(connections);
        }
        callback.onSuccess(AppRepository.getInstance().getConnections());
    }

    @Override
    public void addConnection(SiamConnection connection) {
        // This requires loadConnections first, since the cached list is null until then. The new
        // connection becomes the selected one, and the full list is saved.
        AppRepository.getInstance().getConnections().add(connection);
        AppRepository.getInstance().setSelectedConnection(context, connection);
        connectionIO.saveConnections(AppRepository.getInstance().getConnections());
    }

    @Override
    public void editConnection(SiamConnection connection) {
        // The whole cached list is saved, so the edit is written to storage only if this object is
        // an entry of that list.
        AppRepository.getInstance().setSelectedConnection(context, connection);
        connectionIO.saveConnections(AppRepository.getInstance().getConnections());
    }

    @Override
    public void selectConnection(SiamConnection connection) {
        AppRepository.getInstance().setSelectedConnection(context, connection);
    }

    @Override
    public SiamConnection getSelectedConnection() {
        return AppRepository.getInstance().getSelectedConnection(context);
    }

    @Override
    public void login(final Login login, final SiamConnection connection, final LoginRequest.LoginCallback<User> callback) throws NoInternetException {
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        if(SiamConnectionObject.has2Hosts(connection)){
            // The local address is tried first and stored as selected before the request, so the
            // selection matches the host in use.
            connection.setHost(connection.getLocalAddress());
            connection.setPort(connection.getLocalPort());
            AppRepository.getInstance().setSelectedConnection(context, connection);

            request.login(login, connection, new LoginRequest.LoginCallback<User>() {
                @Override
                public void onSuccess(User object) {
                    // Success at the local address skips the version check that the internet
                    // fallback applies.
                    cacheLoginConnection(context, login, connection);
                    AppRepository.getInstance().setUser(context, object);
                    AppRepository.getInstance().setSelectedConnection(context, connection);
                    setARN(object, connection);
                    callback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onConnectionError() {
                    // Only a connection error falls back; onError and onServerUnavailable from the
                    // local attempt go straight to the caller. The same connection object is
                    // switched in place to the internet address and port, so on success those are
                    // what get cached and selected.
                    connection.setHost(connection.getInternetAddress());
                    connection.setPort(connection.getInternetPort());
                    request.login(login, connection, new LoginRequest.LoginCallback<User>() {
                        @Override
                        public void onSuccess(User object) {
                            Versao versionName = new Versao(object.getVersionName());
                            // Servers older than Versao._0_0_45 are refused over the internet
                            // address, here and on a connection that has only that address.
                            if (versionName.greaterOrEquals(Versao._0_0_45)) {
                                cacheLoginConnection(context, login, connection);
                                AppRepository.getInstance().setUser(context, object);
                                AppRepository.getInstance().setSelectedConnection(context, connection);
                                setARN(object, connection);
                                callback.onSuccess(object);
                            } else {
                                callback.onError(context.getString(R.string.error_version_not_supported));
                            }
                        }

                        @Override
                        public void onConnectionError() {
                            // When the internet attempt fails as well, the caller gets this fixed
                            // message through onError rather than an onConnectionError call.
                            callback.onError("Erro de conexão com o servidor inserido.");
                        }

                        @Override
                        public void onServerUnavailable() {
                            callback.onServerUnavailable();
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                }

                @Override
                public void onServerUnavailable() {
                    callback.onServerUnavailable();
                }
            });
        }else{
            // A single-host connection has its host resolved and is selected before the request,
            // as with two hosts. A connection error here is not retried.
            SiamConnectionObject.resolveHost(connection);
            AppRepository.getInstance().setSelectedConnection(context, connection);
            request.login(login, connection, new LoginRequest.LoginCallback<User>() {
                @Override
                public void onSuccess(User object) {
                    // A null local address is treated the same as an empty one.
                    if ((connection.getLocalAddress() == null || connection.getLocalAddress().isEmpty())
                            && !new Versao(object.getVersionName()).greaterOrEquals(Versao._0_0_45)) {
                        callback.onError(context.getString(R.string.error_version_not_supported));
                        return;
                    }
                    cacheLoginConnection(context, login, connection);
                    AppRepository.getInstance().setUser(context, object);
                    AppRepository.getInstance().setSelectedConnection(context, connection);
                    setARN(object, connection);
                    callback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onConnectionError() {
                    // A single host is not retried, and the caller gets the same fixed message as
                    // when both hosts of a two-host connection fail.
                    callback.onError("Erro de conexão com o servidor inserido.");
                }

                @Override
                public void onServerUnavailable() {
                    callback.onServerUnavailable();
                }
            });
        }
    }

    /**
     * The ARN key comes from the application object, so context.getApplicationContext() must be a
     * SiamApplication or the cast throws.
     */
    private void setARN(User user, SiamConnection connection){
        String arnKey = ((SiamApplication) context.getApplicationContext()).getEndpointArnKey();
        PushRequest.setARNs(context, user, connection, arnKey);
    }

    /**
     * The cached connection copy is written before the username is set on the object.
     * editConnection then selects the connection again and saves the whole list, so the username
     * is stored with it there.
     */
    public void cacheLoginConnection(Context context, Login login, SiamConnection connection){
        LoginIO.saveCachedLogin(context, login);
        SiamConnectionIO.saveCachedConnection(context, connection);

        connection.setUsername(login.getUsername());
        editConnection(connection);
    }

    @Override
    public void forgotPassword(final Login login, final SiamConnection connection, final Callback<Object> callback) throws NoInternetException {
        if(!Utils.hasInternetConnection(context)){
            throw new NoInternetException();
        }

        // This uses the same local-then-internet fallback as login. On success nothing is cached
        // or selected and the returned user is dropped. Server unavailability is reported as the
        // fixed connection-error message instead of onServerUnavailable.
        if(SiamConnectionObject.has2Hosts(connection)){
            connection.setHost(connection.getLocalAddress());
            connection.setPort(connection.getLocalPort());
            AppRepository.getInstance().setSelectedConnection(context, connection);

            request.recoverPassword(login, connection, new LoginRequest.LoginCallback<User>() {
                @Override
                public void onSuccess(User object) {
                    callback.onSuccess(null);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onConnectionError() {
                    connection.setHost(connection.getInternetAddress());
                    connection.setPort(connection.getInternetPort());
                    request.recoverPassword(login, connection, new LoginRequest.LoginCallback<User>() {
                        @Override
                        public void onSuccess(User object) {
                            callback.onSuccess(null);
                        }

                        @Override
                        public void onConnectionError() {
                            callback.onError("Erro de conexão com o servidor inserido.");
                        }

                        @Override
                        public void onServerUnavailable() {
                            callback.onError("Erro de conexão com o servidor inserido.");
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
                }

                @Override
                public void onServerUnavailable() {
                    callback.onError("Erro de conexão com o servidor inserido.");
                }
            });
        }else{
            // Unlike login's single-host path, the resolved connection is not stored as selected.
            SiamConnectionObject.resolveHost(connection);
            request.recoverPassword(login, connection, new LoginRequest.LoginCallback<User>() {
                @Override
                public void onSuccess(User object) {
                    callback.onSuccess(null);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onConnectionError() {
                    callback.onError("Erro de conexão com o servidor inserido.");
                }

                @Override
                public void onServerUnavailable() {
                    callback.onError("Erro de conexão com o servidor inserido.");
                }
            });
        }
    }

    @Override
    public void removeConnection(SiamConnection connection, Callback<Integer> callback) {
        SiamConnection selectedConnection = null;
        // Selection moves to the entry before the removed one. Removing the first entry, or one
        // not in the list, leaves no selection. For example, removing index 2 of four entries
        // selects index 1, and the callback receives 3, the remaining count.
        int index = AppRepository.getInstance().getConnections().indexOf(connection);

        if(index > 0) {
            selectedConnection = AppRepository.getInstance().getConnections().get(index -1);
        }
        // The new selection is set before the removal, while index still refers to the list as it
        // was.
        AppRepository.getInstance().setSelectedConnection(context, selectedConnection);

        AppRepository.getInstance().getConnections().remove(connection);
        connectionIO.saveConnections(AppRepository.getInstance().getConnections());
        callback.onSuccess(AppRepository.getInstance().getConnections().size());
    }

    @Override
    public int getSelectedConnectionIndex() {
        SiamConnection selected = AppRepository.getInstance().getSelectedConnection(context);
        // This returns -1 when nothing is selected or when the selection is not in the cached
        // list.
        return AppRepository.getInstance().getConnections().indexOf(selected);
    }

    @Override
    public void getCachedLoginConnection(final Callback<Map<Login, SiamConnection>> callback) {
        // Both cached values are read on the thread pool and returned as a single-entry map, or
        // null if either is missing. onPostExecute delivers that result on the main thread.
        new AsyncTask<Void, Void, Map<Login, SiamConnection>>(){
            @Override
            protected Map<Login, SiamConnection> doInBackground(Void... voids) {
                Login login = LoginIO.getLogin(context);
                SiamConnection connection = SiamConnectionIO.getCachedConnection(context);

                if(login == null || connection == null){
                    return null;
                }else {
                    Map<Login, SiamConnection> map = new HashMap<>();
                    map.put(login, connection);
                    return map;
                }
            }

            @Override
            protected void onPostExecute(Map<Login, SiamConnection> object) {
                super.onPostExecute(object);
                callback.onSuccess(object);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
