/*
 * Stand-in for the listener of the com.pedro.vlc player (outside code, not served here): only the
 * members CameraFragment uses. See VlcVideoLibrary.
 */
package com.pedro.vlc;

import org.videolan.libvlc.MediaPlayer;

public interface VlcListener {

    /** The stream started playing. */
    void onComplete();

    /** The stream could not be played. */
    void onError();

    void onBuffering(MediaPlayer.Event event);
}
