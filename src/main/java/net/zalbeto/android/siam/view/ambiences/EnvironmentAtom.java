/*
 * Holds the contracts for loading environments with their devices and cameras, plus static
 * injectors, all under a class marked deprecated. injectProvider creates an EnvironmentsProvider
 * on its first call and returns that same instance afterwards; the other injectors return null for
 * any argument. Providers deliver all three lists together through ViewCallback, and device
 * commands report through ExecuteViewCallback.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.content.Context;

import java.util.List;

import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.view.absFavouriteListFragment.FavouriteAtom;

@Deprecated
public abstract class EnvironmentAtom {

    /**
     * Shared by every caller once injectProvider has created it.
     */
    private static Provider provider;

    public static Provider injectProvider() {
        if (provider == null) {
            provider = new EnvironmentsProvider();

        }
        return provider;
    }

    public static CameraModel injectCamera(String URL) {
        return null;
    }

    public static EnvironmentModel injectEnvironment(String s) {
        return null;
    }

    public static FavouriteAtom.Presenter injectPresenter(Context context) {
        return null;
    }

    public interface Provider {
        /**
         * Results arrive on the callback rather than as a return value; NoInternetException may be
         * thrown before any callback.
         */
        void requestEnvironments(ViewCallback callback) throws NoInternetException;
    }

    public interface DeviceModel {
        Integer getId();

        Integer getTipoDispositivoId();

        String getName();

        boolean getStatus();

        void setStatus(boolean status);

        boolean isActuator();

        boolean isController();

        Integer getActionId();

        /**
         * The command's outcome is reported through the callback's onSuccess or onError.
         */
        void onClickExecute(ExecuteViewCallback callback) throws NoInternetException;

        EnvironmentModel getParentEnvironment();

        String getActualState();

        Integer getEnvironmentId();
    }

    public interface EnvironmentModel {
        int getId();

        String getEnvironmentName();

        List<CameraModel> getCameras();

        List<DeviceModel> getDevices();
    }

    public interface ViewCallback {
        void onResult(List<EnvironmentModel> environmentModels, List<DeviceModel> deviceModels, List<CameraModel> cameraModels);

        void onError(String error);
    }

    public interface ExecuteViewCallback {
        void onSuccess();

        void onError(String error);
    }

    public interface CameraModel {
        long getId();

        String getUrl();

        EnvironmentModel getParentEnvironment();
    }
}
