package net.zalbeto.android.siam.view.ambiences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Camera;

/**
 * One page of the ambience's camera pager: the camera's name over the video shown behind it.
 */
public class PageCameraFragment extends Fragment {

    private static final String EXTRA_CAMERA_NAME = "extra_camera_name";

    @BindView(R.id.camera_name)
    TextView cameraName;

    /**
     * Camera is not Parcelable, so only its name goes into the arguments.
     */
    public static PageCameraFragment newInstance(Camera camera) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CAMERA_NAME, camera.getName());
        PageCameraFragment fragment = new PageCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_camera, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        cameraName.setText(getArguments().getString(EXTRA_CAMERA_NAME));
    }
}
