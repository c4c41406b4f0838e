/*
 * Performs login and password-recovery calls against the SIAM login endpoint, using the
 * service-wide auth from JSConfig rather than a user token. Each reply is sorted into one of four
 * callback outcomes. Both methods build their request, start a SIAMJsonWSBackgroundTask and report
 * only through the LoginCallback. A successful login also stores the server's version in the
 * static ParamsRepositoryNew.version, so code that reads that field depends on a login having
 * finished first.
 */
package net.zalbeto.android.siam.request;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LembrarSenhaInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LembrarSenhaOutPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginInPojo;
import br.ind.siam.dto.ws.login.v1_0_0.LoginOutPojo;
import br.ind.siam.model.enums.FinalStatus;
import br.ind.siam.utils.Md5Utils;

import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.UserObject;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class LoginRequest {

    private final Context context;

    /**
     * Adds two outcomes to Callback so a caller can tell an HTTP or request failure
     * (onConnectionError) apart from a timeout or refused connection (onServerUnavailable); other
     * failures use onError with the server's message.
     */
    public interface LoginCallback<T> extends Callback<T> {
        void onConnectionError();
        void onServerUnavailable();
    }

    public LoginRequest(Context context) {
        this.context = context;
    }


    /**
     * Sends the username as login and Md5Utils.encode of the typed password as senha. Failures are
     * checked in order: the error code LOGIN_INVALIDO first, so bad credentials reach onError
     * whatever the status; then HTTP-status or request errors go to onConnectionError, timeout or
     * refused connection go to onServerUnavailable, and anything else goes to onError.
     */
    public void login(Login login, SiamConnection connection, final LoginCallback<User> callback) {
        final JSConfig conf = JSConfig.instance;
        final String url = conf.getUrlLogin(connection.getHost(), connection.getPort()) + JSConfig.OperationsForLogin.login.name();
        final LoginInPojo inPojo = new LoginInPojo();
        inPojo.setAuth(conf.getWsAuth());
        inPojo.setVersao(conf.getVersion());
        inPojo.setUsuario(new UsuarioPojo());
        inPojo.getUsuario().setLogin(login.getUsername());
        inPojo.getUsuario().setSenha(Md5Utils.encode(login.getPassword()));

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<LoginOutPojo>() {
            @Override
            public void callback(final LoginOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    // Static, shared state: each successful login replaces any version stored
                    // earlier.
                    ParamsRepositoryNew.version = out.getVersao();
                    // The UserObject is built from the whole login reply.
                    callback.onSuccess(new UserObject(out));
                } else {
                    if ("LOGIN_INVALIDO".equals(out.getErro())) {
                        callback.onError(out.getMensagemErro());
                    } else {
                        if (out.getStatus() == FinalStatus.ERRO_HTTP_STATUS.getValue() || out.getStatus() == FinalStatus.ERRO_REQUISICAO.getValue()) {
                            callback.onConnectionError();
                        } else {
                            if (out.getStatus() == FinalStatus.TIMEOUT.getValue() || out.getStatus() == FinalStatus.CONEXAO_NEGADA.getValue()) {
                                callback.onServerUnavailable();
                            } else {
                                callback.onError(out.getMensagemErro());
                            }
                        }
                    }
                }
            }
        }, new LoginOutPojo());
        task.execute(new InPojo[]{inPojo});


    }

    /**
     * Sends the entered e-mail as both the user's login and e-mail, and no password. Success calls
     * onSuccess(null) because no User is produced, and failures are sorted in the same order as in
     * login.
     */
    public void recoverPassword(Login login, SiamConnection connection, final LoginCallback<User> callback) {
        final String url = JSConfig.instance.getUrlLogin(connection.getHost(), connection.getPort()) + JSConfig.OperationsForLogin.lembrarSenha.name();
        final LembrarSenhaInPojo inPojo = new LembrarSenhaInPojo();
        inPojo.setAuth(JSConfig.instance.getWsAuth());
        inPojo.setVersao(JSConfig.instance.getVersion());
        inPojo.setUsuario(new UsuarioPojo());
        inPojo.getUsuario().setLogin(login.getEmail());
        inPojo.getUsuario().setEmail(login.getEmail());

        final SIAMJsonWSBackgroundTask task = new SIAMJsonWSBackgroundTask<>(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<LembrarSenhaOutPojo>() {
            @Override
            public void callback(final LembrarSenhaOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    if ("LOGIN_INVALIDO".equals(out.getErro())) {
                        callback.onError(out.getMensagemErro());
                    } else {
                        if (out.getStatus() == FinalStatus.ERRO_HTTP_STATUS.getValue() || out.getStatus() == FinalStatus.ERRO_REQUISICAO.getValue()) {
                            callback.onConnectionError();
                        } else {
                            if (out.getStatus() == FinalStatus.TIMEOUT.getValue() || out.getStatus() == FinalStatus.CONEXAO_NEGADA.getValue()) {
                                callback.onServerUnavailable();
                            } else {
                                callback.onError(out.getMensagemErro());
                            }
                        }
                    }
                }
            }
        }, new LembrarSenhaOutPojo());
        task.execute(new InPojo[]{inPojo});


    }
}
