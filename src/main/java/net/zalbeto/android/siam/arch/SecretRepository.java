/*
 * Obtains a SecretObject holding a user secret and an installation secret from the server, and
 * caches both strings in private SharedPreferences. It uses the cache when offline, when no client
 * exists, or when the request fails. load chooses the path, while save and loadSecret share the
 * same file and keys. The callback gets onError(null) only when either cached string is missing.
 * Network results arrive on the main thread; the offline path calls back synchronously.
 */
package net.zalbeto.android.siam.arch;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import net.zalbeto.android.siam.object.SecretObject;
import net.zalbeto.android.siam.request.Secret;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.Callback;

import retrofit2.Retrofit;

public class SecretRepository
{
    /**
     * Keys inside the PREFS_SECRET file; save and loadSecret must use the same three names.
     */
    private static final String USER_SECRET = "user_secret";
    private static final String INSTALLATION_SECRET = "installation_secret";
    private static final String PREFS_SECRET = "prefs_secret";

    public static void save(Context context, SecretObject secretObject)
    {

        SharedPreferences sharedPrefs =
                context.getSharedPreferences(PREFS_SECRET,
                        Context.MODE_PRIVATE);

        // Both strings go into one editor and one apply, so they are replaced as a pair. putString
        // with a null value removes that key, after which loadSecret returns null.
        sharedPrefs.edit()
                .putString(USER_SECRET, secretObject.userSecret)
                .putString(INSTALLATION_SECRET, secretObject.instalationSecret)
                .apply();
    }

    public static void load(Context context, boolean isOnline, Callback<SecretObject> callback)
    {
        Retrofit retrofit = ApiClient.getClient(context);
        // Without a client or connectivity, the cached pair is used immediately.
        if (isOnline && retrofit != null)
        {
            retrofit.create(Secret.class).getSecret()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<SecretObject>() {

                        @Override
                        public void onNext(@NonNull SecretObject secretObject)
                        {
                            // Caching happens before the callback, so later offline loads return
                            // this object's strings.
                            save(context, secretObject);

                            callback.onSuccess(secretObject);
                        }

                        @Override
                        public void onError(@NonNull Throwable e)
                        {
                            // Any error from the observable falls back to the cached pair; the
                            // Throwable is dropped.
                            SecretObject secretObject = loadSecret(context);
                            if(secretObject != null)
                                callback.onSuccess(secretObject);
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
            SecretObject secretObject = loadSecret(context);
            if(secretObject != null)
                callback.onSuccess(secretObject);
            else
                callback.onError(null);
        }
    }

    private static SecretObject loadSecret(Context context)
    {
        SecretObject secretObject = null;
        SharedPreferences sharedPreferences =

                context.getSharedPreferences(PREFS_SECRET,
                        Context.MODE_PRIVATE);

        String userSecret = sharedPreferences.getString(USER_SECRET, null);
        String installationSecret = sharedPreferences.getString(INSTALLATION_SECRET, null);

        // Both strings must be present. If either key is missing, the result is null rather than a
        // partly filled object.
        if (userSecret != null && installationSecret != null)
        {
            secretObject = new SecretObject();
            secretObject.userSecret = userSecret;
            secretObject.instalationSecret = installationSecret;
        }

        return secretObject;
    }
}
