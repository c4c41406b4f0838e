/*
 * Builds JSON web-service requests for dashboards and hands each one to a
 * SIAMJsonWSBackgroundTask, whose callback turns the DashboardsOutPojo reply into a call on the
 * caller's Callback. Every request carries the JSConfig version and the user's auth. Each URL
 * joins the connection's host and port with a get, execute or set operation name. Loading and
 * evaluation map reply pojos to DashboardObject instances, saving flattens a Dashboard and its
 * parameters into nested TudoBemPojo rules, and saving and deleting report success with null.
 * Results arrive asynchronously, after the method has returned.
 */
package net.zalbeto.android.siam.request;

import android.content.Context;
import android.os.AsyncTask;

import br.ind.siam.JSConfig;
import br.ind.siam.dto.campos.v1_0_0.CamposPojo;
import br.ind.siam.dto.enums.v1_0_0.EnumComparacaoPojo;
import br.ind.siam.dto.enums.v1_0_0.EnumOperadorSqlPojo;
import br.ind.siam.dto.v1_0_0.DashboardPojo;
import br.ind.siam.dto.v1_0_0.DispositivoPojo;
import br.ind.siam.dto.v1_0_0.InPojo;
import br.ind.siam.dto.v1_0_0.OutPojo;
import br.ind.siam.dto.v1_0_0.StatusDispositivoPojo;
import br.ind.siam.dto.v1_0_0.StatusParametroPojo;
import br.ind.siam.dto.v1_0_0.TudoBemPojo;
import br.ind.siam.dto.v1_0_0.TudoBemVigenciaPojo;
import br.ind.siam.dto.v1_0_0.UsuarioPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsInPojo;
import br.ind.siam.dto.ws.v1_0_0.DashboardsOutPojo;
import br.ind.siam.model.enums.FinalStatus;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.DashboardObject;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.SIAMJsonWSBackgroundTask;
import net.zalbeto.android.siam.view.dashboard.Presenter2;

public class DashboardRequest implements Presenter2.Request {

    /**
     * Fixed at construction: user supplies the auth token for every request and the owner id in
     * save, and connection supplies host and port for every URL.
     */
    private final Context context;
    private final User user;
    private final SiamConnection connection;

    public DashboardRequest(Context context, User user, SiamConnection connection) {
        this.context = context;
        this.user = user;
        this.connection = connection;
    }


    /**
     * Requests dashboards with no id list or filter set. The exibir projection asks for each
     * dashboard's tudoBens with their device, device status, parameter status and its parameter,
     * and vigencia. Runs on AsyncTask's thread pool, so it may overlap other requests.
     */
    @Override
    public void loadDashboard(Callback<List<Dashboard>> callback) throws NoInternetException {
        DashboardsInPojo request = new DashboardsInPojo();
        request.setVersao(JSConfig.instance.getVersion());
        request.setAuth(user.getAuth());
        request.setCampos(new CamposPojo());
        request.getCampos().setExibir("*, tudoBens.*, tudoBens.dispositivo.*, tudoBens.statusDispositivo.*, tudoBens.statusParametro.*, tudoBens.statusParametro.parametro.*, tudoBens.vigencia.*");
        String url = JSConfig.instance.getUrlGet(connection.getHost(), connection.getPort().intValue()) + JSConfig.OperationsForGet.dashboards.name();
        (new SIAMJsonWSBackgroundTask(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<DashboardsOutPojo>() {

            @Override
            public void callback(DashboardsOutPojo out) {
                // Only the SUCESSO status counts as success, and any other status forwards the
                // reply's erro to onError. A null dashboard list is reported as an empty list, so
                // onSuccess never receives null here.
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<Dashboard> result = new ArrayList<>();
                    if (out.getDashboards() != null) {
                        for (DashboardPojo pojo : out.getDashboards()) {
                            result.add(new DashboardObject(pojo));
                        }
                        callback.onSuccess(result);
                    } else {
                        callback.onSuccess(new ArrayList<>());
                    }
                } else {
                    callback.onError(out.getErro());
                }
            }

        }, new DashboardsOutPojo())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new InPojo[]{request});
    }

    /**
     * Sends only the ids of the given dashboards to the avaliacaoDashboards execute operation and
     * returns the reply as new DashboardObject instances; the input objects are left unchanged. An
     * empty list still sends a request, and a null list throws before anything is sent.
     */
    public void evaluateDashboards(List<Dashboard> dashboard, Callback<List<Dashboard>> callback) {
        DashboardsInPojo request = new DashboardsInPojo();
        request.setVersao(JSConfig.instance.getVersion());
        request.setAuth(user.getAuth());
        request.setCampos(new CamposPojo());
        request.getCampos().setExibir("*, tudoBens.*, tudoBens.dispositivo.*, tudoBens.statusDispositivo.*, tudoBens.statusParametro.*, tudoBens.statusParametro.parametro.*, tudoBens.vigencia.*");

        request.setDashboards(new ArrayList<>());
        for (Dashboard boardObject : dashboard) {
            DashboardPojo pojo = new DashboardPojo();
            pojo.setId(boardObject.getId());
            request.getDashboards().add(pojo);
        }
        String url = JSConfig.instance.getUrlExecute(connection.getHost(), connection.getPort().intValue()) + JSConfig.OperationsForExecute.avaliacaoDashboards.name();
        (new SIAMJsonWSBackgroundTask(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<DashboardsOutPojo>() {
            @Override
            public void callback(DashboardsOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    List<Dashboard> result = new ArrayList<>();
                    // Same null handling as loadDashboard, written as a ternary: a missing list
                    // yields an empty result.
                    for (DashboardPojo pojo : out.getDashboards() != null ? out.getDashboards() : new ArrayList<DashboardPojo>()) {
                        result.add(new DashboardObject(pojo));
                    }
                    callback.onSuccess(result);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new DashboardsOutPojo())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new InPojo[]{request});
    }

    /**
     * Serialises the whole dashboard as one DashboardPojo and posts it to the set operation; this
     * projection asks only for dispositivo.id and omits vigencia. Unlike the loads, it uses
     * AsyncTask's default execute(), so saves and deletes queue on the serial executor.
     */
    @Override
    public void save(Dashboard dashboard, List<Dashboard.Parameter> deletedParameters, Callback callback) throws NoInternetException {
        DashboardsInPojo request = new DashboardsInPojo();
        request.setVersao(JSConfig.instance.getVersion());
        request.setAuth(user.getAuth());
        request.setCampos(new CamposPojo());
        request.getCampos().setExibir("*, tudoBens.*, tudoBens.dispositivo.id, tudoBens.statusDispositivo.*, tudoBens.statusParametro.*, tudoBens.statusParametro.parametro.*");

        DashboardPojo dashboardPojo = new DashboardPojo();
        dashboardPojo.setId(dashboard.getId());
        dashboardPojo.setNome(dashboard.getName());
        dashboardPojo.setUsuario(new UsuarioPojo());
        dashboardPojo.getUsuario().setId(user.getId());
        // Every saved dashboard is sent with status true and operadorSql AND, while each parameter
        // rule below gets OR.
        dashboardPojo.setStatus(true);
        dashboardPojo.setOperadorSql(EnumOperadorSqlPojo.AND);
        dashboardPojo.setTudoBens(new ArrayList<>());

        for (Dashboard.Parameter parameter : dashboard.getParameters()) {
            TudoBemPojo bemPojo = new TudoBemPojo();
            dashboardPojo.getTudoBens().add(bemPojo);

            bemPojo.setId(parameter.getId());
            bemPojo.setNome(parameter.getName());
            bemPojo.setVigencia(new TudoBemVigenciaPojo());
            // Every parameter gets the same vigencia day value, the dashboard's sum of checked
            // days, not a value of its own.
            bemPojo.getVigencia().setDia(dashboard.getSumCheckedDays());

            bemPojo.setDispositivo(new DispositivoPojo());
            bemPojo.getDispositivo().setId(parameter.getDevice().getId());
            bemPojo.setOperadorSql(EnumOperadorSqlPojo.OR);
            // Actuators are matched on a status constant. A device that is neither actuator nor
            // controller gets only id, name, device and vigencia, with no status condition.
            if (parameter.getDevice().isActuator()) {
                bemPojo.setStatusDispositivo(new StatusDispositivoPojo());
                // The constant follows the device's current on state: on yields "*_LIGADO" and off
                // yields "*_DESLIGADO".
                bemPojo.getStatusDispositivo().setConstante(parameter.getDevice().isStatusON() ? "*_LIGADO" : "*_DESLIGADO");
            } else if (parameter.getDevice().isController()) {
                // A controller becomes a parent rule with two child rules that share its
                // DispositivoPojo instance. With valueFrom 10 and valueTo 30, the children are
                // added as LE 30 and then GE 10, in that order.
                TudoBemPojo gtePojo = new TudoBemPojo();
                gtePojo.setDispositivo(bemPojo.getDispositivo());
                gtePojo.setStatusParametro(new StatusParametroPojo());
                gtePojo.getStatusParametro().setComparacao(EnumComparacaoPojo.GE);
                gtePojo.getStatusParametro().setValor(parameter.getDevice().getValueFrom());

                TudoBemPojo lePojo = new TudoBemPojo();
                lePojo.setDispositivo(bemPojo.getDispositivo());
                lePojo.setStatusParametro(new StatusParametroPojo());
                lePojo.getStatusParametro().setComparacao(EnumComparacaoPojo.LE);
                lePojo.getStatusParametro().setValor(parameter.getDevice().getValueTo());

                bemPojo.setTudoBens(new ArrayList<>());
                bemPojo.getTudoBens().add(lePojo);
                bemPojo.getTudoBens().add(gtePojo);
            }
        }
        // Removed parameters are appended to the same tudoBens list carrying only their id, unlike
        // the kept rules built above. A null or empty list adds nothing.
        if (deletedParameters != null && deletedParameters.size() > 0) {
            for (Dashboard.Parameter deleted : deletedParameters) {
                TudoBemPojo oldBemPojo = new TudoBemPojo();
                oldBemPojo.setId(deleted.getId());
                dashboardPojo.getTudoBens().add(oldBemPojo);
            }
        }

        request.setDashboards(new ArrayList<>());
        request.getDashboards().add(dashboardPojo);
        String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort().intValue()) + JSConfig.OperationsForSet.dashboards.name();
        (new SIAMJsonWSBackgroundTask(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<DashboardsOutPojo>() {
            @Override
            public void callback(DashboardsOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    // Success passes null, so callers get no saved data back.
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new DashboardsOutPojo())).execute(new InPojo[]{request});
    }

    /**
     * Posts one DashboardPojo holding only the id to the same set URL that save uses, with no
     * exibir projection. Like save, it runs on the serial execute() path and reports success with
     * null.
     */
    @Override
    public void delete(Dashboard dashboard, Callback callback) throws NoInternetException {
        DashboardsInPojo request = new DashboardsInPojo();
        request.setVersao(JSConfig.instance.getVersion());
        request.setAuth(user.getAuth());
        DashboardPojo pojo = new DashboardPojo();
        pojo.setId(dashboard.getId());
        request.setDashboards(new ArrayList<>());
        request.getDashboards().add(pojo);
        String url = JSConfig.instance.getUrlSet(connection.getHost(), connection.getPort().intValue()) + JSConfig.OperationsForSet.dashboards.name();
        (new SIAMJsonWSBackgroundTask(context, url, new OutPojo.SIAMJsonWSBackgroundTaskCallback<DashboardsOutPojo>() {
            @Override
            public void callback(DashboardsOutPojo out) {
                if (out.getStatus() == FinalStatus.SUCESSO.getValue()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(out.getErro());
                }
            }
        }, new DashboardsOutPojo())).execute(new InPojo[]{request});
    }
}
