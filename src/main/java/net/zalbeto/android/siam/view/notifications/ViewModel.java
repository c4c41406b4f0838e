/*
 * Fetches notification pages from the server through the Notifications Retrofit interface and
 * passes each result to the owning NotificationsListFragment. Each request runs on an io scheduler
 * and its result arrives on the Android main thread, so the fragment can touch its views directly.
 */
package net.zalbeto.android.siam.view.notifications;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Notification;
import net.zalbeto.android.siam.request.Notifications;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

class ViewModel {

    private final NotificationsListFragment notificationsListFragment;

    /**
     * Number of the page last requested, 0 for a new instance; it is shared by every call on this
     * instance.
     */
    int mPage;

    ViewModel(NotificationsListFragment notificationsListFragment) {

        this.notificationsListFragment = notificationsListFragment;
    }

    void getNotifications(Context context) {
        // The counter advances before the request. Starting at 0, the first call asks for page 1
        // and the next for page 2; a failed request steps the counter back so that page is asked for again.
        mPage++;
        // The interface is created from ApiClient's client anew on every call.
        Notifications apiInterface = ApiClient.getClient(context).create(Notifications.class);
        apiInterface.getNotifications(mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<Notification>>() {
                    @Override
                    public void onNext(List<Notification> notifications) {
                        notificationsListFragment.setNotifications(notifications);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPage--;
                        // The page is stepped back even when the fragment is detached, but the
                        // error is only shown while it is added, since getString throws on a
                        // detached fragment.
                        if (!notificationsListFragment.isAdded()) {
                            return;
                        }
                        Exception e1 = new Exception(notificationsListFragment.getString(R.string.error_default));
                        notificationsListFragment.setError(e1);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
