/*
 * Builds and caches one shared Retrofit client for the web service. The client's host and port
 * come from the connection currently selected in AppRepository. getClient creates it lazily with
 * Gson conversion, RxJava2 call adapters and an OkHttp client that sends every call through
 * HttpInterceptor. Later calls reuse the cached client even if the selected connection changes;
 * cleanInstance drops it so the next getClient rebuilds it from the current selection.
 */
package net.zalbeto.android.siam.request.retrofit;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final String BASE_URL = "http://%s:%s/wssiam-ws/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient(final Context context) {

        SiamConnection siamConnection = AppRepository.getInstance().getSelectedConnection(context);

        // With no selected connection and nothing cached, this returns null, so callers must
        // handle a null client.
        if (siamConnection != null && retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(String.format(BASE_URL, siamConnection.getHost(), siamConnection.getPort()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory
                            .createWithScheduler(Schedulers.newThread()))
                    .client(getOkHttpClient(context))
                    .build();

        }

        return retrofit;

    }

    private static OkHttpClient getOkHttpClient(final Context context) {

        return new OkHttpClient.Builder()
                .addInterceptor(new HttpInterceptor(context))
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

    }

    public static void cleanInstance() {
        retrofit = null;
    }

}
