/*
 * Checks connectivity and hands the panic screen's two actions, triggering a panic and asking for
 * a janitor, to one PanicRequest, relaying each result to the caller's callback. The request is
 * built once in the constructor with the stored user and the selected connection, and both actions
 * share it.
 */
package net.zalbeto.android.siam.contract;

import android.content.Context;

import java.util.List;

import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.UserJanitor;
import net.zalbeto.android.siam.request.PanicRequest;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.NoInternetException;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.panic.PanicFragment;

/**
 * Implementa o contrato {@link PanicFragment.Presenter}
 */
public class PanicContract implements PanicFragment.Presenter {
    private final PanicRequest request;
    private final Context context;

    public PanicContract(Context context) {
        this.context = context;

        // The user and the connection are read from the repository once, at construction, and
        // handed to the request here.
        this.request = new PanicRequest(
                context,
                AppRepository.getInstance().getUser(context),
                AppRepository.getInstance().getSelectedConnection(context)
        );
    }

    @Override
    public void onActivatePanic(final Callback callback) throws NoInternetException {
        // When offline, the exception is thrown at once and neither callback method is ever
        // called.
        if (Utils.hasInternetConnection(context)) {
            request.activatePanic(new Callback() {
                @Override
                public void onSuccess(Object successResult) {
                    callback.onSuccess(successResult);
                }

                @Override
                public void onError(String error) {
                    callback.onError(error);
                }
            });
        } else {
            throw new NoInternetException(context);
        }
    }

    @Override
    public void onAskJanitorsHelp(final Callback<UserJanitor> callback) throws NoInternetException {
        if (Utils.hasInternetConnection(context)) {
            request.getJanitorUser(new Callback<List<UserJanitor>>() {
                @Override
                public void onSuccess(List<UserJanitor> janitors) {
                    // Only the first janitor of the list is passed on, so the list must hold at
                    // least one.
                    callback.onSuccess(janitors.get(0));
                }

                @Override
                public void onError(String error) {
                    callback.onError(error);
                }
            });
        } else {
            throw new NoInternetException(context);
        }
    }
}
