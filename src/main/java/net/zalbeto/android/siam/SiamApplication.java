/*
 * Application singleton. At startup it initializes Firebase and Crashlytics, registers the device
 * for push notifications, and starts beacon region monitoring. Push registration is chained: the
 * Firebase instance-id token goes to a background task. That task creates an SNS platform endpoint
 * and stores its ARN in the "Siam" preferences under "arn_key", where getEndpointArnKey reads it.
 * Entering the monitored beacon region starts BeaconService.
 */
package net.zalbeto.android.siam;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

import net.zalbeto.android.siam.view.beacon.BeaconHelper;
import net.zalbeto.android.siam.view.beacon.BeaconService;

import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

public class SiamApplication extends Application implements BootstrapNotifier {

    //region *** LOCALS ***

    private static final String ENDPOINT_ARN_KEY = "arn_key";

    private static final String TAG = SiamApplication.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    public static SiamApplication instance;

	//endregion

    //region *** INITIALIZERS ***

    @Override
	public Context getApplicationContext() {
		return super.getApplicationContext();
	}

	public static SiamApplication getInstance() {
        return instance;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so code triggered by the calls below can already reach getInstance.
		instance = this;

		FirebaseApp.initializeApp(this);

	    // Cria um analisador de acidentes usando o Fabric.
        Fabric.with(this, new Crashlytics());

        // Must follow FirebaseApp.initializeApp, because register uses FirebaseInstanceId.
        register();

        // Monitors the beacons' region; entering it calls didEnterRegion below.
        new RegionBootstrap(this, new Region(BeaconHelper.REGION_UUID, null, null, null));
	}

	//endregion

	//region *** BEACON EVENTS ***

	@Override
	public void didEnterRegion(Region region) {
		Log.d(TAG, "didEnterRegion(region: " + region.getUniqueId() + ")");
		// From Android O, a service started from the background must use startForegroundService,
		// and the service then has to call startForeground shortly after starting.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			startService(new Intent(this, BeaconService.class));
		} else {
			startForegroundService(new Intent(this, BeaconService.class));
		}

	}

	@Override
	public void didExitRegion(Region region) {
		Log.d(TAG, "didExitRegion(region: " + region.getUniqueId() + ")");
	}

	@Override
	public void didDetermineStateForRegion(int state, Region region) {
		Log.d(TAG, "didDetermineStateForRegion(state: " + state + ", region: " + region.getUniqueId() + ")");
	}

    //endregion

    //region *** NOTIFICATIONS ***

    public String getEndpointArnKey() {
	    // Mode 0 is MODE_PRIVATE; the literal "arn_key" matches ENDPOINT_ARN_KEY. The result is
	    // null until RegisterAsyncTask has stored an ARN.
	    return getSharedPreferences("Siam", 0).getString("arn_key", null);
    }

    public void register() {
	    // Asynchronous, and only success is handled; the token reaches the task as params[0].
	    FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String tokenID = instanceIdResult.getToken();

                    new RegisterAsyncTask(this).execute(tokenID);
                });
    }

    private static class RegisterAsyncTask extends AsyncTask<String, Void, Void> {

	    /**
	     * A weak reference, so the queued task does not keep the context alive. If it has been
	     * cleared, the exception in the try block ends in the catch and nothing is stored.
	     */
	    private final WeakReference<Context> weakContext;

	    private CognitoCredentialsProvider credentialsProvider;

        public RegisterAsyncTask(Context context) {
            this.weakContext = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(String... params) {
            // Credentials come from a Cognito caching provider in US_WEST_2, while the SNS client
            // below talks to SA_EAST_1.
            if (weakContext.get() != null) {
                credentialsProvider = new CognitoCachingCredentialsProvider(weakContext.get(),
                        "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                        Regions.US_WEST_2 // Region
                );
            }

            try {
                SharedPreferences preferences = weakContext.get().getSharedPreferences("Siam", 0);
                AmazonSNSClient snsClient = new AmazonSNSClient(credentialsProvider);
                snsClient.setRegion(com.amazonaws.regions.Region.getRegion(Regions.SA_EAST_1));

                CreatePlatformEndpointRequest platformEndpointRequest = new CreatePlatformEndpointRequest();
                platformEndpointRequest.setPlatformApplicationArn("YOUR_PLATFORM_APPLICATION_ARN");
                platformEndpointRequest.setToken(params[0]);
                // The custom user data is the stored "user_guid" preference, which is null if it
                // was never saved.
                platformEndpointRequest.setCustomUserData(preferences.getString("user_guid", null));

                CreatePlatformEndpointResult createEndpointResult = snsClient.createPlatformEndpoint(platformEndpointRequest);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("arn_key", createEndpointResult.getEndpointArn());
                // commit writes synchronously, which is acceptable here because doInBackground
                // runs off the main thread.
                editor.commit();
            } catch (Exception ex) {
                // Any failure, whether in the Cognito, SNS or preference calls, only logs and
                // leaves the previous "arn_key" unchanged.
                Log.i("Registration Error", ex.getMessage());
            }
            return null;
        }
    }

	//endregion
}
