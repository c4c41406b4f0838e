/*
 * Retrofit interface that fetches v1/params/secrets as an Observable of SecretObject.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Observable;

import net.zalbeto.android.siam.object.SecretObject;

import retrofit2.http.GET;

public interface Secret {


    @GET("v1/params/secrets")
    Observable<SecretObject> getSecret();

}
