/*
 * Declares the presenter that DeviceParamActivity and DeviceParamFragment share, built in the
 * activity as DashboardContract2. It holds the loaded dashboard list and a selected dashboard,
 * parameter and device, while network work goes through the nested Request, whose calls report
 * back through a Callback.
 */
package net.zalbeto.android.siam.view.dashboard;

import java.util.List;

import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;

public interface Presenter2 {

    void setReload(boolean b);

    void selectDashboard(Dashboard dashboard);

    Presenter2.Request request();

    Dashboard.Parameter getSelectedParameter();

    Dashboard.Parameter.Device getSelectedDevice();

    void selectParameter(Dashboard.Parameter param);

    void selectDevice(Dashboard.Parameter.Device device);

    void addParameterToRemove(Dashboard.Parameter param);

    void addGroup(Dashboard.Parameter group);

    int getAmbienceIndexFromSelectedDevice();

    boolean hasError(List<Dashboard> groups);

    boolean hasError(Dashboard.Parameter group);

    void edit(Dashboard dashboard);

    List<Dashboard.Parameter> getParametersToRemove();

    Dashboard getDashboard();

    Dashboard.Parameter newGroup();

    Dashboard.Parameter.Device getDeviceFromResult(int addressAt);

    int addDeviceFromResult(int addressAt);

    Dashboard resolveDashboard(int id);

    /**
     * DeviceParamActivity treats null as not yet loaded: it calls request().loadDashboard first
     * and indexes into the list only after success.
     */
    List<Dashboard> getDashboardList();

    Dashboard newDashboard();

    void logoff();

    interface Request {

        /**
         * Each method declares NoInternetException; DeviceParamActivity catches it around
         * loadDashboard and shows its message in a toast.
         */
        void save(Dashboard dashboard, List<Dashboard.Parameter> paramsToRemove, Callback callback) throws NoInternetException;

        void delete(Dashboard dashboard, Callback callback) throws NoInternetException;

        void loadDashboard(Callback<List<Dashboard>> callback) throws NoInternetException;
    }
}
