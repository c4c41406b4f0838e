/*
 * Fetches a list of BeaconRepresentation objects from the server and caches it as JSON in private
 * SharedPreferences. It falls back to that cache when offline, when no client is available, or
 * when the request fails. load drives the flow: on success it saves and then reports the list;
 * otherwise loadParams decodes the cache. The callback receives onError(null) only when no
 * non-empty cached list exists. Results from the network path are delivered on the main thread.
 */
package net.zalbeto.android.siam.arch;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.model.BeaconRepresentation;
import net.zalbeto.android.siam.request.Params;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.Callback;

import retrofit2.Retrofit;

public class ParamsRepository
{
    /**
     * The constant names, through name(), serve as the preferences file name and key, so renaming
     * a constant leaves earlier cached data unreachable.
     */
    enum Prefs
    {
        nameParams,
        keyParams
    }

    public static void load(Context context, boolean isOnline, Callback<List<BeaconRepresentation>> callback)
    {
        Retrofit retrofit = ApiClient.getClient(context);
        // Both conditions are needed for the network path. Otherwise the cache is read on the
        // calling thread, and the callback runs before load returns.
        if (isOnline && retrofit != null)
        {
            ApiClient.getClient(context).create(Params.class).getParams()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<List<BeaconRepresentation>>() {

                        @Override
                        public void onNext(@NonNull List<BeaconRepresentation> param)
                        {
                            // The fresh list replaces the cache before the caller sees it, so a
                            // later offline load returns this same list.
                            save(context, param);

                            callback.onSuccess(param);
                        }

                        @Override
                        public void onError(@NonNull Throwable e)
                        {
                            // Any error signalled by the observable falls back to the cache; the
                            // Throwable itself is not passed on.
                            List<BeaconRepresentation> params = loadParams(context);
                            if(params != null)
                                callback.onSuccess(params);
                            else
                                callback.onError(null);
                        }

                        @Override
                        public void onComplete()
                        {
                        }
                    });
        } else
        {
            List<BeaconRepresentation> params = loadParams(context);
            if(params != null)
                callback.onSuccess(params);
            else
                callback.onError(null);
        }
    }

    private static List<BeaconRepresentation> loadParams(Context context)
    {
            List<BeaconRepresentation> paramsList = null;
            SharedPreferences sharedPref =
                    context.getSharedPreferences(Prefs.nameParams.name(),
                            Context.MODE_PRIVATE);

            // The null default distinguishes a cache that was never saved.
            String rawParams = sharedPref.getString(Prefs.keyParams.name(), null);
            if(rawParams != null)
            {
                BeaconRepresentation[] params = new Gson().fromJson(rawParams, BeaconRepresentation[].class);
                // A stored empty array yields null, so an empty list counts as no cache and load
                // reports onError(null). Example: saving an empty list writes "[]", which reads
                // back with length 0. Arrays.asList returns a fixed-size list backed by the array.
                if(params.length > 0)
                    paramsList = Arrays.asList(params);
            }
        return  paramsList;
    }

    public static void save(Context context, List<BeaconRepresentation> params)
    {
        // A null list is ignored and leaves the previous cache intact; an empty list is still
        // written.
        if(params != null)
        {
            String allParams = new Gson().toJson(params);

            SharedPreferences sharedPref =
                    context.getSharedPreferences(Prefs.nameParams.name(),
                            Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPref.edit();
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so an immediate loadParams already sees the new JSON.
            editor.putString(Prefs.keyParams.name(), allParams).apply();
        }
    }
}
