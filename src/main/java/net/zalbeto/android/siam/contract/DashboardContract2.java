/*
 * Presenter and request object for editing dashboards. It loads dashboards, has each one evaluated
 * and caches the result in AppRepository. It then lets the view pick one, edit a clone of it, add
 * groups or devices taken from search results, and save or delete it. The dashboard being edited
 * sits in a static field, so every instance shares it. Parameters and dashboards meant for removal
 * are marked by negating their ids before they are sent to DashboardRequest.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.TudoBemPojo;
import br.ind.siam.dto.v1_0_0.TudoBemVigenciaPojo;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.io.LoginIO;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.object.DashboardObject;
import net.zalbeto.android.siam.object.DashboardParameterDeviceObject;
import net.zalbeto.android.siam.object.DashboardParameterObject;
import net.zalbeto.android.siam.object.DeviceObject;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.DashboardRequest;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.dashboard.Presenter2;

public class DashboardContract2 implements Presenter2, Presenter2.Request {

	private final Context context;
	private List<Dashboard.Parameter> parametersToRemove;
	private Dashboard.Parameter selectedParameter;
	private final DashboardRequest dashboardRequest;
	private boolean shouldReload;
	private Dashboard.Parameter.Device selectedDevice;

	/**
	 * Static, so a dashboard chosen through one instance is visible to all others. edit and
	 * selectDashboard both overwrite it.
	 */
	private static Dashboard dashboard;

	public DashboardContract2(Context context) {
		this.context = context;

		dashboardRequest = new DashboardRequest(
				context,
				AppRepository.getInstance().getUser(context),
				AppRepository.getInstance().getSelectedConnection(context));
	}

	@Override
	public Dashboard resolveDashboard(int position) {
		// -1 means no dashboard selected: start a new, empty one
		if(position == -1) {
			return new DashboardObject(new DashboardPojo());
		}
		return (Dashboard) AppRepository.getInstance().getDashboards().get(position);
	}

	@Override
	public void edit(Dashboard d) {
		DashboardObject dObj = (DashboardObject) d;
		try {
			// Editing works on a clone, so changes do not touch the cached dashboard until it is
			// saved. If cloning throws, the previous dashboard stays in place.
			dashboard = dObj.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Dashboard getDashboard() {
		return dashboard;
	}

	@Override
	public void selectDashboard(Dashboard dashboard) {
		DashboardContract2.dashboard = dashboard;
	}

	@Override
	public boolean hasError(List<Dashboard> result) {
		// True as soon as any dashboard is not all right. An empty list gives false.
		for(Dashboard d: result) {
			if(!d.isAlRight()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Dashboard.Parameter newGroup() {
		return new DashboardParameterObject(new TudoBemPojo());
	}

	@Override
	public void addGroup(Dashboard.Parameter parameter) {
		// Needs a dashboard set first, through edit or selectDashboard.
		dashboard.getParameters().add(parameter);
	}

	@Override
	public void selectParameter(Dashboard.Parameter parameter) {
		selectedParameter = parameter;
	}

	@Override
	public Dashboard.Parameter getSelectedParameter() {
		return selectedParameter;
	}

	@Override
	public Dashboard.Parameter.Device getDeviceFromResult(int result) {
		SearchResult sr = (SearchResult) AppRepository.getInstance().getSearchResults().get(result);
		// Only device results turn into dashboard devices. Any other search result gives null.
		if(sr instanceof DeviceObject) {
			DeviceObject dev = (DeviceObject) sr;
			return new DashboardParameterDeviceObject(dev.getPojo());
		}
		return null;
	}

	@Override
	public int addDeviceFromResult(int result) {
		SearchResult sr = (SearchResult) AppRepository.getInstance().getSearchResults().get(result);
		if(sr instanceof DeviceObject) {
			// Wraps the device in a new parameter with an empty validity object and appends it.
			// With three parameters already, it is added at index 3, and 3 is returned. A result
			// that is not a device returns -1 and changes nothing.
			TudoBemPojo pojo = new TudoBemPojo();
			pojo.setDispositivo(((DeviceObject) sr).getPojo());
			TudoBemVigenciaPojo vigPojo = new TudoBemVigenciaPojo();
			pojo.setVigencia(vigPojo);
			DashboardParameterObject obj = new DashboardParameterObject(pojo);
			int newIndex = dashboard.getParameters().size();
			dashboard.getParameters().add(newIndex, obj);
			return newIndex;
		}
		return -1;
	}

	@Override
	public void addParameterToRemove(Dashboard.Parameter parameter) {
		// a negative id marks the parameter for removal
		parameter.setId(parameter.getId().intValue() * -1);
		// The removal list is created lazily, so the getter returns null until something has been
		// added.
		if(parametersToRemove == null) {
			parametersToRemove = new ArrayList<>();
		}
		parametersToRemove.add(parameter);
	}

	@Override
	public List<Dashboard.Parameter> getParametersToRemove() {
		return this.parametersToRemove;
	}

	@Override
	public List<Dashboard> getDashboardList() {
		return AppRepository.getInstance().getDashboards();
	}

	@Override
	public void selectDevice(Dashboard.Parameter.Device device) {
		selectedDevice = device;
	}

	@Override
	public Dashboard.Parameter.Device getSelectedDevice() {
		return selectedDevice;
	}

	@Override
	public int getAmbienceIndexFromSelectedDevice() {
		List<Ambience> ambiences = AppRepository.getInstance().getAmbiences();
		// Returns the index of the first ambience whose devices include one with the selected
		// device's id, compared by int value. It gives -1 when none match, and needs selectDevice
		// to have been called first.
		for(int i = 0; i < ambiences.size(); i++) {
			Ambience a = ambiences.get(i);
			if(a.getDevices() != null) {
				for (Device d : a.getDevices()) {
					if (d.getId().intValue() == selectedDevice.getId().intValue()) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	@Override
	public void logoff() {
		// Saving null clears the cached login and connection, and then the repository's session
		// state is cleared.
		LoginIO.saveCachedLogin(context, null);
		SiamConnectionIO.saveCachedConnection(context, null);
		AppRepository.getInstance().logOff();
	}

	@Override
	public void setReload(boolean shouldReload) {
		this.shouldReload = shouldReload;
	}

	@Override
	public Dashboard newDashboard() {
		return new DashboardObject(new DashboardPojo());
	}


	@Override
	public void loadDashboard(final Callback<List<Dashboard>> callback) throws NoInternetException {
		if(!Utils.hasInternetConnection(context)) {
			throw new NoInternetException();
		}

		// Two async steps run in turn. The loaded list is sent for evaluation, and only the
		// evaluated list is cached and handed back. An error at either step goes straight to the
		// caller.
		dashboardRequest.loadDashboard(new Callback<List<Dashboard>>() {
			@Override
			public void onSuccess(List<Dashboard> data) {
				dashboardRequest.evaluateDashboards(data, new Callback<List<Dashboard>>() {
					@Override
					public void onSuccess(List<Dashboard> evaluated) {

						AppRepository.getInstance().setDashboards(evaluated);

						callback.onSuccess(evaluated);
					}

					@Override
					public void onError(String message) {
						callback.onError(message);
					}
				});
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}
		});
	}

	/**
	 * Keeps every dashboard whose id is not Integer.MAX_VALUE, in order.
	 */
	private List<Dashboard> removesDefaultDashboard(List<Dashboard> result) {
		List<Dashboard> defaultDashList = new ArrayList<>();
		for(Dashboard d: result) {
			if(d.getId().intValue() != Integer.MAX_VALUE) {
				defaultDashList.add(d);
			}
		}
		return defaultDashList;
	}

	@Override
	public void save(Dashboard selectedDashboard, List<Dashboard.Parameter> parametersToRemove, final Callback callback) throws NoInternetException {
		if(!Utils.hasInternetConnection(this.context)) {
			throw new NoInternetException();
		}

		dashboardRequest.save(selectedDashboard, parametersToRemove, new Callback(){

			@Override
			public void onSuccess(Object data) {
				callback.onSuccess(data);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}
		});
	}

	@Override
	public void delete(Dashboard dashboard, Callback callback) throws NoInternetException {
		if(!Utils.hasInternetConnection(this.context)) {
			throw new NoInternetException();
		}

		// The id is negated before the delete request, so 7 goes out as -7. This changes the
		// passed dashboard object itself.
		dashboard.setId(dashboard.getId().intValue() * -1);
		dashboardRequest.delete(dashboard, callback);
	}

	@Override
	public boolean hasError(Dashboard.Parameter parameter) {
		return false;
	}

	@Override
	public Request request() {
		return this;
	}
}
