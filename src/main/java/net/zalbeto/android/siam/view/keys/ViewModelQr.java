package net.zalbeto.android.siam.view.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.arch.SecretRepository;
import net.zalbeto.android.siam.object.SecretObject;
import net.zalbeto.android.siam.object.keys.KeyObject;
import net.zalbeto.android.siam.request.Key;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.Callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Loads the keys and the QR key for KeysFragment and hands each result back on the main thread.
 * Online, the keys come from the server and are kept in prefs "prefs_keys"; offline, the kept keys
 * and the secrets kept by SecretRepository are used. The QR text changes with the TOTP period, so a
 * thread redraws it at the start of each period until cancelThread.
 */
class ViewModelQr {

    private static final String PREFS_KEYS = "prefs_keys";
    private static final String KEYS = "keys";
    private static final int TOTP_PERIOD_MILLIS = 60 * 1000;
    private static final int QR_CODE_SIZE = 512;

    private final KeysFragment keysFragment;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean offlineMode;
    private List<KeyObject> keys;
    private Thread thread;
    private int qrCodeRequests;

    ViewModelQr(KeysFragment keysFragment) {
        this.keysFragment = keysFragment;
    }

    void setContext(Context context) {
        this.context = context;
    }

    void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Shows the keys, then runs onLoaded. A failed request shows the error and skips onLoaded;
     * offline with no kept keys only the error is shown. A null client is handled like offline.
     */
    void getKeys(Runnable onLoaded) {
        Retrofit retrofit = ApiClient.getClient(context);
        if (!offlineMode && retrofit != null) {
            disposables.add(retrofit.create(Key.class).getKey()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<List<KeyObject>>() {
                        @Override
                        public void onNext(List<KeyObject> keyObjects) {
                            keys = keyObjects;
                            saveKeys();
                            keysFragment.setKeys(keys, isQrCodeEnabled());
                            onLoaded.run();
                        }

                        @Override
                        public void onError(Throwable e) {
                            keysFragment.setError(keysFragment.getString(R.string.error_default));
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            keys = loadKeys();
            if (keys != null) {
                keysFragment.setKeys(keys, isQrCodeEnabled());
                onLoaded.run();
            } else {
                keysFragment.setError();
            }
        }
    }

    /**
     * Draws the QR key for the given operation (open when true) from the secrets, and starts the
     * thread that redraws it each TOTP period. Without secrets or a user only the error is shown.
     */
    void getQrCode(boolean open) {
        stopThread();
        int request = qrCodeRequests;
        SecretRepository.load(context, !offlineMode, new Callback<SecretObject>() {
            @Override
            public void onSuccess(SecretObject secretObject) {
                // A later request or cancelThread has taken over.
                if (request != qrCodeRequests) {
                    return;
                }
                Bitmap qrCode = qrCode(open, secretObject);
                if (qrCode == null) {
                    keysFragment.setError();
                    return;
                }
                keysFragment.setQrCode(qrCode);
                startThread(open, secretObject);
            }

            @Override
            public void onError(String err) {
                if (request == qrCodeRequests) {
                    keysFragment.setError();
                }
            }
        });
    }

    /**
     * Sends the new state; the kept keys follow it on success.
     */
    void setKeyState(KeyObject key, boolean enabled) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"enabled\":" + enabled + "}");
        disposables.add(ApiClient.getClient(context).create(Key.class).updateKey(key.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        saveKeys();
                        keysFragment.onKeyStateChanged(key);
                    }

                    @Override
                    public void onError(Throwable e) {
                        keysFragment.onError(key);
                    }
                }));
    }

    /**
     * Stops the redrawing thread and drops the answers still on their way.
     */
    void cancelThread() {
        stopThread();
        disposables.clear();
    }

    private void stopThread() {
        qrCodeRequests++;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void startThread(boolean open, SecretObject secretObject) {
        thread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    Thread.sleep(TOTP_PERIOD_MILLIS - System.currentTimeMillis() % TOTP_PERIOD_MILLIS);
                    Bitmap qrCode = qrCode(open, secretObject);
                    Thread current = Thread.currentThread();
                    mainHandler.post(() -> {
                        // Dropped when cancelled in the meantime.
                        if (thread == current && qrCode != null) {
                            keysFragment.setQrCode(qrCode);
                        }
                    });
                }
            } catch (InterruptedException ignored) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private boolean isQrCodeEnabled() {
        for (KeyObject key : keys) {
            if (key.getType() != null && key.getType().contains("QRCODE") && Boolean.TRUE.equals(key.getEnabled())) {
                return true;
            }
        }
        return false;
    }

    private static Bitmap qrCode(boolean open, SecretObject secretObject) {
        String text = SecretObject.getKeyTypeQrCode(open, secretObject);
        if (text == null) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveKeys() {
        if (keys != null) {
            context.getSharedPreferences(PREFS_KEYS, Context.MODE_PRIVATE).edit()
                    .putString(KEYS, new Gson().toJson(keys))
                    .apply();
        }
    }

    private List<KeyObject> loadKeys() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_KEYS, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEYS, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<KeyObject>>() {}.getType());
    }
}
