/*
 * Retrofit interface that returns plain Calls: get lists the terms at v1/terms, and post sends an
 * agreement body to v1/terms/{id}/agree, with termId filling the path.
 */
package net.zalbeto.android.siam.request;

import java.util.List;

import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.api.json.TermsOfUsePost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TermsOfUseRequest {
    @GET("v1/terms")
    public Call<List<TermsOfUse>> get();

    @POST("v1/terms/{id}/agree")
    public Call<Object> post(@Body TermsOfUsePost body, @Path("id") int termId);
}
