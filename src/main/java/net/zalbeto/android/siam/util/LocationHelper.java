/*
 * Fetches the fused provider's last known location and hands it to one listener. A failure also
 * calls onSuccess, with null, so the caller gets null both when the task fails and when no last
 * location is known.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationHelper {

    public static void getLastLocation(Context context, OnSuccessListener<? super Location> onSuccessListener) {
        FusedLocationProviderClient onLocationResult = LocationServices.getFusedLocationProviderClient(context);
        onLocationResult.getLastLocation().addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(e -> onSuccessListener.onSuccess(null));
    }

}
