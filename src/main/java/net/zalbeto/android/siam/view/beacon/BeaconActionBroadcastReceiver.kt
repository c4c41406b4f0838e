/*
 * Turns any broadcast it receives into an in-app ACTION_CONNECT broadcast through
 * LocalBroadcastManager, passing the incoming beacon representation extra along unchanged.
 */
package net.zalbeto.android.siam.view.beacon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import net.zalbeto.android.siam.util.Constants.ACTION_CONNECT
import net.zalbeto.android.siam.util.Constants.EXTRA_BEACON_REPRESENTATION

class BeaconActionBroadcastReceiver : BroadcastReceiver() {

    private val tag = BeaconActionBroadcastReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns early because LocalBroadcastManager.getInstance needs a non-null context.
        if (context == null) {
            Log.e(tag, "Missing context")
            return
        }

        // The incoming intent's action is not checked, so every broadcast delivered here is
        // forwarded as a connect request.
        val actionIntent = Intent(ACTION_CONNECT)

        // If the incoming intent or its extra is null, the new intent still gets the key, with a
        // null value.
        actionIntent.putExtra(
            EXTRA_BEACON_REPRESENTATION,
            intent?.getSerializableExtra(
                EXTRA_BEACON_REPRESENTATION
            )
        )

        LocalBroadcastManager
            .getInstance(context)
            .sendBroadcast(actionIntent)
    }

}
