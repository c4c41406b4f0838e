/*
 * Contract for loading dashboard groups. A caller supplies device and group build objects, then
 * calls loadDashboard, which can throw NoInternetException and otherwise reports through a
 * Callback.Load.
 */
package net.zalbeto.android.siam.io;

import java.util.List;

import net.zalbeto.android.siam.build.DashDeviceBuild;
import net.zalbeto.android.siam.build.DashGroupBuild;
import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.presenter.NoInternetException;

public interface DashboardRequest {

    interface Callback {
        void onError(String message);

        /**
         * Load adds onSuccess to the inherited onError, so one object receives either outcome.
         */
        interface Load extends Callback {
            void onSuccess(List<DashGroup> groups);
        }
    }

    void setDeviceBuild(DashDeviceBuild build);

    void setGroupBuild(DashGroupBuild build);

    void loadDashboard(Callback.Load callback) throws NoInternetException;
}
