/*
 * Stand-in for Google Play services' location API (play-services-location), whose fused provider
 * needs the Play services app, which the host here doesn't have: it hands out a
 * FusedLocationProviderClient that answers from the platform's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
