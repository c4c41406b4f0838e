/*
 * Holds invite settings and a version string in public static fields and fetches invite parameters
 * from the API. Callers fetch with getParamsInvite and then assign paramsInvite and version
 * themselves; until they do, getEnableInvite and getEnableInviteIsert return false and
 * isOldVersion returns true.
 */
package net.zalbeto.android.siam.view.params;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import br.ind.siam.Versao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.model.ParamsInvite;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

public class ParamsRepositoryNew {
    private static ParamsRepositoryNew instance;
    public static ParamsInvite paramsInvite;
    public static String version;

    /**
     * Creates the shared instance lazily on the first call and returns that same one afterwards.
     */
    public static ParamsRepositoryNew get() {
        if (instance == null) instance = new ParamsRepositoryNew();
        return instance;
    }


    public MutableLiveData<ApiResponse<ParamsInvite>> getParamsInvite(Context context) {

        // Each call starts a new request with its own CompositeDisposable and LiveData; the
        // LiveData is returned at once and receives ApiResponse.success or ApiResponse.error only
        // when the request finishes. This method does not write paramsInvite.
        CompositeDisposable disposable = new CompositeDisposable();

        final MutableLiveData<ApiResponse<ParamsInvite>> paramsInviteSiam = new MutableLiveData<>();

        disposable.add(
                ApiClient.getClient(context).create(Invite.class).getInviteParams()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                p1 -> paramsInviteSiam.postValue(ApiResponse.success(p1)),
                                er -> paramsInviteSiam.postValue(ApiResponse.error(er))
                        ));

        return paramsInviteSiam;

    }

    public static Boolean getEnableInvite() {
       return (paramsInvite != null && (paramsInvite.getEmail_enabled() || paramsInvite.getSms_enabled()));

    }

    public static Boolean getEnableInviteIsert() {
        // Also true when only the share URL flag is set, which getEnableInvite does not consider.
        return (paramsInvite != null && (paramsInvite.getEmail_enabled() || paramsInvite.getShare_url() || paramsInvite.getSms_enabled()));

    }

    public static Boolean isOldVersion() {
        // A missing version counts as old; otherwise the result is Versao.lowerOrEquals of the
        // given version against the fixed "0.18.0".
        if (version != null) {
            Versao oldVersion = new Versao("0.18.0");
            Versao version1 = new Versao(version);
            return (version1.lowerOrEquals(oldVersion));
        } else {
            return true;
        }

    }


}
