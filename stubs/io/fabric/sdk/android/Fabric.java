/*
 * Stand-in for the old Fabric SDK (io.fabric.sdk.android), which no registry serves any more: it
 * only accepts the kits the app starts with, so that the app runs. It reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
