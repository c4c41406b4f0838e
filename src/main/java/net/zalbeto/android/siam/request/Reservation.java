/*
 * Retrofit interface for reservations under v1/reservations: list them, create one from a
 * ready-made RequestBody, delete one by id, and fetch a reservation's invite. Results come as an
 * RxJava Single, except delete, which returns a Completable with no body.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.ReservationObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Reservation {
    @GET("v1/reservations")
    public Single<List<ReservationObject>> getReservation();

    @POST("v1/reservations")
    public Single<ReservationObject> saveReservation(@Body RequestBody reservationObject);

    @DELETE("v1/reservations/{reservation_id}")
    public Completable deleteReservation(@Path("reservation_id") Integer reservation_id);

    @GET("v1/reservations/{reservation_id}/invite")
    Single<InviteObject> getInviteFromRervation(@Path("reservation_id") Integer reservation_id);
}
