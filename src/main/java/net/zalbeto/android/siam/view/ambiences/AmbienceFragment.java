package net.zalbeto.android.siam.view.ambiences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;

/**
 * Shows one ambience: the toolbar title, a camera pager and a device list, all refreshed by swipe.
 */
public class AmbienceFragment extends PresenterActivity.PresenterFragment<Presenter> implements SwipeRefreshLayout.OnRefreshListener {

    public static final String KEY_POSITION_CAMERA = "position_camera";
    public static final String KEY_POSITION = "position";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.frame_cameras)
    FrameLayout mFrameCameras;
    @BindView(R.id.view_pager)
    ClickableViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean camerasLoaded = false;

    /**
     * ambiencePosition indexes the list the presenter loads. cameraPosition is the pager page
     * selected at start.
     */
    public static AmbienceFragment newInstance(int ambiencePosition, int cameraPosition) {
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, ambiencePosition);
        args.putInt(KEY_POSITION_CAMERA, cameraPosition);

        AmbienceFragment fragment = new AmbienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ambience, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        camerasLoaded = false;
        // Without arguments, nothing is loaded.
        if (getArguments() != null)
            try {
                getPresenter().load(new Callback<List<Ambience>>() {
                    @Override
                    public void onSuccess(List<Ambience> result) {
                        // A screen destroyed meanwhile (a rotation) leaves it to the new one.
                        if (!isAdded()) return;
                        // KEY_POSITION must be within the loaded list, or get throws
                        // IndexOutOfBoundsException.
                        Ambience ambience = result.get(getArguments().getInt(KEY_POSITION));
                        getPresenter().setAmbience(ambience);
                        init();
                    }

                    @Override
                    public void onError(String message) {
                        swipeRefreshLayout.setOnRefreshListener(AmbienceFragment.this);
                        AlertHelper.showError(getContext(), message);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                swipeRefreshLayout.setOnRefreshListener(this);
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
    }


    /**
     * Runs after every load and refresh. Cameras are built at most once per view, while the
     * device adapter is replaced each time, or cleared when the ambience has no devices.
     */
    private void init() {

        Ambience ambience = getPresenter().getAmbience();
        //Set Ambience name as the Toolbar's title
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null)
                actionBar.setTitle(ambience.getName());
        }

        //display cameras!
        final List<Camera> cameras = ambience.getCameras();
        // A null or empty camera list hides the camera frame.
        if (cameras == null || cameras.size() == 0)
            mFrameCameras.setVisibility(View.GONE);
        else {
            // This flag keeps a refresh from rebuilding the pager and indicator, so refreshed
            // camera data is not shown.
            if (!camerasLoaded) {
                camerasLoaded = true;
                loadCameras(cameras);
            }
        }

        //display devices!
        final List<Device> devices = ambience.getDevices();
        if (devices != null && devices.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so the list scrolls with its parent rather than on its own.
            mRecyclerView.setNestedScrollingEnabled(false);
            // The Runnable lets the adapter start a full refresh through onRefresh.
            mRecyclerView.setAdapter(new DevicesListAdapter(getContext(), getPresenter().request(), devices, new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }));
        } else {
            mRecyclerView.setAdapter(null);
        }

        // The refresh listener is attached once a load has completed.
        swipeRefreshLayout.setOnRefreshListener(this);

        // A tap on any page sends a local ACTION_SENDTO broadcast with no extras.
        mViewPager.setOnItemClickListener(position -> {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(Intent.ACTION_SENDTO));
        });

    }

    /**
     * cameras must be non-empty and arguments must be set. Both the camera step and getInt
     * rely on this.
     */
    void loadCameras(List<Camera> cameras) {
        mViewPager.setAdapter(new PageCamerasPagerAdapter(getChildFragmentManager(), cameras));
        mCircleIndicator.setViewPager(mViewPager);
        // The listener is added after setCurrentItem, so this initial selection does not reach
        // onPageSelected.
        mViewPager.setCurrentItem(getArguments().getInt(KEY_POSITION_CAMERA));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change swaps the view_camera fragment for the selected camera.
                getChildFragmentManager().beginTransaction().replace(R.id.view_camera, CameraFragment.newInstance(cameras.get(position))).commit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //Open the camera of the page shown, also when the load ended after the screen was left
        getChildFragmentManager().beginTransaction().replace(R.id.view_camera, CameraFragment.newInstance(cameras.get(mViewPager.getCurrentItem()))).commitAllowingStateLoss();
    }

    /**
     * Reloads the ambiences and rebinds the one at KEY_POSITION. Every path stops the refresh
     * spinner.
     */
    @Override
    public void onRefresh() {
        try {
            getPresenter().reload(new Callback<List<Ambience>>() {
                @Override
                public void onSuccess(List<Ambience> result) {
                    swipeRefreshLayout.setRefreshing(false);
                    int pos = getArguments().getInt(KEY_POSITION);
                    Ambience ambience = result.get(pos);
                    getPresenter().setAmbience(ambience);
                    init();
                }

                @Override
                public void onError(String message) {
                    swipeRefreshLayout.setRefreshing(false);
                    AlertHelper.showError(getContext(), message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
            AlertHelper.showError(getContext(), e.getMessage());
        }

    }

    /**
     * One page per camera. FragmentPagerAdapter keeps the page fragments it creates in the given
     * manager.
     */
    class PageCamerasPagerAdapter extends FragmentPagerAdapter {

        private List<Camera> cameras;

        public PageCamerasPagerAdapter(FragmentManager fm, List<Camera> cameras) {
            super(fm);
            this.cameras = cameras;
        }

        @Override
        public Fragment getItem(int position) {
            return PageCameraFragment.newInstance(cameras.get(position));
        }

        @Override
        public int getCount() {
            return cameras.size();
        }
    }
}
