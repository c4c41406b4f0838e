/*
 * Implements the gateway screen's presenter facets on one object. Remote operations go through
 * GatewayProvider and AmbienceProvider and report back through PackageCallback listeners, while
 * local edits change the gateway lists in place. The gateway being built or edited and the
 * selected stage are held as fields. So injectStage, addStage, removeStage and edit(Gateway,
 * callback) need a gateway set first through injectGateway, edit(Gateway) or setGateway, and
 * injectDevice and deleteDevice need setSelectedStage. Gateway lists fetched from the server are
 * sorted by index at gateway, stage and device level before callers see them, and the facet
 * getters return this, so every facet shares that state.
 */
package net.zalbeto.android.siam.view.gateway;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.provider.AmbienceProvider;
import net.zalbeto.android.siam.provider.GatewayProvider;

/**
 * Each Presenter sub-interface is implemented here instead of by separate classes; the get*()
 * facet accessors at the end hand out this same instance.
 */
class Contract implements Presenter,
								  Presenter.Async,
								  Presenter.Injector,
								  Presenter.GettersSetters,
								  Presenter.AddRemove{

	private Context context;
	/**
	 * False until edit(Gateway) is called; nothing in this class sets it back to false.
	 */
	private boolean isEdition;
	/**
	 * Working gateway for stage and device edits; null until injectGateway, edit(Gateway) or
	 * setGateway assigns it.
	 */
	private Gateway gateway;
	/**
	 * Stage that injectDevice and deleteDevice act on; assigned only through setSelectedStage.
	 */
	private Gateway.Stage selectedStage;

	public Contract(Context context) {
		this.context = context;
	}
	@Override
	public boolean isEdition() {
		return isEdition;
	}

	/**
	 * Sorts in place at three levels, ascending by index: the gateway list, each gateway's stages
	 * and each stage's devices. Collections.sort is stable, so items with equal indexes keep their
	 * received order, and the lists must be mutable because the sort writes back into them.
	 */
	@Override
	public void sortStagesAndDevicesByIndex(List<Gateway> gateways){

		// Sort the gateways based on their index in ascending order
		Collections.sort(gateways, new Comparator<Gateway>() {
			@Override
			public int compare(Gateway gateway1, Gateway gateway2) {
				// Compare the indexes of the gateways
				if (gateway1.getIndex() < gateway2.getIndex()) {
					return -1;
				} else if (gateway1.getIndex() > gateway2.getIndex()) {
					return 1;
				} else {
					return 0;
				}
			}
		});

		for( Gateway gateway : gateways){
			// Sort the stages of the gateway based on their index in ascending order
			Collections.sort(gateway.getStages(), new Comparator<Gateway.Stage>() {
				@Override
				public int compare(Gateway.Stage stage1, Gateway.Stage stage2) {
					// Compare the indexes of the stages
					if (stage1.getIndex() < stage2.getIndex()) {
						return -1;
					} else if (stage1.getIndex() > stage2.getIndex()) {
						return 1;
					} else {
						return 0;
					}
				}
			});

			for ( Gateway.Stage stage : gateway.getStages()){
				// Sort the devices of the stage based on their index in ascending order
				Collections.sort(stage.getDevices(), new Comparator<Gateway.Stage.Device>() {
					@Override
					public int compare(Gateway.Stage.Device device1, Gateway.Stage.Device device2) {
						// Compare the indexes of the devices
						if (device1.getIndex() < device2.getIndex()) {
							return -1;
						} else if (device1.getIndex() > device2.getIndex()) {
							return 1;
						} else {
							return 0;
						}
					}
				});

			}

		}

	}

	/**
	 * Fetches from the server only while the repository has no gateway list; later calls answer
	 * synchronously with the cached list and do not sort again. A fetched list is stored in the
	 * repository and sorted in place before the callback receives it.
	 */
	@Override
	public void loadGateways(PackageCallback.Load callback) throws NoInternetException {
		if(AppRepository.getInstance().getGateways() == null){
			GatewayProvider.loadEntrances(context,
										  AppRepository.getInstance().getUser(context),
										  AppRepository.getInstance().getSelectedConnection(context),
										  new GatewayProvider.LoadCallback() {
												@Override
												public void onSuccess(List<Gateway> gateways) {
													AppRepository.getInstance().setGateways(gateways);
													sortStagesAndDevicesByIndex(gateways);
													callback.onGatewaysLoaded(gateways);
												}

												@Override
												public void onError(String message) {
													callback.onError(message);
												}
											});
		} else {
			callback.onGatewaysLoaded(AppRepository.getInstance().getGateways());
		}
	}

	/**
	 * Server-side delete only; the repository list is not touched here, and removeGateway is the
	 * local counterpart.
	 */
	@Override
	public void delete(final Gateway gateway, final PackageCallback.Delete callback) throws NoInternetException {

		GatewayProvider.delete(context,
							   gateway,
							   AppRepository.getInstance().getUser(context),
							   AppRepository.getInstance().getSelectedConnection(context),
							   new GatewayProvider.DeleteCallback() {
								   @Override
								   public void onSuccess() {
									   callback.onGatewayDeleted(gateway);
								   }

								   @Override
								   public void onError(String message) {
									   callback.onError(message);
								   }
							   });
	}

	/**
	 * Removes the stage from the held gateway on the server, so getGateway() must be non-null;
	 * removeStage does the local removal.
	 */
	@Override
	public void deleteStage(final Gateway.Stage stage, final PackageCallback.DeleteStage callback) throws NoInternetException {
		GatewayProvider.removeStage(context,
									getGateway(),
									stage,
									AppRepository.getInstance().getUser(context),
									AppRepository.getInstance().getSelectedConnection(context),
									new GatewayProvider.RemoveStageCallback() {
										@Override
										public void onStageRemoved() {
											callback.onStageDeleted(stage);
										}

										@Override
										public void onError(String message) {
											callback.onError(message);
										}
									});
	}

	/**
	 * Needs both the held gateway and the selected stage, since the server call names the device's
	 * parent stage and gateway.
	 */
	@Override
	public void deleteDevice(final Gateway.Stage.Device device, final PackageCallback.DeleteDevice callback) throws NoInternetException {
		GatewayProvider.removeDevice(context,
									 getGateway(),
									 getSelectedStage(),
									 device,
									 AppRepository.getInstance().getUser(context),
									 AppRepository.getInstance().getSelectedConnection(context),
									 new GatewayProvider.RemoveDeviceCallback() {
										 @Override
										 public void onDeviceRemoved() {
											 callback.onDeviceDeleted(device);
										 }

										 @Override
										 public void onError(String message) {
											callback.onError(message);
										 }
									 });
	}

	@Override
	public void execute(final Device device, final PackageCallback.Execute callback) throws NoInternetException {
		AmbienceProvider.execute(context,
								 device,
								 AppRepository.getInstance().getUser(context),
								 AppRepository.getInstance().getSelectedConnection(context),
								 new AmbienceProvider.ExecuteCallback() {
									 @Override
									 public void onSuccess() {
										 // On success an actuator's local status is flipped to
										 // mirror the command just sent; other devices reach the
										 // callback unchanged.
										 if(device.isActuator()){
											 device.setStatus(!device.getStatus());
										 }

										 callback.onDeviceExecuted(device);
									 }

									 @Override
									 public void onError(String message) {
										 callback.onError(message);
									 }
								 });
	}

	/**
	 * Creates the gateway on the server and reports the first element of the returned list after
	 * sorting, i.e. the one with the lowest index; an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	@Override
	public void save(final Gateway gateway, final PackageCallback.Save callback) throws NoInternetException {

		GatewayProvider.create(context,
							   AppRepository.getInstance().getUser(context),
							   AppRepository.getInstance().getSelectedConnection(context),
							   gateway,
							   new GatewayProvider.SaveCallback() {
								   @Override
								   public void onSuccess(List<Gateway> gateways) {
									   sortStagesAndDevicesByIndex(gateways);
									   Gateway gateway = gateways.get(0);
									   callback.onGatewaySaved(gateway);
								   }

								   @Override
								   public void onError(String message) {
									   callback.onError(message);
								   }
							   });
	}

	/**
	 * Sends the gateway held in this object (normally the copy made by edit(Gateway)) to the
	 * server, not the gateway parameter; the result is picked as in save, the first element after
	 * sorting.
	 */
	@Override
	public void edit(Gateway gateway, final PackageCallback.Edit callback) throws NoInternetException {
		GatewayProvider.update(context,
							   AppRepository.getInstance().getUser(context),
							   AppRepository.getInstance().getSelectedConnection(context),
							   getGateway(),
							   new GatewayProvider.UpdateCallback() {
								   @Override
								   public void onSuccess(List<Gateway> gateways) {
									   sortStagesAndDevicesByIndex(gateways);
									   Gateway gateway = gateways.get(0);
									   callback.onGatewayEdited(gateway);
								   }

								   @Override
								   public void onError(String message) {
									   callback.onError(message);
								   }
							   });
	}

	/**
	 * Matches the stage's device references against the repository's cameras and devices on a
	 * background thread, then reports both lists on the UI thread.
	 */
	@Override
	public void resolveCamerasAndDevices(final Gateway.Stage stage, final PackageCallback.Resolve callback) throws IllegalStateException {
		new AsyncTask<Void, Void, Void>() {
			private List<Camera> camerasForStage;
			private List<Device> devicesForStage;

			@Override
			protected void onPreExecute() {
				// The lists are created in onPreExecute, which runs on the calling thread before
				// the background work, so doInBackground only fills them.
				camerasForStage = new ArrayList<>();
				devicesForStage = new ArrayList<>();
			}

			@Override
			protected Void doInBackground(Void... params) {
				List<Camera> cameras = AppRepository.getInstance().getCameras();
				List<Device> devices = AppRepository.getInstance().getDevices();

				// References flagged as cameras are matched by id to repository cameras, and the
				// rest to repository devices; a repository entry is added once for each matching
				// reference.
				for(Camera camera : cameras){
					for(Gateway.Stage.Device device : stage.getDevices()){
						if( (device.isCamera()) &&
							(device.getId().equals(camera.getId()))){
							camerasForStage.add(camera);
						}
					}
				}

				for(Device device : devices){
					for(Gateway.Stage.Device d : stage.getDevices()){
						if( (!d.isCamera()) &&
							(d.getId().equals(device.getId())) ){
							devicesForStage.add(device);
						}
					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) throws IllegalStateException {
				// Every reference must resolve: for example, 3 stage references with 1 camera and
				// 1 device found gives 2 < 3, so the callback gets an error instead of the partial
				// lists.
				if((camerasForStage.size() + devicesForStage.size()) < stage.getDevices().size()){
					callback.onError("Algum dispositivo n\u00e3o foi achado!");
				} else {
					callback.onCamerasAndDevicesResolved(camerasForStage,devicesForStage);
				}
			}
		}.execute();
	}

	/**
	 * Replaces the working gateway with a fresh one from the provider and returns it.
	 */
	@Override
	public Gateway injectGateway() {
		gateway = GatewayProvider.injectGateway();
		return gateway;
	}

	@Override
	public Gateway.Stage injectStage() {
		Gateway.Stage stage = GatewayProvider.injectStage();
		stage.setName("Etapa");
		// The new stage's index is the current stage count, e.g. 2 for a gateway with stages 0 and
		// 1, which is the slot addStage appends it to; this requires a working gateway.
		stage.setIndex(getGateway().getStages().size());
		return stage;
	}

	@Override
	public Gateway.Stage.Device injectDevice(int position) {

		// -1 means no search result was chosen and yields null without reading the repository.
		if(position == -1){
			return null;
		}

		// position indexes the repository's current search results; an out-of-range value throws.
		SearchResult searchResult = AppRepository.getInstance().getSearchResults().get(position);
		Gateway.Stage.Device device = GatewayProvider.injectDevice();
		// The index equals the selected stage's device count, which is the position addDeviceTo
		// appends at.
		device.setIndex(getSelectedStage().getDevices().size());
		device.setName(searchResult.getResultName());
		device.setDeviceId(searchResult.getId());

		return device;
	}

	@Override
	public Gateway getGateway() {
		return gateway;
	}

	@Override
	public void setGateway(Gateway gateway) {
		this.gateway = gateway;
	}

	@Override
	public void setSelectedStage(Gateway.Stage selectedStage) {
		this.selectedStage = selectedStage;
	}

	@Override
	public Gateway.Stage getSelectedStage() {
		return selectedStage;
	}

	/**
	 * Enters edition mode and keeps GatewayProvider.clone's result instead of the passed instance,
	 * so later stage and device edits go to that result; replace puts an edited gateway back into
	 * the repository list.
	 */
	@Override
	public void edit(Gateway gateway) {
		isEdition = true;
		this.gateway = GatewayProvider.clone(gateway);
	}

	/**
	 * Returns the size before the add, which is the position the gateway lands at.
	 */
	@Override
	public int addGateway(Gateway gateway) {
		int index = AppRepository.getInstance().getGateways().size();
		AppRepository.getInstance().getGateways().add(gateway);
		return index;
	}

	/**
	 * The index is read before removal, so it is the former position, or -1 if the gateway was not
	 * in the list.
	 */
	@Override
	public int removeGateway(Gateway gateway) {
		int index = AppRepository.getInstance().getGateways().indexOf(gateway);
		AppRepository.getInstance().getGateways().remove(gateway);
		return index;
	}

	@Override
	public int addStage(Gateway.Stage stage) {
		int index = getGateway().getStages().size();
		getGateway().getStages().add(stage);
		return index;
	}

	@Override
	public int removeStage(Gateway.Stage stage) {
		int index = getGateway().getStages().indexOf(stage);
		int last  = getGateway().getStages().size() - 1;
		getGateway().getStages().remove(stage);
		// Indexes are renumbered to match positions only when the removed stage was not the last
		// one. With stages 0,1,2, removing 1 leaves 0,2, which becomes 0,1; removing the last
		// stage leaves positions and indexes already aligned.
		if(index != last){
			for(int i = 0; i < getGateway().getStages().size(); i++){
				getGateway().getStages().get(i).setIndex(i);
			}
		}
		return index;
	}

	@Override
	public int addDeviceTo(Gateway.Stage stage, Gateway.Stage.Device device) {
		int index = stage.getDevices().size();
		stage.getDevices().add(device);
		return index;
	}

	/**
	 * Same return value and renumbering rule as removeStage, applied to one stage's device list.
	 */
	@Override
	public int removeDeviceFrom(Gateway.Stage stage, Gateway.Stage.Device device) {
		int index = stage.getDevices().indexOf(device);
		int last  = stage.getDevices().size() - 1;
		stage.getDevices().remove(device);
		if(index != last){
			for (int i = 0; i < stage.getDevices().size(); i++){
				stage.getDevices().get(i).setIndex(i);
			}
		}
		return index;
	}

	/**
	 * Removing and then adding at the same index keeps the gateway's position in the repository
	 * list; index must be within the list.
	 */
	@Override
	public void replace(int index, Gateway gateway) {
		AppRepository.getInstance().getGateways().remove(index);
		AppRepository.getInstance().getGateways().add(index, gateway);
	}

	/**
	 * All four facet accessors return this instance, so state set through one facet is seen
	 * through the others.
	 */
	@Override
	public AddRemove getAddRemove() {
		return this;
	}

	@Override
	public Async getAsync() {
		return this;
	}

	@Override
	public GettersSetters getGettersSetters() {
		return this;
	}

	@Override
	public Injector getInjector() {
		return this;
	}



}
