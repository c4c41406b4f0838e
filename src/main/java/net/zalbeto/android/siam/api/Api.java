/*
 * Wraps two terms-of-use network calls so that each returns a LiveData at once and fills it later
 * from a Retrofit callback. get fetches the list of terms and post sends a TermsOfUsePost together
 * with its term_id. Both build the request service from the client for the given context, enqueue
 * the call asynchronously, and post either a success wrapper or an error wrapper. Callers observe
 * the returned LiveData; it holds no value until the call finishes.
 */
package net.zalbeto.android.siam.api;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.api.json.TermsOfUsePost;
import net.zalbeto.android.siam.request.TermsOfUseRequest;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Api
{
    public static class TermsOfUseV1
    {
        public static LiveData<ApiResponse<List<TermsOfUse>>> get(Context context)
        {
            final MutableLiveData<ApiResponse<List<TermsOfUse>>> data = new MutableLiveData<>();
            // The callbacks use postValue, which may be called from any thread, so this works
            // whichever thread Retrofit delivers on.
            ApiClient.getClient(context).create(TermsOfUseRequest.class).get().enqueue(new Callback<List<TermsOfUse>>() {
                @Override
                public void onResponse(Call<List<TermsOfUse>> call, Response<List<TermsOfUse>> response)
                {
                    // Retrofit does not treat a non-2xx HTTP status as a failure; it arrives here,
                    // and the status message becomes the error.
                    if (response.isSuccessful())
                        data.postValue(ApiResponse.success(response.body()));
                    else
                        data.postValue(ApiResponse.error(new Exception(response.message())));
                }

                @Override
                public void onFailure(Call<List<TermsOfUse>> call, Throwable t)
                {
                    // onFailure covers cases where no usable response was received, such as
                    // network or conversion errors.
                    data.postValue(ApiResponse.error(t));
                }
            });
            // Returned while still empty; observers see a value only after one of the callbacks
            // posts it.
            return data;
        }

        public static LiveData<ApiResponse> post(Context context, TermsOfUsePost termsOfUsePost)
        {
            final MutableLiveData<ApiResponse> data = new MutableLiveData<>();

            // term_id is passed as a separate argument next to the body. The raw Callback type
            // means no response body is read.
            ApiClient.getClient(context).create(TermsOfUseRequest.class).post(termsOfUsePost, termsOfUsePost.term_id).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response)
                {
                    // Success carries no payload here, unlike get.
                    if (response.isSuccessful())
                        data.postValue(ApiResponse.success());
                    else
                        data.postValue(ApiResponse.error(new Exception(response.message())));
                }

                @Override
                public void onFailure(Call call, Throwable t)
                {
                    data.postValue(ApiResponse.error(t));
                }
            });
            return data;
        }
    }
}
