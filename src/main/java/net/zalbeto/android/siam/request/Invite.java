/*
 * Retrofit declarations for the invite endpoints: list invites, create one from a request body,
 * delete or replace one by the id placed in the {invite_id} path segment, and read the invite
 * parameters. The caller builds each RequestBody and subscribes to the returned RxJava Single or
 * Completable to run the call.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.zalbeto.android.siam.model.ParamsInvite;
import net.zalbeto.android.siam.object.InviteObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface Invite {

    @GET("v1/invites")
    Single<List<InviteObject>> getInvite();

    @POST("v1/invites")
    Completable saveInvite(@Body RequestBody body);

    @DELETE("v1/invites/{invite_id}")
    Completable deleteInvite(@Path("invite_id") Integer id);

    @PUT("v1/invites/{invite_id}")
    Completable editInvite(@Body RequestBody params, @Path("invite_id") Integer id);

    //Params
    @GET("v1/params/invite")
    Single<ParamsInvite> getInviteParams();
}
