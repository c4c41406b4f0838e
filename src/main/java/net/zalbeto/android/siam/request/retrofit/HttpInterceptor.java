/*
 * OkHttp interceptor that logs each call and decorates the outgoing request. It logs the method,
 * URL and any request body. It then rebuilds the request with a JSON content type and the current
 * user's Authorization value, and logs the headers. Finally it proceeds and logs successful
 * response bodies. Reading the response body consumes it, so the text is read once and put back
 * into a new body for callers downstream.
 */
package net.zalbeto.android.siam.request.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import net.zalbeto.android.siam.livedata.AppRepository;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class HttpInterceptor implements Interceptor {

    public static final String TAG_REQUEST = "ApiRequest";
    public static final String TAG_RESPONSE = "ApiResponse";
    public static final String HEADERS = "Headers";
    public static final String TAG_ERROR = "ApiError";

    private Context context;

    public HttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Log.i(TAG_REQUEST, String.format("%s: %s", request.method(), request.url().toString()));
        String bodyString = bodyToString(request);
        if (bodyString != null) {
            Log.i(TAG_REQUEST, bodyString);
        }

        request = newBuilder(request);
        // The Authorization token is kept out of the log
        Log.i(TAG_REQUEST, String.format("%s: %s", HEADERS,
                request.headers().newBuilder().removeAll("Authorization").build().toString()));

        Response mResponse = chain.proceed(request);

        // string() loads the whole body into memory and closes it, so mResponse's body cannot be
        // read again.
        String logString = mResponse.body().string();

        // Failed responses are not logged, but their body is still rewrapped below.
        if (mResponse.isSuccessful()) {
            Log.i(TAG_RESPONSE, String.format("%d: %s", mResponse.code(), logString));
        }

        ResponseBody wrappedBody = ResponseBody.create(mResponse.body().contentType(), logString);

        return mResponse.newBuilder()
                .body(wrappedBody)
                .build();

    }

    private Request newBuilder(Request request) {

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("Content-Type", "application/json");

        // The header is set only when the user's auth value is non-empty; getUser must return a
        // non-null user or this throws.
        String auth = AppRepository.getInstance().getUser(context).getAuth();

        if (!TextUtils.isEmpty(auth)) {
            requestBuilder.header("Authorization", auth);

        }

        return requestBuilder.build();

    }


    private static String bodyToString(final Request request) {
        if (request.body() != null) {
            try {
                final Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                return buffer.readUtf8();
            } catch (final IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
