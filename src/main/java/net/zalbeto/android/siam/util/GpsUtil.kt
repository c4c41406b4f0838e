/*
 * Looks up the location service and reports through an optional callback when GPS is on.
 */
package net.zalbeto.android.siam.util

import android.content.Context
import android.location.LocationManager
import android.util.Log

object GpsUtil {


    private val tag =GpsUtil::class.java.simpleName
    /**
     * onFinish is optional and is called at most once per call.
     */
    fun enableGps(context: Context, onFinish: ((isEnabled: Boolean) -> Unit)? = null) {
        // The cast targets a nullable type, so a missing service reaches the null branch instead
        // of throwing.
        with(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?){
            if (this == null){
                Log.e(tag,"Failed to retrieve location service instance")
                // A missing location service is reported as not enabled.
                onFinish?.invoke(false)
            }else{
                if ( isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    Log.d(tag,"Gps is already enabled")
                    onFinish?.invoke(true)
                }
            }
        }
    }

    fun isGpsEnabled(context: Context): Boolean {
        return false
    }
}
