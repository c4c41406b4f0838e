/*
 * Stores and reads string values in a private SharedPreferences file named after this class's full
 * name. That file is shared by every instance.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PersistenceHelper {

    public static PersistenceHelper with(Context context){
        return new PersistenceHelper(context);
    }

    private final SharedPreferences prefs;

    public PersistenceHelper(Context context) {
        prefs = context.getSharedPreferences(PersistenceHelper.class.getName(), Context.MODE_PRIVATE);
    }

    public void save(String key, String value){
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns null for a key that was never saved.
     */
    public String get(String key){
        return prefs.getString(key, null);
    }


}
