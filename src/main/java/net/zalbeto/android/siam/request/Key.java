/*
 * Retrofit declarations for keys: fetch the list as an RxJava Observable, and update one key by
 * sending a caller-built body to the path of its id.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import net.zalbeto.android.siam.object.keys.KeyObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Key {

    @GET("v1/keys")
    Observable<List<KeyObject>> getKey();

    @PUT("v1/keys/{id}")
    Completable updateKey(@Path("id") Integer id, @Body RequestBody body);


}
