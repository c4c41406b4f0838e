/*
 * Keeps one username and password pair in the private "login" preferences file through two static
 * methods: one reads the pair back as a LoginObject, and the other overwrites or clears it.
 */
package net.zalbeto.android.siam.io;

import android.content.Context;
import android.content.SharedPreferences;

import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.object.LoginObject;

public class LoginIO {

    private static final String NAME_LOGIN = "login";

    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";

    public static Login getLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_LOGIN, Context.MODE_PRIVATE);

        String username = sharedPreferences.getString(KEY_USERNAME, null);
        String password = sharedPreferences.getString(KEY_PASSWORD, null);

        Login loginCache = null;

        // A Login is built only when both values are stored. If either one is missing the result
        // is null, so callers must handle a missing login.
        if (username != null && password != null) {
            loginCache = new LoginObject();
            loginCache.setUsername(username);
            loginCache.setPassword(password);
        }

        return loginCache;
    }

    public static void saveCachedLogin(Context context, Login login) {
        String username = null;
        String password = null;

        if (login != null) {
            username = login.getUsername();
            password = login.getPassword();
        }

        // putString with a null value removes that key, so passing a null login clears both
        // entries. apply updates memory at once and writes to disk in the background.
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_LOGIN, Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

}
