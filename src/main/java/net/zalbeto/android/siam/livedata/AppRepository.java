/*
 * Holds in-memory session state in one lazily created shared instance: the user, the selected
 * connection, and lists of ambiences, devices, cameras, programs, gateways, search results,
 * dashboards and remote-control devices. The user is persisted through UserRepository and the
 * connection in the "crash_connection_cache" preferences file, so their getters can refill an
 * empty field. The list fields are plain holders that are set and read as they are. logOff and
 * cleanInstance drop the shared instance, so the next getInstance starts empty.
 */
package net.zalbeto.android.siam.livedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import net.zalbeto.android.siam.arch.UserRepository;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.object.SiamConnectionObject;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class AppRepository {

    private User user;
    private SiamConnection connection;
    private List<SiamConnection> connections;
    private List<Ambience> ambiences;
    private List<Device> devices;
    private List<Camera> cameras;
    private List<Program> programs;
    private List<Gateway> gateways;
    private List<SearchResult> searchResults;
    private List<Dashboard> dashboards;
    private List<RemoteControl.Device> remoteControlDevices;


    private static AppRepository singleton;

    /**
     * Creates the instance on the first call. After logOff or cleanInstance set it to null, the
     * next call builds a fresh one with every field null.
     */
    public static AppRepository getInstance() {
        if (singleton == null) {
            singleton = new AppRepository();
        }
        return singleton;
    }

    public void setUser(Context context, User user) {
        this.user = user;
        UserRepository.get().save(context, user);
    }

    /**
     * Asks UserRepository only while the field is null and keeps that result, so later calls
     * return the cached object.
     */
    public User getUser(Context context) {
        if (user == null) {
            user = UserRepository.get().getUser(context);
        }
        return user;
    }

    /**
     * Unlike getUser, this always asks UserRepository and neither reads nor updates the cached
     * field.
     */
    public User getUserContext(Context context) {
        return UserRepository.get().getUser(context);
    }

    public void setSelectedConnection(Context context, SiamConnection connection) {
        this.connection = connection;
        // A null connection clears the field and, when a context is given, the stored copy.
        if(context != null && connection != null) {
            // All six values are written, including host and port, because getSelectedConnection
            // restores a connection only when host and port are present as well as one complete
            // internet or local pair.
            SharedPreferences.Editor editor = context.getSharedPreferences("crash_connection_cache",Context.MODE_PRIVATE).edit();
            editor.putString("internet_address",connection.getInternetAddress());
            editor.putString("internet_port",connection.getInternetPort());
            editor.putString("local_address",connection.getLocalAddress());
            editor.putString("local_port",connection.getLocalPort());
            editor.putString("address",connection.getHost());
            // The port is stored as text so it can go back through setPort, which takes a String.
            editor.putString("port",String.valueOf(connection.getPort()));
            editor.apply();
        } else if(context != null) {
            context.getSharedPreferences("crash_connection_cache",Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * Falls back to the stored copy only when the field is null and a context is given. Once a
     * connection is restored it is kept in the field, so later calls skip the preferences.
     */
    public SiamConnection getSelectedConnection(Context context) {
        if(connection == null) {
            if(context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("crash_connection_cache",context.MODE_PRIVATE);
                String internet_address = sharedPreferences.getString("internet_address",null);
                String internet_port = sharedPreferences.getString("internet_port",null);
                String local_address = sharedPreferences.getString("local_address",null);
                String local_port = sharedPreferences.getString("local_port",null);
                String address = sharedPreferences.getString("address",null);
                String port = sharedPreferences.getString("port",null);

                SiamConnectionObject connectionObject = null;

                // For example, a stored local address and port plus host and port restore a
                // connection even though both internet values are null. A missing host or port
                // leaves the result null.
                if(((internet_address != null && internet_port != null) || (local_address != null && local_port != null))
                    && (address != null && port != null)) {
                    Log.d("MONITOR", "USED CACHE");
                    connectionObject = new SiamConnectionObject();
                    connectionObject.setInternetAddress(internet_address);
                    connectionObject.setInternetPort(internet_port);
                    connectionObject.setLocalAddress(local_address);
                    connectionObject.setLocalPort(local_port);
                    connectionObject.setHost(address);
                    connectionObject.setPort(port);
                    connection = connectionObject;
                }
            }
        }
        return connection;
    }

    /**
     * The list setters store the reference given and the getters return that same reference; each
     * list stays null until it is set.
     */
    public void setConnections(List<SiamConnection> connections) {
        this.connections = connections;
    }

    public List<SiamConnection> getConnections() {
        return connections;
    }

    public void setAmbiences(List<Ambience> ambiences) {
        this.ambiences = ambiences;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setCameras(List<Camera> cameras) {
        this.cameras = cameras;
    }

    public List<Ambience> getAmbiences() {
        return ambiences;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public List<Camera> getCameras() {
        return cameras;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public void setGateways(List<Gateway> gateways) {
        this.gateways = gateways;
    }

    public List<Gateway> getGateways() {
        return gateways;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<SearchResult> searchResults) {
        this.searchResults = searchResults;
    }

    public List<Dashboard> getDashboards() {
        return dashboards;
    }

    public void setDashboards(List<Dashboard> dashboards) {
        this.dashboards = dashboards;
    }

    /**
     * Only clears the static reference. Callers still holding this object keep its data, and
     * nothing persisted is touched.
     */
    public void logOff() {
        singleton = null;
    }

    public void setRemoteControlDevices(List<RemoteControl.Device> remoteControlDevices) {
        this.remoteControlDevices = remoteControlDevices;
    }

    public List<RemoteControl.Device> getRemoteControlDevices() {
        return remoteControlDevices;
    }

    /**
     * Resets ApiClient and the ParamsRepositoryNew statics, clears the stored connection, and
     * drops the shared instance. It then nulls the user on this object, so a held reference
     * reloads the user from UserRepository on its next getUser.
     */
    public void cleanInstance(Context context) {
        ApiClient.cleanInstance();
        ParamsRepositoryNew.paramsInvite = null;
        ParamsRepositoryNew.version = null;
        if(context != null) {
            context.getSharedPreferences("crash_connection_cache",Context.MODE_PRIVATE).edit().clear().apply();
        }
        singleton = null;
        user = null;
    }

}
