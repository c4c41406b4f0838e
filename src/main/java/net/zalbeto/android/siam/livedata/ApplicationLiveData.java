/*
 * Exposes the Application through one eagerly created LiveData, so observers receive it once
 * setApplication runs.
 */
package net.zalbeto.android.siam.livedata;

import android.app.Application;

import androidx.lifecycle.LiveData;

public class ApplicationLiveData extends LiveData<Application> {

    private static final ApplicationLiveData instance = new ApplicationLiveData();

    public static ApplicationLiveData get() {
        return instance;
    }

    private ApplicationLiveData() {

    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setApplication(Application application) {
        instance.setValue(application);
    }
}
