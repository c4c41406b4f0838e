/*
 * Routes the user after the automatic login started by CachedLoginCallback. It reaches the splash
 * activity through cachedLoginCallback.connectionsCallback.activity, and each path ends by
 * starting one next screen and finishing that activity. On success, unless ParamsRepositoryNew
 * reports the old version, it first loads invite parameters, then saves the user's version name.
 * Depending on that version, it either opens the main screen or lets the terms-of-use response
 * choose between LoginActivity and SIAMActivity. Connection errors go through onError, which falls
 * back to offline mode in KeyActivity when no network is available and to LoginActivity otherwise.
 */
package net.zalbeto.android.siam.view.login;

import android.content.Intent;

import br.ind.siam.Versao;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.api.Api;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.arch.UserRepository;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.request.LoginRequest;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.SIAMActivity;
import net.zalbeto.android.siam.view.keys.KeyActivity;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

class LoginResultCallback implements LoginRequest.LoginCallback<User> {

    final CachedLoginCallback cachedLoginCallback;

    LoginResultCallback(CachedLoginCallback cachedLoginCallback) {
        this.cachedLoginCallback = cachedLoginCallback;
    }

    @Override
    public void onSuccess(User user) {

        // The old-version path skips the invite parameters, the version saving and the terms
        // check, and opens the main screen directly.
        if (!ParamsRepositoryNew.isOldVersion()) {
            // Both observers are bound to the splash activity as lifecycle owner, so they stop
            // receiving results once it is destroyed.
            ParamsRepositoryNew.get().getParamsInvite(cachedLoginCallback.connectionsCallback.activity.getApplicationContext()).observe(
                    cachedLoginCallback.connectionsCallback.activity, paramsInviteApiResponse -> {
                        // A null or failed response keeps the previous
                        // ParamsRepositoryNew.paramsInvite and routing continues anyway, so the
                        // invite step never blocks login.
                        if (paramsInviteApiResponse != null) {
                            if (ApiResponse.isSuccess(paramsInviteApiResponse)) {
                                ParamsRepositoryNew.paramsInvite = paramsInviteApiResponse.data;
                            }
                        }

                        // Save the version name; from 0.18.3 on the terms of use decide the next screen
                        Versao versao = new Versao(user.getVersionName());
                        String filterVersion = "0.18.3";

                        if (versao.greaterOrEquals(new Versao(filterVersion))) {
                            PersistenceHelper.with(cachedLoginCallback.connectionsCallback.activity).save("version", user.getVersionName());
                            // The version is saved before this request, so the stored "version"
                            // key is set even when the request fails and the user lands on
                            // LoginActivity.
                            Api.TermsOfUseV1.get(cachedLoginCallback.connectionsCallback.activity).observe(
                                    cachedLoginCallback.connectionsCallback.activity, termsOfUseApiResponse -> {
                                        // Only the term with id 1 decides the route. If agreement
                                        // is still needed the user goes to LoginActivity,
                                        // otherwise to the main screen. If the list has no such
                                        // term, the user goes to LoginActivity.
                                        if (ApiResponse.isSuccess(termsOfUseApiResponse) && termsOfUseApiResponse.data != null) {
                                            for (TermsOfUse termsOfUse : termsOfUseApiResponse.data) {
                                                if (termsOfUse.id == 1) {
                                                    if (termsOfUse.need_agree_term) {
                                                        LoginActivity.start(cachedLoginCallback.connectionsCallback.activity);
                                                        cachedLoginCallback.connectionsCallback.activity.finish();
                                                    } else {
                                                        SIAMActivity.start(cachedLoginCallback.connectionsCallback.activity);
                                                        cachedLoginCallback.connectionsCallback.activity.finish();
                                                    }
                                                    // Returning stops at the first term with id 1, so
                                                    // any later entry with the same id is ignored.
                                                    return;
                                                }
                                            }
                                            LoginActivity.start(cachedLoginCallback.connectionsCallback.activity);
                                            cachedLoginCallback.connectionsCallback.activity.finish();
                                        } else {
                                            // A failed response, or one with null data, is handled
                                            // like a list without the term: manual login.
                                            LoginActivity.start(cachedLoginCallback.connectionsCallback.activity);
                                            cachedLoginCallback.connectionsCallback.activity.finish();
                                        }
                                    });

                        } else {
                            // Below the threshold the version is still saved, but no terms request
                            // is made and the main screen opens.
                            PersistenceHelper.with(cachedLoginCallback.connectionsCallback.activity).save("version", user.getVersionName());
                            SIAMActivity.start(cachedLoginCallback.connectionsCallback.activity);
                            cachedLoginCallback.connectionsCallback.activity.finish();
                        }
                    });
        } else {
            SIAMActivity.start(cachedLoginCallback.connectionsCallback.activity);
            cachedLoginCallback.connectionsCallback.activity.finish();
        }
    }

    @Override
    public void onConnectionError() {
        // Connection errors reuse onError, so they also fall back to offline mode when the device
        // has no network.
        onError("Erro de conexão com o servidor inserido.");
    }

    @Override
    public void onServerUnavailable() {
        // Offline mode loads the stored user from UserRepository and sets it on AppRepository
        // before opening KeyActivity with the offline flag.
        final User user = UserRepository.get().getUser(cachedLoginCallback.connectionsCallback.activity);
        AppRepository.getInstance().setUser(cachedLoginCallback.connectionsCallback.activity, user);
        final Intent intent = new Intent(cachedLoginCallback.connectionsCallback.activity, KeyActivity.class);
        intent.putExtra("EXTRA_IS_OFFLINE_MODE", true);
        cachedLoginCallback.connectionsCallback.activity.startActivity(intent);
        cachedLoginCallback.connectionsCallback.activity.finish();
    }

    @Override
    public void onError(String error) {
        // Network availability decides the route, not the error text, which is discarded. With no
        // network the error is treated as the server being unavailable; with a network the user
        // must log in manually.
        if (!Utils.isNetworkAvailable(cachedLoginCallback.connectionsCallback.activity)) {
            onServerUnavailable();
        } else {
            LoginActivity.start(cachedLoginCallback.connectionsCallback.activity);
            cachedLoginCallback.connectionsCallback.activity.finish();
        }
    }
}
