/*
 * Stand-in for com.pedro.vlc.VlcVideoLibrary, a player of video streams over libVLC (outside code,
 * not served here). libVLC (org.videolan.android:libvlc-all) is native and does not run under
 * Robolectric, so this stand-in decodes and shows nothing: it only keeps the playing state and
 * reports through VlcListener, on the main thread as the real player does (onComplete once a
 * stream is "playing"). Only the members CameraFragment calls are here.
 */
package com.pedro.vlc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;

public class VlcVideoLibrary {

    private final VlcListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing;

    public VlcVideoLibrary(Context context, VlcListener listener, SurfaceView surfaceView) {
        this.listener = listener;
    }

    public void setOptions(List<String> options) {
    }

    public void play(String endPoint, boolean resume) {
        playing = true;
        handler.post(() -> {
            if (playing) listener.onComplete();
        });
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
