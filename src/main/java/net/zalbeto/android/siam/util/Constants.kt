/*
 * Holds the app's shared constant values: notification groups, intent actions and extra keys,
 * numeric codes for beacon connection responses, connection status and error types, the Bluetooth
 * permission list, scan and check intervals, and the connection retry count. The codes are plain
 * Ints, so sender and receiver must agree on which group a value belongs to.
 */
package net.zalbeto.android.siam.util

import android.Manifest

object Constants {

    //notifications
    const val BEACON_SERVICE_NOTIFICATION_GROUP = "BEACON_SERVICE_NOTIFICATION_GROUP"
    const val BEACON_NOTIFICATION_GROUP = "BEACON_NOTIFICATION_GROUP"
    /**
     * A Long, like the other interval values below.
     */
    const val NOTIFICATION_DISMISS_DELAY = 5_000L


    //intent actions
    const val ACTION_REMOVE = "ACTION_REMOVE"
    const val ACTION_CONNECT = "ACTION_CONNECT"

    //Extras
    const val EXTRA_BEACON_REPRESENTATION = "EXTRA_BEACON_REPRESENTATION"


    //beacon connection response
    const val BEACON_RESPONSE_AUTHORIZED = 0
    const val BEACON_RESPONSE_NOT_AUTHORIZED = 1
    const val BEACON_RESPONSE_BLOCKED = 2
    const val BEACON_RESPONSE_NO_RESPONSE = 3
    const val BEACON_RESPONSE_UNKNOWN = 4
    const val BEACON_RESPONSE_CONNECTION_FAILED = 5
    const val BEACON_RESPONSE_DISCOVER_FAILED = 6
    const val BEACON_RESPONSE_SERVICE_NOT_FOUND = 7
    const val BEACON_RESPONSE_WRITE_FAILED = 8
    const val BEACON_RESPONSE_NOTIFICATION_FAILED = 9

    //status of connection
    const val BEACON_STATUS_READY = 0
    const val BEACON_STATUS_OPENING = 1
    const val BEACON_STATUS_SUCCESS = 2
    const val BEACON_STATUS_FAILED = 3
    const val BEACON_STATUS_OUT_OF_RETRIES = 4

    //permissions and errors
    const val ERROR_PERMISSION_DENIED = 0
    const val ERROR_EXCEPTION = 1
    const val ERROR_BLUETOOTH_DISABLED = 2
    /**
     * A val rather than const because Kotlin allows const only for primitives and strings; the
     * array itself can still be changed by any caller.
     */
    val BEACON_PERMISSIONS = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN
    )
    const val KEY_ERROR_TYPE = "KEY_ERROR_TYPE"
    const val KEY_EXCEPTION = "KEY_EXCEPTION"

    //timers
    const val BEACON_FOREGROUND_SCAN_INTERVAL = 1_000L
    const val BEACON_BACKGROUND_SCAN_INTERVAL = 5_000L
    const val BEACON_SYSTEM_SERVICES_CHECK_INTERVAL = 15_000L

    //connection
    const val BEACON_CONNECTION_RETRIES = 5

    //timers
    const val BEACON_SYSTEM_SERVICES_TIMER = "SSTIMER_CHECK"
}
