/*
 * Retrofit interface with one GET to v1/routes, giving the routes as a Single list.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Single;

import java.util.ArrayList;

import net.zalbeto.android.siam.object.reservation.Route;

import retrofit2.http.GET;

public interface Routes {

    @GET("v1/routes")
    public Single<ArrayList<Route>> getRoute();

}
