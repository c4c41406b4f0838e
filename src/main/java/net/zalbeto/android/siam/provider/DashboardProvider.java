/*
 * Requests dashboard data for a user from the server described by a SiamConnection, as an
 * implementation of DashboardRequest. The constructor fixes the context, user and connection used
 * by every request, and setGroupBuild stores a group builder on the object. loadDashboard checks
 * connectivity, builds a DashboardsInPojo with auth, version and the fields to display, and sends
 * it through SIAMJsonWSBackgroundTask, whose callback reports any non-success status to onError.
 */
package net.zalbeto.android.siam.provider;

import android.content.Context;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsInPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.build.DashDeviceBuild;
import net.zalbeto.android.siam.build.DashGroupBuild;
import net.zalbeto.android.siam.io.DashboardRequest;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.util.Utils;

public class DashboardProvider
                                implements DashboardRequest {

    private final Context context;
    private final User user;
    private final SiamConnection connection;
    private DashGroupBuild groupBuilder;


    public DashboardProvider(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }

    @Override
    public void setGroupBuild(DashGroupBuild builder) {
        this.groupBuilder = builder;
    }

    @Override
    public void setDeviceBuild(DashDeviceBuild builder) {
        
    }

    @Override
    public void loadDashboard(final Callback.Load callback) throws NoInternetException {
        // Uses the stored context for the connectivity check and throws before any request is
        // built.
        if (!Utils.hasInternetConnection(context)) {
            throw new NoInternetException();
        }
        DashboardsInPojo pojoIn = new DashboardsInPojo();
        pojoIn.setVersao(JSConfig.instance.getVersion());
        pojoIn.setAuth(user.getAuth());
        pojoIn.setCampos(new CamposPojo());
        // The fields to display are read from a string resource, so they follow the app's resource
        // configuration.
        pojoIn.getCampos().setExibir(context.getString(R.string.dashboards_in_exibir));

        StringBuilder sb = new StringBuilder();
        sb.append(JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort()));
        sb.append(JSConfig.OperationsForGet.dashboards.name());
        new SIAMJsonWSBackgroundTask<>(context, sb.toString(),
                                                new OutPojo.SIAMJsonWSBackgroundTaskCallback<DashboardsOutPojo>() {
            @Override
            public void callback(DashboardsOutPojo o) {
                // Any status other than the value of FinalStatus.SUCESSO passes getErro to
                // callback.onError.
                if (o.getStatus().intValue() != FinalStatus.SUCESSO.getValue()) {
                    callback.onError(o.getErro());
                }
            }
        }, new DashboardsOutPojo()).execute(pojoIn);
    }
}
