/*
 * Both methods open the same private preferences file on each call, so a value saved through any
 * Context of the app is what getUpdate reads back.
 */
package net.zalbeto.android.siam.view.dashboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores a single boolean flag in the "UPDATE" preferences file.
 */
public class PreferencesUpdate {

    public static final String UPDATE = "UPDATE",
            TRUE_OR_FALSE = "TRUE_OR_FALSE";

    public static boolean saveUpdate(Context context, boolean result) {
        SharedPreferences sp = context.getSharedPreferences(UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(TRUE_OR_FALSE, result);
        // commit writes synchronously and returns false if the write failed.
        return editor.commit();
    }

    public static boolean getUpdate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(UPDATE, Context.MODE_PRIVATE);
        // Reads false until saveUpdate has been called.
        return sp.getBoolean(TRUE_OR_FALSE, false);
    }
}
