/*
 * Retrofit declaration that fetches one page of notifications as an RxJava Observable, with the
 * page number sent as the page query parameter.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Observable;

import java.util.List;

import net.zalbeto.android.siam.model.Notification;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Notifications {

    @GET("v1/notifications")
    Observable<List<Notification>> getNotifications(@Query("page") int page);



}
