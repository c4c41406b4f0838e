/*
 * Presenter for the dashboard-group screen. It holds the current group list and the selected group
 * and device, which views set and read between calls. A DashboardProvider, built from the
 * repository's user and connection, is exposed as the request object. Other lookups read the
 * AppRepository singleton, and the builders come back as new instances on every call.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.build.DashDeviceBuild;
import net.zalbeto.android.siam.build.DashGroupBuild;
import net.zalbeto.android.siam.builder.DashDeviceBuilder;
import net.zalbeto.android.siam.builder.DashGroupBuilder;
import net.zalbeto.android.siam.io.DashboardRequest;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.model.DashboardDevice;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.provider.DashboardProvider;
import net.zalbeto.android.siam.view.dashboard.Presenter;

public class DashboardContract implements Presenter {

	private final Context context;
	/**
	 * Set only through setDashboardGroups. noError and hasError need it set first.
	 */
	private List<DashGroup> dashGroupList;
	private DashGroup dashGroup;
	private DashboardDevice dashDevice;
	private final DashboardProvider provider;

	public DashboardContract(Context context) {
		this.context = context;
		provider = new DashboardProvider(
				context,
				AppRepository.getInstance().getUser(context),
				AppRepository.getInstance().getSelectedConnection(context));
	}

	@Override
	public DashboardRequest request() {
		return provider;
	}

	@Override
	public void setDashboardGroups(List<DashGroup> dashboardGroups) {
		this.dashGroupList = dashboardGroups;
	}

	@Override
	public List<DashGroup> getDashboardGroups() {
		return dashGroupList;
	}

	@Override
	public void selectDashGroup(DashGroup dashGroup) {
		this.dashGroup = dashGroup;
	}

	@Override
	public DashGroup getSelectedDashGroup() {
		return dashGroup;
	}

	@Override
	public DashGroupBuild buildDashGroup() {
		return new DashGroupBuilder();
	}

	@Override
	public DashDeviceBuild buildDashboardDevice() {
		return new DashDeviceBuilder();
	}

	@Override
	public void selectDevice(DashboardDevice dashboardDevice) {
		dashDevice = dashboardDevice;
	}

	@Override
	public DashboardDevice getSelectedDevice() {
		return dashDevice;
	}

	@Override
	public List<DashGroup> segmentDashGroupList() {
		// Gives a new list with exactly one element, a group named "header" built by a fresh
		// builder.
		DashGroup header = buildDashGroup().setName("header").build();
		List<DashGroup> segmentedList = new ArrayList<>();
		segmentedList.add(0, header);
		return segmentedList;
	}

	@Override
	public SearchResult getSearchResultBy(int position) {
		// The position indexes the repository's search results, and the element is cast to
		// SearchResult.
		return (SearchResult) AppRepository.getInstance().getSearchResults().get(position);
	}

	/**
	 * Needs selectDevice to have been called first. It finds the device's ambience with indexOf,
	 * so the match depends on Ambience equality, and gives -1 when the ambience is not in the
	 * repository list.
	 */
	@Override
	public int getAmbienceIndexFromSelectedDevice() {
		List<Ambience> ambiences = AppRepository.getInstance().getAmbiences();
		Ambience a = getSelectedDevice().getDevice().getAmbience();

		int index = ambiences.indexOf(a);

		return index;
	}

	@Override
	public boolean noError() {
		// True only when the group list holds exactly one element.
		return dashGroupList.size() == 1;
	}

	@Override
	public boolean hasError(DashGroup dashGroup) {
		// True only when the group sits at index 1 of the list. A group missing from the list
		// gives -1 and so false.
		return dashGroupList.indexOf(dashGroup) == 1;
	}

	@Override
	public boolean hasError(DashboardDevice dashboardDevice) {
		// Same index-1 rule, applied to the devices of the selected group. It needs
		// selectDashGroup to have been called first.
		return getSelectedDashGroup().getDevices().indexOf(dashboardDevice) == 1;
	}

	@Override
	public void save() {
	}

	/**
	 * Provider that answers loadDashboard at once with an empty list and only stores the builders
	 * it is given.
	 */
	private static class MockProvider implements DashboardRequest {

		private DashGroupBuild groupBuild;
		private DashDeviceBuild deviceBuild;

		@Override
		public void loadDashboard(DashboardRequest.Callback.Load callback) throws NoInternetException {
			callback.onSuccess(new ArrayList<>());
		}

		@Override
		public void setGroupBuild(DashGroupBuild builder) {
			groupBuild = builder;
		}

		@Override
		public void setDeviceBuild(DashDeviceBuild dashDeviceBuild) {
			deviceBuild = dashDeviceBuild;
		}
	}
}
