/*
 * Produces a Bluetooth key string by chaining three loads: the user, then the secrets, then the
 * beacon parameters, each started only from the previous step's success. Every missing value or
 * reported error ends the chain by posting null to the key LiveData. Results go out through static
 * LiveData, so all callers share this state. A caller either takes a fresh LiveData from
 * getBluetoothKey, or calls generateKey to refill the one last handed out, and reads the beacon
 * list from getBeaconRepresentations.
 */
package net.zalbeto.android.siam.view.beacon;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.zalbeto.android.siam.arch.ParamsRepository;
import net.zalbeto.android.siam.arch.SecretRepository;
import net.zalbeto.android.siam.arch.UserRepository;
import net.zalbeto.android.siam.model.BeaconRepresentation;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.SecretObject;
import net.zalbeto.android.siam.util.Callback;

public final class BeaconHelper {

    public static final String TAG = "BeaconService";

    public static final UUID SERVICE_UUID = UUID.fromString("40CE73C1-5E7A-4E11-A057-D6B10454034F");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("EDF813AF-B307-46A0-91BF-4A335A3B90D2");
    public static final UUID NOTIFICATION_CHARACTERISTIC_UUID = UUID.fromString("CBF32B42-22BD-489D-A60B-7FB3CC54BB72");
    public static final UUID NOTIFICATION_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public static final String REGION_UUID = "F38515FD-7183-B5B2-107E-000000000000";

    /**
     * Replaced by each getBluetoothKey call, so generateKey(Context, boolean) fills the LiveData
     * most recently handed out, or this initial instance if there was none.
     */
    private static MutableLiveData<String> mBluetoothKey = new MutableLiveData<>();
    private static MutableLiveData<List<BeaconRepresentation>> mBeaconRepresentations = new MutableLiveData<>();


    /**
     * Returns a new LiveData on every call, created before generation starts on a background
     * thread, so the key, or null on any failure, cannot be posted ahead of it. It arrives through
     * postValue, so it is safe to post from the worker thread.
     */
    public static LiveData<String> getBluetoothKey(Context context, boolean forceReload) {
        MutableLiveData<String> bluetoothKey = new MutableLiveData<>();
        mBluetoothKey = bluetoothKey;
        AsyncTask.execute(() -> generateKey(context, forceReload, bluetoothKey));
        return bluetoothKey;
    }

    public static LiveData<List<BeaconRepresentation>> getBeaconRepresentations() {
        return mBeaconRepresentations;
    }

    /**
     * Runs the chain on the caller's thread rather than on a background task.
     */
    public static void generateKey(Context context, boolean forceReload) {
        generateKey(context, forceReload, mBluetoothKey);
    }

    private static void generateKey(Context context, boolean forceReload, MutableLiveData<String> bluetoothKey) {
        Log.d(TAG, "1- Get user.");
        // A null user stops the chain before any secrets or params are loaded.
        final User user = UserRepository.get().getUser(context);
        if (user == null) {
            Log.e(TAG, "Error loading user.");
            bluetoothKey.postValue(null);
            return;
        }
        Log.d(TAG, "2- Get secret strings.");
        SecretRepository.load(context, forceReload, new Callback<SecretObject>() {
            @Override
            public void onSuccess(SecretObject secretObject) {
                if (secretObject == null) {
                    Log.e(TAG, "Secrets are null.");
                    bluetoothKey.postValue(null);
                    return;
                }
                Log.d(TAG, "3- Get params.");
                ParamsRepository.load(context, forceReload, new Callback<List<BeaconRepresentation>>() {
                    @Override
                    public void onSuccess(List<BeaconRepresentation> object) {
                        if (object == null || object.isEmpty()) {
                            Log.e(TAG, "Beacon representation list is null or empty.");
                            bluetoothKey.postValue(null);
                            mBeaconRepresentations.postValue(null);
                            return;
                        }
                        // The beacon list is published before the key, even if key generation then
                        // posts null.
                        mBeaconRepresentations.postValue(object);
                        executeKeyGeneration(context, user, secretObject, bluetoothKey);
                    }

                    @Override
                    public void onError(String error) {
                        // Unlike the empty-list case, this leaves mBeaconRepresentations at its
                        // previous value.
                        Log.e(TAG, "Error loading params.");
                        bluetoothKey.postValue(null);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "Error loading secrets.");
                bluetoothKey.postValue(null);
            }
        });
    }

    private static void executeKeyGeneration(Context context, User user, SecretObject secretObject, MutableLiveData<String> bluetoothKey) {
        // Both secret fields are checked here because the secrets callback only rejects a null
        // object.
        if (secretObject.userSecret == null || secretObject.instalationSecret == null) {
            Log.e(TAG, "User secret or installation secret is null.");
            bluetoothKey.postValue(null);
            return;
        }

        // Whatever getKeyTypeBluetooth returns is posted unchanged.
        String keyResult = SecretObject.getKeyTypeBluetooth(context, false, secretObject);

        bluetoothKey.postValue(keyResult);
    }

    /**
     * Reads two hex digits per output byte; an odd-length string throws
     * StringIndexOutOfBoundsException on its last pair, and a non-hex digit throws
     * NumberFormatException.
     */
    private static byte[] fromHexString(String enc) { //b4b4b4 => byte[]{b4,b4,b4};
        byte[] out = new byte[enc.length() / 2];
        for (int i = 0; i < enc.length(); i += 2) {
            out[i / 2] = (byte) Integer.parseInt(enc.substring(i, i + 2), 16);
        }
        return out;
    }

    /**
     * MSB-first CRC-16 with polynomial 0x1021 and initial value 0xFFFF; an empty list returns
     * 0xFFFF.
     */
    private static int getCRC(ArrayList<Integer> data) {
        int crc = 0xFFFF;
        for (int integer : data) {
            // The byte cast keeps the low 8 bits, and for values of 128 and up its sign extension
            // only sets bits above 15, which left shifts never bring down and the final mask
            // drops, so 200 still adds 0xC800 to the low 16 bits.
            crc ^= (byte) integer << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? crc << 1 ^ 0x1021 : crc << 1;
        }
        crc = crc & 0xFFFF;
        return crc;
    }
}
