/*
 * Presenter for the ambiences screen. One request fetches ambiences, devices and cameras together,
 * stores them in the shared AppRepository singleton, marks each ambience as favourite or not,
 * sorts the list and hands it to the caller's callback. It also sends commands to devices and
 * turns a device's access logs into plain text. The request object is built once, from the user
 * and connection held in the repository, and every network method goes through it.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import br.ind.siam.dto.v1_0_0.LogAcessoPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Camera;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.AmbiencesRequest;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListContract;
import net.zalbeto.android.siam.view.absFavouriteListFragment.AbsFavouriteListFragment;
import net.zalbeto.android.siam.view.ambiences.AmbienceActivity;
import net.zalbeto.android.siam.view.ambiences.Presenter;

public class AmbiencesContract extends AbsFavouriteListContract<Ambience> implements Presenter, Presenter.RequestExecute {

	/**
	 * Built in the constructor from the repository's current user and selected connection, so this
	 * presenter keeps that user and connection for its whole life.
	 */
	private final AmbiencesRequest request;
	/**
	 * Ambience selected by the view, kept until setAmbience is called again.
	 */
	private Ambience ambience;

	public AmbiencesContract(Context context) {
		super(context);
		request = new AmbiencesRequest(
				context,
				AppRepository.getInstance().getUser(context),
				AppRepository.getInstance().getSelectedConnection(context));
	}

	@Override
	public void setAmbience(Ambience ambience) {
		this.ambience = ambience;
	}

	@Override
	public Ambience getAmbience() {
		return ambience;
	}

	@Override
	public void loadFavourites(final AbsFavouriteListFragment.LoadCallback callback) throws NoInternetException {
		load(new Callback<List<Ambience>>() {
			@Override public void onSuccess(List<Ambience> data) {
				callback.onSuccess(data);
			}

			@Override public void onError(String message) {
				callback.onError(message);
			}
		});
	}

	/**
	 * Only the list position goes to the activity, so it must match the same position in the list
	 * the activity reads.
	 */
	@Override public void onClick(int position, Ambience object) {
		AmbienceActivity.start(getContext(), position);
	}

	/**
	 * Entry point for the favourites list, which reaches this through loadFavourites. It does not
	 * check connectivity, unlike reload and execute.
	 */
	@Override
	public void load(final Callback<List<Ambience>> callback) throws NoInternetException {
		// Without a user that has auth, it reports a generic error and sends no request.
		if (request == null || request.getUser() == null || request.getUser().getAuth() == null) {
			callback.onError("Erro.");
			return;
		}

		request.loadAmbiences(new Callback<Object[]>() {
			@Override
			public void onSuccess(Object[] data) {
				if (data == null || data.length == 0) {
					callback.onError(getContext().getString(R.string.error_get_support));
					return;
				}
				// The result array is positional: index 0 holds ambiences, 1 holds devices and 2
				// holds cameras.
				List<Ambience> ambiences = (List<Ambience>) data[0];
				List<Device> devices = (List<Device>) data[1];
				List<Camera> cameras = (List<Camera>) data[2];
				// Only the filtered cameras go into the repository here, while reload stores every
				// camera.
				List<Camera> rtspCameras = removeNonRTSPCameras(cameras);
				AppRepository.getInstance().setCameras(rtspCameras);
				AppRepository.getInstance().setDevices(devices);
				AppRepository.getInstance().setAmbiences(ambiences);

				// Favourite flags are set before sorting, so sortList sees the current favourite
				// state.
				for (Ambience a : ambiences)
					a.setIsFavourite(isSavedAsFavourite(a));

				sortList(ambiences, 0);
				callback.onSuccess(ambiences);
			}

			@Override
			public void onError(String message) {
				// The integration error code becomes the localized support message. Any other
				// message reaches the caller unchanged.
				if (message.equals("ERRO_DE_INTEGRACAO")) {
					callback.onError(getContext().getString(R.string.error_get_support));
				} else {
					callback.onError(message);
				}
			}
		});
	}

	/**
	 * Keeps the cameras whose URL starts with "rt", in their original order. An empty input gives
	 * an empty list.
	 */
	private List<Camera> removeNonRTSPCameras(List<Camera> cameras) {
		List<Camera> camerasRTSP = new ArrayList<>();
		for (Camera c: cameras) {
			if (c.getURL().startsWith("rt"))
				camerasRTSP.add(c);
		}
		return camerasRTSP;
	}

	/**
	 * Same fetch as load, but it throws NoInternetException when offline, leaves out the auth
	 * check and the camera filter, and passes errors on as they come.
	 */
	@Override
	public void reload(final Callback<List<Ambience>> callback) throws NoInternetException {
		if (!Utils.hasInternetConnection(getContext())) {
			throw new NoInternetException();
		}

		request.loadAmbiences(new Callback<Object[]>() {
			@Override
			public void onSuccess(Object[] data) {
				List<Ambience> ambiences = (List<Ambience>) data[0];
				List<Device> devices = (List<Device>) data[1];
				List<Camera> cameras = (List<Camera>) data[2];

				AppRepository.getInstance().setAmbiences(ambiences);
				AppRepository.getInstance().setDevices(devices);
				AppRepository.getInstance().setCameras(cameras);

				for (Ambience a : ambiences)
					a.setIsFavourite(isSavedAsFavourite(a));

				sortList(ambiences, 0);
				callback.onSuccess(ambiences);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}
		});


	}

	@Override
	public void execute(final Device device, final Callback callback) throws NoInternetException {
		if (!Utils.hasInternetConnection(getContext())) {
			throw new NoInternetException();
		}

		request.execute(device, new Callback<String>() {
			@Override
			public void onSuccess(String data) {
				// Blocks the thread running the callback for one second before the device state is
				// updated and the caller is told.
				sleep();
				device.setActualState(data);
				// Actuators flip their boolean status on each successful command. Other devices
				// only take the returned state string.
				if (device.isActuator()) {
					device.setStatus(!device.getStatus());
				}
				callback.onSuccess(data);
			}

			private void sleep() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}
		});
	}

	/**
	 * Each log becomes "date\n\tstatus\n" plus "user\n\n", with the date formatted as
	 * day/month/year hours:minutes:seconds. A missing status or user prints as an empty line, and
	 * a null log list gives onSuccess(null).
	 */
	@Override public void executeReport(Device device, Callback callback) {
		request.executeReport(device, new Callback<List<LogAcessoPojo>>() {
					@Override public void onSuccess(List<LogAcessoPojo> logs) {
						if(logs != null) {
							StringBuilder stringBuilder = new StringBuilder();
							SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
							for (LogAcessoPojo log : logs) {
								String date = format.format(log.getDataAcesso());
								String status = log.getStatusDispositivo() != null ? log.getStatusDispositivo().getTraducao() : "";
								String user = log.getUsuario() != null ? log.getUsuario().getNome() : "";
								stringBuilder.append(date).append("\n\t")
												.append(status).append("\n")
												.append(user).append("\n\n");
							}
							callback.onSuccess(stringBuilder.toString());
						} else {
							callback.onSuccess(null);
						}
					}

					@Override public void onError(String message) {
						callback.onError(message);
					}
				});
	}

	/**
	 * The presenter is its own request executor, so callers reach execute and executeReport
	 * through this.
	 */
	@Override
	public Presenter.RequestExecute request() {
		return this;
	}
}
