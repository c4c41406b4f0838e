/*
 * Retrofit interface whose getParams sends a GET to v1/params/devices and emits a list of
 * BeaconRepresentation.
 */
package net.zalbeto.android.siam.request;

import io.reactivex.Observable;

import java.util.List;

import net.zalbeto.android.siam.model.BeaconRepresentation;

import retrofit2.http.GET;

public interface Params {


    @GET("v1/params/devices")
    Observable<List<BeaconRepresentation>> getParams();

}
