package net.zalbeto.android.siam.view.ambiences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedro.vlc.VlcListener;
import com.pedro.vlc.VlcVideoLibrary;

import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Camera;

import org.videolan.libvlc.MediaPlayer;

/**
 * Shows one camera stream through VlcVideoLibrary. Playback toggles from the button, from onClick,
 * or from a local broadcast.
 */
public class CameraFragment extends Fragment implements VlcListener, View.OnClickListener {

    private static final String EXTRA_URI = "extra_uri";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_CAMERA_NAME = "extra_camera_name";

    @BindView(R.id.video_view)
    SurfaceView videoView;

    @BindView(R.id.button_play)
    ImageButton buttonPlay;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    private VlcVideoLibrary vlcVideoLibrary;
    private String[] options = { ":fullscreen" };
    private Uri uri;
    private boolean started;
    private BroadcastReceiver receiver;

    /**
     * The parsed Uri and the name go into the arguments, so both survive when the fragment is
     * re-created. This overload stores no position.
     */
    public static CameraFragment newInstance(Camera camera){
        CameraFragment cameraFragment = new CameraFragment();
        cameraFragment.setArguments(new Bundle());
        cameraFragment.getArguments().putParcelable(EXTRA_URI, Uri.parse(camera.getURL()));
        cameraFragment.getArguments().putString(EXTRA_CAMERA_NAME, camera.getName());
        return cameraFragment;
    }

    /**
     * Same as the single-camera factory, but also stores the position.
     */
    public static CameraFragment newInstance(Camera camera, int position){
        CameraFragment cameraFragment = new CameraFragment();
        cameraFragment.setArguments(new Bundle());
        cameraFragment.getArguments().putParcelable(EXTRA_URI, Uri.parse(camera.getURL()));
        cameraFragment.getArguments().putString(EXTRA_CAMERA_NAME, camera.getName());
        cameraFragment.getArguments().putInt(EXTRA_POSITION, position);
        return cameraFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        buttonPlay.setOnClickListener(this);
        initView();
    }

    /**
     * Without arguments nothing is set up, and uri and vlcVideoLibrary stay null.
     */
    private void initView() {
        if (getArguments() != null) {
            uri = getArguments().getParcelable(EXTRA_URI);
            // Playback starts once the surface has been laid out
            videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This listener stays registered and fires on every layout pass. The started
                    // flag makes the player get built and started on the view's first pass only.
                    if (!started) {
                        started = true;
                        vlcVideoLibrary = new VlcVideoLibrary(getContext(), CameraFragment.this, videoView);
                        vlcVideoLibrary.setOptions(Arrays.asList(options));
                        vlcVideoLibrary.play(uri.toString(), false);
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Any local broadcast with ACTION_SENDTO toggles playback. A new receiver is
            // registered each time the view is created, and unregistered when it is destroyed.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    playPause();
                }
            }, new IntentFilter(Intent.ACTION_SENDTO));
        }
    }

    @Override
    public void onComplete() {
        buttonPlay.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * The toast appears only while the fragment is attached and resumed. The spinner is hidden and
     * the player stopped in every case.
     */
    @Override
    public void onError() {
        if(isAdded() && isResumed() && getContext() != null){
            Toast.makeText(getContext(), R.string.cant_play_video, Toast.LENGTH_SHORT).show();
        }
        progressbar.setVisibility(View.GONE);
        vlcVideoLibrary.stop();
    }

    @Override
    public void onBuffering(MediaPlayer.Event event) {

    }

    /**
     * Does nothing until the first layout has created the player, or once the fragment has no
     * context.
     */
    public void playPause() {
        if (vlcVideoLibrary == null) return;
        if (getContext() == null) return;

        if (!vlcVideoLibrary.isPlaying()) {
            buttonPlay.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
            vlcVideoLibrary.play(uri.toString(), false);
        } else {
            // After stopping, a fresh instance with the same options replaces the old one, so the
            // next toggle plays on the new instance.
            vlcVideoLibrary.stop();
            buttonPlay.setVisibility(View.VISIBLE);
            vlcVideoLibrary = new VlcVideoLibrary(getContext(), this, videoView);
            vlcVideoLibrary.setOptions(Arrays.asList(options));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The play button is shown so a stopped stream can be restarted by hand.
        buttonPlay.setVisibility(View.VISIBLE);
        if (vlcVideoLibrary != null) vlcVideoLibrary.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view created again gets its own receiver and, on its first layout, its own player.
        if (receiver != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        started = false;
        vlcVideoLibrary = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first layout the player is still null, so the layout listener starts the
        // stream. Later resumes restart it here with true as the second play argument.
        if (vlcVideoLibrary != null) {
            progressbar.setVisibility(View.VISIBLE);
            vlcVideoLibrary.play(uri.toString(), true);
        }
    }

    @Override
    public void onClick(View v) {

        playPause();

    }
}
