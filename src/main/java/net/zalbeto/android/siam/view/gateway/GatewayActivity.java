/*
 * Shows one gateway's stages, one stage per screen, with previous and next buttons that walk
 * through them using the fragment back stack. The activity gets the gateway's list position from
 * its intent, lets the presenter select that gateway and shows stage 0 first. Each next pushes a
 * fragment for the following stage, so the back stack depth is the shown stage's index. Each
 * StageViewFragment asks the presenter to resolve its stage's cameras and devices, then shows the
 * cameras in a swipeable pager and the devices in a list.
 */
package net.zalbeto.android.siam.view.gateway;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.GatewayContract2;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.view.ambiences.CameraFragment;
import net.zalbeto.android.siam.view.ambiences.DevicesListAdapter;

public class GatewayActivity extends PresenterActivity<Presenter2> implements FragmentManager.OnBackStackChangedListener {

	/**
	 * Intent key carrying the gateway's list position as an int.
	 */
	public static final String EXTRA_GATEWAY = "gateway";

	@Override
	protected Presenter2 injectPresenter(Context context) {
		return new GatewayContract2(context);
	}

	@BindView(R.id.secondary_toolbar)
	View secondaryToolbar;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.previous)
	Button previous;

	@BindView(R.id.next)
	Button next;

	/**
	 * index is the gateway's position as passed on to setGatewayByPosition.
	 */
	public static void start(Context context, int index) {
		Intent intent = new Intent(context, GatewayActivity.class);
		intent.putExtra(EXTRA_GATEWAY, index);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gateway);
		ButterKnife.bind(this);

		// -1 is the fallback when the extra is absent.
		int index = getIntent().getIntExtra(EXTRA_GATEWAY, -1);
		getPresenter().clearGatway();
		getPresenter().setGatewayByPosition(index);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getPresenter().getGateway().getName());
		previous.setVisibility(View.INVISIBLE);

		// With a single stage there is nothing to page to, so the previous/next bar is hidden.
		if(getPresenter().getGateway().getStages().size() == 1){
			secondaryToolbar.setVisibility(View.GONE);
		}

		// On recreation the fragment manager restores the shown fragments itself, and adding stage
		// 0 again would stack a second one. Stage 0 is created with update false, which disables
		// its swipe-to-refresh.
		if(savedInstanceState == null){
			getSupportFragmentManager().beginTransaction()
									   .add(R.id.content, StageViewFragment.newInstance(0, false))
									   .commit();
		}
		// Called once directly so the buttons match the restored back stack right away, not only
		// after the next change.
		getSupportFragmentManager().addOnBackStackChangedListener(this);
		onBackStackChanged();
	}

	@OnClick(R.id.previous)
	public void onClickPrevious(View view){
		// The back stack depth equals the current stage index, so depth minus one is the stage
		// being returned to.
		int count = getSupportFragmentManager().getBackStackEntryCount() - 1;

		getSupportFragmentManager().beginTransaction()
								   .setCustomAnimations(R.anim.slide_in_right,
										   				R.anim.slide_out_left,
										   				android.R.anim.slide_in_left,
										   				android.R.anim.slide_out_right)
								   .remove(StageViewFragment.newInstance(count))
								   .commit();
		// Popping reverses the last replace, which brings the previous stage's fragment back with
		// the reverse animations.
		getSupportFragmentManager().popBackStack();
	}

	@OnClick(R.id.next)
	public void onClickNext(View view){
		// Depth plus one is the next stage's index: from stage 0 (depth 0) this shows stage 1, and
		// the back stack entry makes the depth 1. The one-argument newInstance stores no update
		// flag, so that fragment's swipe-to-refresh is off.
		int count = getSupportFragmentManager().getBackStackEntryCount() + 1;

		getSupportFragmentManager().beginTransaction()
								   .setCustomAnimations(R.anim.slide_in_right,
										   				R.anim.slide_out_left,
										   				android.R.anim.slide_in_left,
										   				android.R.anim.slide_out_right)
								   .replace(R.id.content,  StageViewFragment.newInstance(count))
								   .addToBackStack(null)
								   .commit();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if(item.getItemId() == android.R.id.home){
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackStackChanged() {
		// For 3 stages: depth 0 shows only next, depth 1 shows both buttons, and depth 2 shows
		// only previous, because stage 2 is the last one.
		int count = getSupportFragmentManager().getBackStackEntryCount();
		if(count == 0){
			previous.setVisibility(View.INVISIBLE);
			next.setVisibility(View.VISIBLE);
		} else if(count < getPresenter().getGateway().getStages().size() - 1){
			previous.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
		} else if(count == getPresenter().getGateway().getStages().size() - 1 ){
			previous.setVisibility(View.VISIBLE);
			next.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Back closes the activity at once instead of popping stage by stage; the previous button does
	 * the popping.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}



	public static class StageViewFragment extends PresenterFragment<Presenter2> {

		private static final String EXTRA_STAGE_INDEX = "extra_stage_index";
		private static final String EXTRA_STAGE_UPDATE = "extra_stage_update";

		@BindView(R.id.frame_cameras)
		FrameLayout mFrameCameras;

		@BindView(R.id.progress_bar)
		ProgressBar progressBar;

		@BindView(R.id.view_pager)
		ViewPager mViewPager;

		@BindView(R.id.circle_indicator)
		CircleIndicator mCircleIndicator;

		@BindView(R.id.recycler_view)
		RecyclerView mRecyclerView;

		@BindView(R.id.empty)
		View emptyView;

		@BindView(R.id.swipe_refresh_layout)
		SwipeRefreshLayout swipe_refresh_layout;

		NestedScrollView mNestedScrollView;

		public static StageViewFragment newInstance(int index){
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_STAGE_INDEX, index);

			StageViewFragment fragment = new StageViewFragment();
			fragment.setArguments(bundle);
			return fragment;
		}
		public static StageViewFragment newInstance(int index, Boolean update){
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_STAGE_INDEX, index);
			bundle.putBoolean(EXTRA_STAGE_UPDATE,update);

			StageViewFragment fragment = new StageViewFragment();
			fragment.setArguments(bundle);
			return fragment;
		}

		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_ambience, container, false);
		}

		@Override
		public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
			ButterKnife.bind(this, view);

			emptyView.setVisibility(View.GONE);

			mNestedScrollView = view.findViewById(R.id.nested_scroll_view);

			int index = getArguments().getInt(EXTRA_STAGE_INDEX);

			// getBoolean returns false when the key is absent, as it is with the one-argument
			// newInstance.
			Boolean update    = getArguments().getBoolean(EXTRA_STAGE_UPDATE);
			if(!update){
				swipe_refresh_layout.setEnabled(false);
			}

			// A gateway with no stages cannot be shown; dismissing the alert finishes the whole
			// activity.
			if(getPresenter().getGateway().getStages().isEmpty()){
				new AlertDialog.Builder(getContext())
							   .setTitle(R.string.error)
							   .setMessage(R.string.no_stage_registered)
							   .setPositiveButton(R.string.ok,null)
							   .setOnDismissListener(dialog -> getActivity().finish())
							   .show();
			} else {
				// index must be below the stage count, or get(index) throws.
				Gateway.Stage stage = getPresenter().getGateway().getStages().get(index);

				getPresenter().resolveCamerasAndDevices(stage, new Callback<Object[]>() {
					@Override
					public void onSuccess(Object[] results) {
						// results holds the cameras at 0 and the devices at 1; both casts are
						// unchecked.
						List<Camera> cameras = (List<Camera>) results[0];
						List<Device> devices = (List<Device>) results[1];
						progressBar.setVisibility(View.GONE);
						if((cameras == null) || (cameras.size() == 0)) {
							mFrameCameras.setVisibility(View.GONE);
						} else {
							mViewPager.setAdapter(new CamerasPagerAdapter(getChildFragmentManager(), cameras));
							mCircleIndicator.setViewPager(mViewPager);
							// Neither newInstance puts position_camera, so with their arguments
							// getInt returns 0 and the pager opens on the first camera.
							mViewPager.setCurrentItem(getArguments().getInt("position_camera"));
						}

						if((devices == null) || (devices.size() == 0)){
							emptyView.setVisibility(View.VISIBLE);
						} else {
							mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
							mRecyclerView.setHasFixedSize(true);
							// Nested scrolling is off so the list moves with the surrounding
							// nested scroll view instead of scrolling on its own.
							mRecyclerView.setNestedScrollingEnabled(false);

							mRecyclerView.setAdapter(new DevicesListAdapter(getContext(), getPresenter().getRequestExecute(), devices));
						}

					}

					@Override
					public void onError(String message) {
						// The progress bar is hidden on both outcomes.
						progressBar.setVisibility(View.GONE);
						AlertHelper.showError(getContext(), message);
					}
				});
			}

		}

		@Override
		public void onResume() {
			super.onResume();
			// Scrolls back to the top each time the fragment resumes, e.g. after popping back to
			// it.
			mNestedScrollView.smoothScrollTo(0,0);
		}

		/**
		 * Builds one CameraFragment per camera up front; getItem returns these prebuilt instances
		 * instead of creating them on demand.
		 */
		class CamerasPagerAdapter extends FragmentPagerAdapter {

			private List<Fragment> mFragments;

			public CamerasPagerAdapter(FragmentManager fm, List<Camera> cameras) {
				super(fm);
				mFragments = new ArrayList<>(cameras.size());
				for (Camera camera : cameras){
					mFragments.add(CameraFragment.newInstance(camera));
				}
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}
		}
	}
}
