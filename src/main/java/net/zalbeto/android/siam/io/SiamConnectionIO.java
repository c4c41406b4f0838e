/*
 * Stores connection details in two private preferences files. The instance methods keep the whole
 * connection list as one JSON string under "list" in "connections", written with Gson and read
 * back as a SiamConnectionObject array. The static methods keep a single cached connection as four
 * separate address and port strings in "cached_connection". Each save replaces the whole stored
 * value on its side.
 */
package net.zalbeto.android.siam.io;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.object.SiamConnectionObject;

public class SiamConnectionIO {

    private static final String NAME = "connections";
    private static final String KEY = "list";

    /**
     * These key strings name the cached connection entries. AppRepository writes the same literal
     * strings, but into its own preferences file.
     */
    public static final String KEY_INTERNET_ADDRESS = "internet_address";
    public static final String KEY_INTERNET_PORT = "internet_port";
    public static final String KEY_LOCAL_ADDRESS = "local_address";
    public static final String KEY_LOCAL_PORT = "local_port";

    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PORT = "port";

    private static final String NAME_CACHED_CONNECTION = "cached_connection";

    /**
     * Supplies the preferences for loadConnections and saveConnections; the static methods take a
     * context of their own.
     */
    private final Context context;

    public SiamConnectionIO(Context context) {
        this.context = context;
    }

    /**
     * Returns a new ArrayList on each call. It is empty when nothing was saved or the JSON holds
     * an empty array, so callers may add to it freely.
     */
    public List<SiamConnection> loadConnections() {
        List<SiamConnection> connections = new ArrayList<>();

        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY, null);

        if (json != null) {
            Gson gson = new Gson();
            // Deserializes into the concrete SiamConnectionObject class, since Gson cannot
            // instantiate the SiamConnection interface. Saved JSON therefore has to match that
            // class's fields.
            SiamConnectionObject[] objects = gson.fromJson(json, SiamConnectionObject[].class);

            if (objects != null && objects.length > 0) {
                connections.addAll(Arrays.asList(objects));
            }

        }

        return connections;
    }

    public void saveConnections(List<SiamConnection> connections) {
        Gson gson = new Gson();
        String json = gson.toJson(connections);

        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY, json).apply();
    }

    public static SiamConnection getCachedConnection(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_CACHED_CONNECTION, Context.MODE_PRIVATE);

        String internetAddress = sharedPreferences.getString(KEY_INTERNET_ADDRESS, null);
        String internetPort = sharedPreferences.getString(KEY_INTERNET_PORT, null);

        String localAddress = sharedPreferences.getString(KEY_LOCAL_ADDRESS, null);
        String localPort = sharedPreferences.getString(KEY_LOCAL_PORT, null);

        SiamConnectionObject connectionCache = null;

        // A connection is rebuilt when at least one complete pair exists, internet or local, and
        // the other pair may stay null. For example, storing only the local address and port gives
        // an object whose internet fields are null.
        if ((internetAddress != null && internetPort != null)
                || (localAddress != null && localPort != null)) {
            connectionCache = new SiamConnectionObject();
            connectionCache.setInternetAddress(internetAddress);
            connectionCache.setInternetPort(internetPort);
            connectionCache.setLocalAddress(localAddress);
            connectionCache.setLocalPort(localPort);
        }

        return connectionCache;
    }

    public static void saveCachedConnection(Context context, SiamConnection connection) {
        String internetAddress = null;
        String internetPort = null;

        String localAddress = null;
        String localPort = null;

        if (connection != null) {
            internetAddress = connection.getInternetAddress();
            internetPort = connection.getInternetPort();

            localAddress = connection.getLocalAddress();
            localPort = connection.getLocalPort();
        }

        // Null values remove their keys, so saving a null connection empties the cache and the
        // next getCachedConnection returns null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME_CACHED_CONNECTION, Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString(KEY_INTERNET_ADDRESS, internetAddress)
                .putString(KEY_INTERNET_PORT, internetPort)
                .putString(KEY_LOCAL_ADDRESS, localAddress)
                .putString(KEY_LOCAL_PORT, localPort)
                .apply();
    }

}
