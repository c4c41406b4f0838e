/*
 * Retrofit service for environments and their reservations; each call returns an RxJava Single
 * that emits the decoded list once or fails.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Single;

import java.util.List;

import net.zalbeto.android.siam.object.reservation.EnvironmentObject;
import net.zalbeto.android.siam.object.reservation.ReservedTime;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Environment {

    @GET("v1/environments")
    Single<List<EnvironmentObject>> getEnvironment();

    /**
     * environment_id fills the path segment, and date is sent unchanged as a query string.
     */
    @GET("v1/environments/{environment_id}/reserved")
    Single<List<ReservedTime>> getEnvironmentDayReservation(@Path("environment_id") Integer environment_id,
                                                            @Query("date") String date);
}
