/*
 * Runs as a long-lived service that ranges nearby BLE beacons with the AltBeacon library, prompts
 * the user through notifications when a known beacon is in range, and on confirmation sends a
 * stored key to that beacon over GATT. Startup checks permissions, Bluetooth and GPS, loads the
 * key, binds the beacon manager and starts a periodic system check; the range notifier then
 * matches ranged beacons against the representations held by BeaconHelper. A local ACTION_CONNECT
 * broadcast pauses ranging, and sendKey walks connect, discovery, indication setup, key write and
 * reply, reporting an integer status that sendBluetoothKey turns into a retry or a result
 * notification. The old, new and ignored MAC lists are shared by the range notifier and
 * setBeaconNotification, and sendingCount decides when ranging resumes.
 */
package net.zalbeto.android.siam.view.beacon

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import net.zalbeto.android.siam.R
import net.zalbeto.android.siam.model.BeaconRepresentation
import net.zalbeto.android.siam.util.ConversionHelper
import net.zalbeto.android.siam.util.Constants

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * Acts as its own LifecycleOwner through serviceLifeCycleDispatcher so LiveData from BeaconHelper
 * can be observed inside the service, and as the BeaconConsumer whose onBeaconServiceConnect
 * starts ranging once bound.
 */
class BeaconService : Service(), BeaconConsumer, LifecycleOwner {

    val tag: String = BeaconService::class.java.simpleName

    private val notificationId = 1
    /**
     * Each lifecycle callback below forwards to this dispatcher before calling super; getLifecycle
     * exposes the lifecycle it drives.
     */
    private val serviceLifeCycleDispatcher = ServiceLifecycleDispatcher(this)
    /**
     * Lazy delegates defer every context-dependent lookup until first use, because the service has
     * no usable context while its fields are being initialised.
     */
    private val beaconManager: BeaconManager by lazy {
        BeaconManager.getInstanceForApplication(this)
    }
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    private val locationManager: LocationManager by lazy {
        getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    private val channelId: String by lazy {
        getString(R.string.beacon_service_notification_channel_id)
    }
    private val channelName: String by lazy {
        getString(R.string.beacon_service_notification_channel_name)
    }
    private val serviceRunning: String by lazy {
        getString(R.string.siam_service_activated)
    }
    /**
     * The three null identifiers make the region match any beacon the parsers decode; narrowing to
     * known beacons happens in findBeaconRepresentation.
     */
    private val region: Region by lazy {
        Region("F38515FD-7183-B5B2-107E-000000000000", null, null, null)
    }

    private var systemCheckTimer: Timer? = null
    private var connectReceiver: BroadcastReceiver? = null
    /**
     * Counts range callbacks starting at 1; the notifier processes missing beacons when the value
     * read before incrementing exceeds 5.
     */
    private var scanCount = 1

    // keeps track of mac addresses of beacons which already triggered a notification
    // or which are being handled
    private val ignoredBeacons = ArrayList<String>(2)
    /**
     * MACs matched during the previous window of range callbacks; a MAC here but absent from
     * newMatchingBeacons when the next window closes has its prompt cancelled.
     */
    private val oldMatchingBeacons = ArrayList<String>(5)
    /**
     * MACs matched in the current window; membership keeps a beacon from being prompted again
     * until the window rolls over.
     */
    private val newMatchingBeacons = ArrayList<String>(5)

    /**
     * Retries used by the send currently failing; reset to 0 after any outcome other than a retry,
     * and shared by whichever send reports next.
     */
    var retryCount = 0
    /**
     * Sends in flight: incremented per ACTION_CONNECT and decremented once per final outcome, and
     * ranging restarts only when it returns to 0.
     */
    var sendingCount = 0

    private val rangeNotifier = object : RangeNotifier {

        // Called by the beacon manager after each ranging cycle with the beacons seen in it,
        // possibly none.
        override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region?) {

            Log.d(tag, "didRangeBeaconsInRegion(beacons: ${beacons.size}, region: ${region?.uniqueId ?: "null"}")

            // gather all matching beacons
            for (beacon in beacons) {
                Log.d(tag, "Beacon: ${beacon.bluetoothAddress} Distance: ${beacon.distance}")
                // Unknown beacons yield null and are skipped; a known one is prompted once per
                // window unless a send for it is underway.
                findBeaconRepresentation(beacon)?.let {
                    if (!ignoredBeacons.contains(it.mac) && !newMatchingBeacons.contains(it.mac)) {
                        newMatchingBeacons.add(it.mac)
                        // show notification for found beacon
                        setBeaconNotification(it, 0)
                    }
                }
            }

            // since this is running at mercy of BeaconManager scan interval, process
            // missing beacons only every few scans
            if (scanCount++ > 5) {
                // Example: successive callbacks read scanCount as 1, 2, 3, 4, 5 (no action) and
                // then 6, which passes the test, so the block runs on every sixth callback and the
                // counter restarts at 1.
                scanCount = 1

                // cancel all remaining beacon notifications
                for (oldBeaconMac in oldMatchingBeacons) {
                    // ignore beacons which were included in last check, or which shouldn't receive
                    // any notifications for a while
                    if (!ignoredBeacons.contains(oldBeaconMac) && !newMatchingBeacons.contains(oldBeaconMac)) {
                        Log.d(tag, "Removing missing beacon $oldBeaconMac")
                        // Uses the MAC hash as the id, the same id setBeaconNotification posts
                        // under.
                        notificationManager.cancel(oldBeaconMac.hashCode())
                    }
                }

                // update old beacons list to only hold(current) beacons still located around,
                // so missing beacons can be detected
                oldMatchingBeacons.clear()
                oldMatchingBeacons.addAll(newMatchingBeacons)
                // Cleared so the next window starts empty; a beacon still in range is re-added and
                // its prompt reposted under the same id, which setOnlyAlertOnce keeps silent.
                newMatchingBeacons.clear()
            }
        }
    }

    /**
     * Returns null so the service cannot be bound; the dispatcher call still moves the lifecycle
     * to started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.e(tag, "Binding is disabled for this service")
        serviceLifeCycleDispatcher.onServicePreSuperOnBind()
        return null
    }

    /**
     * Sets up what does not depend on the key: the persistent notification, scan configuration and
     * the ACTION_CONNECT receiver; binding waits for the key observer.
     */
    override fun onCreate() {
        Log.d(tag, "onCreate")
        serviceLifeCycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()

        val context = this

        // always be on notification bar to show it's running
        val persistNotification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon_siam_mobile_logo)
            .setContentTitle(serviceRunning)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setGroup("BEACON_SERVICE_NOTIFICATION_GROUP")
            .build()

        // ongoing status
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 there are no channels and no startForeground call here, so the ongoing
            // notification is only posted.
            notificationManager.notify(notificationId, persistNotification)
        } else {
            val importanceHigh = NotificationManager.IMPORTANCE_HIGH

            // create the channel object with the unique ID
            val beaconChannel = NotificationChannel(channelId, channelName, importanceHigh)

            // register the channel with the system
            notificationManager.createNotificationChannel(beaconChannel)

            // From API 26 the persistent notification is tied to foreground state and stays until
            // stopForeground in dismissNotifications.
            startForeground(notificationId, persistNotification)
        }

        // customize beacon manager scan periods
        beaconManager.foregroundBetweenScanPeriod = 1000
        beaconManager.backgroundBetweenScanPeriod = 5000
        beaconManager.updateScanPeriods()
        // Background mode makes the 5000 ms between-scan period the one in effect.
        beaconManager.setBackgroundMode(true)
        // Scanning runs inside the library's service rather than as scheduled jobs, unless the
        // application's RegionBootstrap is already bound: the library then refuses the switch.
        if (!beaconManager.isAnyConsumerBound()) beaconManager.setEnableScheduledScanJobs(false) //SCAN JOB is disabled

        // simplified beacon layout
        beaconManager.beaconParsers.add(
            BeaconParser()
                .setBeaconLayout("s:0-1=feaa,m:2-2=00,p:3-3:-41,i:4-13,i:14-19")
        )
        Log.d(tag, "Foreground scan interval: ${beaconManager.foregroundBetweenScanPeriod}")
        Log.d(tag, "Background scan interval: ${beaconManager.backgroundBetweenScanPeriod}")

        // load bluetooth key and check the available beacon representations
        BeaconHelper.getBluetoothKey(context, true).observeOnce(
            this,
            Observer { key ->

                // Initialize region monitor and bluetooth connection
                if (key.isNullOrEmpty()) {
                    // The observer runs once, after the dispatcher moves the lifecycle to started
                    // in onStartCommand or onBind; without a key no send could succeed, so the
                    // service stops before binding.
                    Log.e(tag, "Stopping Service. Missing bluetooth key")
                    stopSelf()
                    return@Observer
                } else {
                    // Reads only the current value; if the representations LiveData holds nothing
                    // yet this is null and the service stops.
                    val beacons = BeaconHelper.getBeaconRepresentations().value
                    if (beacons.isNullOrEmpty()) {
                        Log.e(tag, "Stopping Service. Missing beacons representation")
                        stopSelf()
                        return@Observer
                    }

                    Log.d(tag, "Bluetooth key and beacons representation OK")
                    // Binding leads to onBeaconServiceConnect, where ranging starts; the system
                    // check timer starts only after binding has been requested.
                    beaconManager.bind(this)

                    setupSystemCheckTimer()
                }
            })

        // A local broadcast, so only senders inside this process reach the receiver; it is kept in
        // connectReceiver for unregistering in onDestroy.
        val filter = IntentFilter("ACTION_CONNECT")
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                // Handles one open request: marks the beacon as opening, pauses ranging and starts
                // the GATT send.
                override fun onReceive(context: Context, intent: Intent) {

                    (intent.getSerializableExtra("EXTRA_BEACON_REPRESENTATION") as BeaconRepresentation?)?.let { beaconRepresentation ->

                        Log.d(tag, "Connecting to beacon ${beaconRepresentation.name}...")

                        // send info to user that phone is trying to connect
                        setBeaconNotification(beaconRepresentation, 1)

                        try {
                            Log.d(tag, "Stopping beacon scan...")
                            // Ranging stays paused during the connection; sendBluetoothKey
                            // restarts it when the last pending send finishes.
                            beaconManager.stopRangingBeaconsInRegion(region)
                        } catch (ex: RemoteException) {
                            Log.e(
                                tag,
                                ex.message ?: "Failed to stop monitoring beacons"
                            )
                        }

                        // try to open door
                        sendingCount++
                        sendBluetoothKey(beaconRepresentation)
                    } ?: run {
                        // A missing extra is only logged; sendingCount is not touched, so ranging
                        // state is unchanged.
                        Log.e(tag, "Missing beacon representation")
                    }
                }
            }.also { connectReceiver = it }, filter
        )
    }

    /**
     * Called only after a key and representations were found; the timer runs on its own thread,
     * first after 2000 ms and then every 15000 ms.
     */
    private fun setupSystemCheckTimer() {
        // stop if service shouldn't run
        systemCheckTimer = Timer("SSTIMER_CHECK", false)
        systemCheckTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (isBluetoothAndGPSEnabled()) {
                    Log.d(tag, "Bluetooth and GPS status: OK")
                } else {
                    Log.e(tag, "Bluetooth and GPS status: NOT OK. Stopping service...")
                    // Cancelling from inside run stops later executions; stopSelf then leads to
                    // onDestroy, which also cancels the timer.
                    systemCheckTimer?.cancel()
                    systemCheckTimer?.purge()
                    stopSelf()
                }
            }
        }, 2000, 15000)
    }

    /**
     * Sends the key and handles the outcome on the main looper after delay ms; a retry passes 150,
     * which postpones handling of the retry's result while the new connection starts at once.
     */
    private fun sendBluetoothKey(beaconRepresentation: BeaconRepresentation, delay: Long = 0L) {

        sendKey(beaconRepresentation, onSent = { status ->
            Handler(Looper.getMainLooper()).postDelayed({

                // Example: a reply byte of 2 arrives as status 1, falls to else and shows reason
                // 1, the not-authorized text; status 0 is the only one shown as authorized.
                when (status) {
                    0 -> {
                        setBeaconNotification(beaconRepresentation, 2, status)
                    }
                    // 5 and 6 come from connection or discovery failures in sendKey; since
                    // retryCount is read before incrementing, values 0 to 4 retry, giving up to
                    // five retries before the out-of-retries notification.
                    5, 6 -> {
                        // possible error 5,6-> try again
                        if (retryCount++ < 5) {
                            Log.e(tag, "Connection failed, retrying...")
                            sendBluetoothKey(beaconRepresentation, 150)
                            // Returning skips the reset and decrement below, so sendingCount stays
                            // raised until the retry chain reaches a final outcome.
                            return@postDelayed
                        } else {
                            Log.e(tag, "Connection failed, out of retries")
                            setBeaconNotification(
                                beaconRepresentation,
                                4,
                                status
                            )
                        }
                    }
                    else -> {
                        setBeaconNotification(
                            beaconRepresentation,
                            3,
                            status
                        )
                    }
                }
                retryCount = 0
                // if there are some pending sendings
                sendingCount--
                if (sendingCount == 0) {
                    try {
                        // restart ranging for beacons
                        Log.d(tag, "Restarting beacon scan...")
                        // Scan periods are set again before ranging resumes, with the same values
                        // as in onCreate and onBeaconServiceConnect.
                        beaconManager.foregroundBetweenScanPeriod = 1000
                        beaconManager.backgroundBetweenScanPeriod = 5000
                        beaconManager.updateScanPeriods()
                        beaconManager.startRangingBeaconsInRegion(region)
                    } catch (ex: RemoteException) {
                        Log.e(tag, ex.message ?: "Failed to start monitoring beacons")
                    }
                }
            }, delay)
        })
    }

    /**
     * Stops ranging and unbinds only when bound, since binding happens only after the key and
     * representation checks pass.
     */
    override fun onDestroy() {
        Log.d(tag, "onDestroy")
        serviceLifeCycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()

        if (beaconManager.isBound(this)) {
            beaconManager.apply {
                removeAllRangeNotifiers()
                stopRangingBeaconsInRegion(region)
                // Inside apply, this is the BeaconManager, so the service is named explicitly.
                unbind(this@BeaconService)
            }
        }
        // Removes the foreground notification and every beacon prompt or result notification this
        // app has posted.
        dismissNotifications()
        // A stopped service no longer answers "Abrir" nor checks Bluetooth and GPS.
        connectReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        systemCheckTimer?.cancel()
    }

    /**
     * Runs the checks on every start request; the dispatcher call comes first, so the lifecycle
     * reaches started even when a check then stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Log.d(tag, "onStartCommand(action: ${intent?.action ?: "null"}, flags: $flags, startId: $startId)")
        serviceLifeCycleDispatcher.onServicePreSuperOnStart()

        // Check if both permissions mantains in case they could be revoked.
        if (!checkPermission()) {
            Log.e(tag, "Stopping service. Missing permissions")
            stopSelf()
            // Not sticky, so the system does not recreate a service that failed its checks.
            return Service.START_NOT_STICKY
        }

        //Check if both bluetooth and GPS are enabled
        if (!isBluetoothAndGPSEnabled()) {
            Log.e(tag, "Stopping service. Bluetooth or GPS is not enabled")
            stopSelf()
            return Service.START_NOT_STICKY
        }

        // Sticky, so the system may recreate the service after killing it, running onCreate again.
        return Service.START_STICKY
    }

    /**
     * Called once the beacon manager is bound; removing all range notifiers first keeps a rebind
     * from registering rangeNotifier twice.
     */
    override fun onBeaconServiceConnect() {

        beaconManager.removeAllRangeNotifiers()
        beaconManager.addRangeNotifier(rangeNotifier)

        try {
            beaconManager.foregroundBetweenScanPeriod = 1000
            beaconManager.backgroundBetweenScanPeriod = 5000
            beaconManager.updateScanPeriods()
            beaconManager.startRangingBeaconsInRegion(region)
        } catch (ex: RemoteException) {
            Log.e(tag, ex.message ?: "Failed to start monitoring beacons")
            // Without ranging the service has nothing to do, so it stops.
            stopSelf()
        }
    }

    override fun getLifecycle(): Lifecycle {
        return serviceLifeCycleDispatcher.lifecycle
    }

    /**
     * Returns the first representation whose MAC equals the beacon's address ignoring case and
     * whose identifier, dots removed, equals one of the beacon's identifier strings minus their
     * first two characters; null when nothing matches or data is missing.
     */
    private fun findBeaconRepresentation(beacon: Beacon): BeaconRepresentation? {

        val beacons = BeaconHelper.getBeaconRepresentations().value

        if (beacons.isNullOrEmpty()) {
            Log.e(tag, "Missing beacons representation")
            return null
        }


        if (beacon.identifiers.isNullOrEmpty()) {
            Log.e(tag, "Missing beacon identifiers")
            return null
        }

        for (beaconRep in beacons) {
            // compare mac addresses
            if (beaconRep.mac.equals(beacon.bluetoothAddress, true)) {
                // check identifiers without their first two characters
                for (id in beacon.identifiers) {
                    // Example: an identifier printed as 0xab12cd reduces to ab12cd and matches a
                    // representation identifier ab.12.cd, compared ignoring case.
                    if (id.toString().substring(2).equals(beaconRep.identifier.replace(".", ""), true)) {
                        // Stores the ranged beacon on the shared representation; sendKey later
                        // reads its bluetoothAddress to open the GATT connection.
                        beaconRep.beacon = beacon
                        return beaconRep
                    }
                }
            }
        }

        // no matches found
        return null
    }

    /**
     * Each failure path closes the connection and reports through onSent: 5 for a failed
     * connection or discovery request, 6 for a failed discovery status, 7 when the service is
     * absent, 8 for a failed write, 9 for failed indication setup, 3 after 5000 ms without a
     * reply.
     */
    private fun sendKey(
        beaconRepresentation: BeaconRepresentation,
        onSent: ((Int) -> Unit)? = null
    ) {
        // Fetches the key again for each send, observed once with the service as owner.
        BeaconHelper.getBluetoothKey(this, false).observeOnce(
            owner = this,
            observer = Observer { key ->

                if (key.isNullOrEmpty()) {
                    Log.e(tag, "Stopping service. Failed to retrieve key")
                    stopSelf()
                    return@Observer
                }

                Log.d(tag, "Connecting to ${beaconRepresentation.name}...")

                // Relies on findBeaconRepresentation having set beacon on this representation.
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(beaconRepresentation.beacon.bluetoothAddress)
                // autoConnect is false, so a direct connection is attempted; each callback below
                // starts the next step of the exchange.
                val connectGatt = device.connectGatt(this, false, object : BluetoothGattCallback() {

                    // Set when the beacon replies, so the timeout posted after the key write does
                    // not also report status 3.
                    private var answered = false

                    override fun onConnectionStateChange(
                        gatt: BluetoothGatt,
                        status: Int,
                        newState: Int
                    ) {

                        Log.d(tag, "onConnectionStateChange(status: $status, newState: $newState)")
                        super.onConnectionStateChange(gatt, status, newState)

                        // Any non-success status ends the attempt with 5, which sendBluetoothKey
                        // retries.
                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            Log.e(tag, "Gatt failure")
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(5)
                            return
                        } else {
                            Log.d(tag, "Gatt success")

                        }

                        // Discovery results arrive in onServicesDiscovered; false means the
                        // request was not started.
                        val discover = gatt.discoverServices()
                        Log.d(tag, "Discovering services: $discover")

                        if (!discover) {

                            Log.e(tag, "Gatt discover failure")
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(5)
                        }
                    }

                    override fun onCharacteristicChanged(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic
                    ) {
                        Log.d(tag, "onCharacteristicChanged(characteristic: ${String(characteristic.value)})")
                        super.onCharacteristicChanged(gatt, characteristic)

                        // Marked before closing so a pending timeout sees that the beacon
                        // answered.
                        answered = true
                        gatt.disconnect()
                        gatt.close()

                        // map the beacon response to a status
                        val c = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                        // Reply byte 1 becomes 0, the authorized case; 2, 3 and 4 become 1, 2 and
                        // 3, the last matching the timeout status; anything else becomes 4, shown
                        // as unknown.
                        val statusMessage = when (c) {
                            1 -> 0
                            2 -> 1
                            3 -> 2
                            4 -> 3
                            else -> 4
                        }
                        onSent?.invoke(statusMessage)
                    }

                    override fun onDescriptorWrite(
                        gatt: BluetoothGatt,
                        descriptor: BluetoothGattDescriptor,
                        status: Int
                    ) {
                        Log.d(tag, "onCharacteristicWrite(characteristic: ${descriptor.value})")
                        super.onDescriptorWrite(gatt, descriptor, status)

                        // gain reference to write characteristic and send key to open door
                        val characteristic = descriptor.characteristic
                            .service.getCharacteristic(BeaconHelper.WRITE_CHARACTERISTIC_UUID).apply {
                                // The key string from getBluetoothKey is converted to bytes with
                                // ConversionHelper and becomes the write characteristic's value.
                                value = ConversionHelper.bytesFromHexadecimalString(key)
                            }

                        // Runs after the indication descriptor is written, so the beacon's reply
                        // to the key can already be received.
                        if (!gatt.writeCharacteristic(characteristic)) {
                            Log.e(tag, "Write failed")
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(8)
                        }
                    }

                    override fun onCharacteristicWrite(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic,
                        status: Int
                    ) {
                        // the written value holds the key, so only its uuid is logged
                        Log.d(tag, "onCharacteristicWrite(characteristic: ${characteristic.uuid})")
                        super.onCharacteristicWrite(gatt, characteristic, status)

                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            Log.e(tag, "Write failed")
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(8)
                        } else {
                            // A beacon that sends no indication after the key is reported as
                            // giving no response.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Posted on the main looper; if no reply has arrived 5000 ms after
                                // a successful write, the connection is closed and status 3
                                // reported.
                                if (!answered) {
                                    gatt.disconnect()
                                    gatt.close()

                                    onSent?.invoke(3)
                                }
                            }, 5000)
                        }
                    }

                    override fun onCharacteristicRead(
                        gatt: BluetoothGatt,
                        characteristic: BluetoothGattCharacteristic,
                        status: Int
                    ) {
                        Log.d(tag, "onCharacteristicRead(characteristic: ${String(characteristic.value)})")
                        super.onCharacteristicRead(gatt, characteristic, status)
                    }

                    override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {
                        Log.d(tag, "onReliableWriteCompleted(status: $status)")
                        super.onReliableWriteCompleted(gatt, status)
                    }

                    // Enables indications on the notification characteristic of the first service
                    // with SERVICE_UUID; the flow continues in onDescriptorWrite once the
                    // descriptor is written.
                    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                        Log.d(tag, "onServicesDiscovered(status: $status)")

                        super.onServicesDiscovered(gatt, status)

                        if (status != BluetoothGatt.GATT_SUCCESS) {
                            Log.e(tag, "Gatt failure")
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(6)
                            return
                        }

                        // gain reference to notification characteristic and set notifications
                        var flag = false

                        for (service in gatt.services) {
                            if (service.uuid == BeaconHelper.SERVICE_UUID) {
                                val characteristic = service.getCharacteristic(BeaconHelper.NOTIFICATION_CHARACTERISTIC_UUID)
                                val descriptor = characteristic.getDescriptor(BeaconHelper.NOTIFICATION_DESCRIPTOR_UUID)
                                // setCharacteristicNotification turns on local delivery, while
                                // writing this descriptor value asks the beacon to send
                                // indications.
                                descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE

                                if (!gatt.setCharacteristicNotification(characteristic, true)) {
                                    Log.e(tag, "Notification failed")
                                    gatt.disconnect()
                                    gatt.close()

                                    onSent?.invoke(9)
                                    return
                                }

                                // Write value to descriptor to start listening for notifications
                                if (!gatt.writeDescriptor(descriptor)) {
                                    Log.e(tag, "Notification failed")
                                    gatt.disconnect()
                                    gatt.close()
                                    onSent?.invoke(9)
                                    return
                                }
                                flag = true
                                break
                            }
                        }

                        // No service with SERVICE_UUID ends the attempt with 7.
                        if (!flag) {
                            gatt.disconnect()
                            gatt.close()

                            onSent?.invoke(7)
                        }
                    }
                })

                // Requests a high-priority connection on API 21 and later.
                if (Build.VERSION.SDK_INT >= 21) {
                    connectGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                }
            })
    }

    /**
     * Set beacon status notification
     */
    fun setBeaconNotification(
        beaconRepresentation: BeaconRepresentation,
        status: Int,
        reason: Int = -1
    ) {

        val context = this

        // Every beacon notification uses the MAC hash as id, so each beacon has one notification
        // that each new status replaces; setOnlyAlertOnce keeps updates from alerting again.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icon_siam_mobile_logo)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setGroup("BEACON_NOTIFICATION_GROUP")
            .setOngoing(true)
            .setOnlyAlertOnce(true)

        when (status) {
            // Status 1 moves the MAC out of both match lists, so the range notifier neither
            // re-prompts nor cancels this notification while the send runs.
            1 -> {
                // remove notification since one is being sent to beacon
                oldMatchingBeacons.remove(beaconRepresentation.mac)
                // same thing for later scan when beacon is still around
                newMatchingBeacons.remove(beaconRepresentation.mac)
                // mark so this beacon is ignored
                ignoredBeacons.add(beaconRepresentation.mac)

                notificationBuilder.setContentTitle(beaconRepresentation.name)
                    .setContentText(getString(R.string.beacon_service_action_opening))
            }

            2 -> {
                notificationBuilder.setContentTitle(beaconRepresentation.name)
                    .setContentText(getString(R.string.beacon_service_response_authorized))

                // remove ignored beacon after 5 seconds from list
                Handler().postDelayed({
                    // After 5000 ms the beacon may be prompted again and its result notification
                    // is removed; Handler() uses the calling thread's looper, the main one when
                    // called from sendBluetoothKey.
                    ignoredBeacons.remove(beaconRepresentation.mac)
                    notificationManager.cancel(beaconRepresentation.mac.hashCode())
                }, 5000)
            }
            3 -> {

                // Reasons 1 to 3 come from the reply mapping or the timeout in sendKey; every
                // other value, such as 4, 7, 8 or 9, shows the unknown text.
                val reasonMsg = when (reason) {
                    1 -> getString(R.string.beacon_service_response_not_authorized)
                    2 -> getString(R.string.beacon_service_response_blocked)
                    3 -> getString(R.string.beacon_service_response_no_response)
                    else -> getString(R.string.beacon_service_response_unknown)
                }

                notificationBuilder.setContentTitle(beaconRepresentation.name)
                    .setContentText(reasonMsg)

                // remove ignored beacon from list after 5 seconds
                Handler().postDelayed({
                    ignoredBeacons.remove(beaconRepresentation.mac)
                    notificationManager.cancel(beaconRepresentation.mac.hashCode())
                }, 5000)
            }
            4 -> {
                notificationBuilder.setContentTitle(beaconRepresentation.name)
                    .setContentText(getString(R.string.beacon_service_out_of_retries))

                // remove ignored beacon from list after 5 seconds
                Handler().postDelayed({
                    ignoredBeacons.remove(beaconRepresentation.mac)
                    notificationManager.cancel(beaconRepresentation.mac.hashCode())
                }, 5000)
            }
            0 -> {

                // The action button broadcasts to BeaconActionBroadcastReceiver with the
                // representation attached.
                val intent = Intent(context, BeaconActionBroadcastReceiver::class.java)
                intent.putExtra("EXTRA_BEACON_REPRESENTATION", beaconRepresentation)
                // The MAC hash as request code gives each beacon its own PendingIntent, and
                // FLAG_UPDATE_CURRENT replaces the extras of an earlier one for the same beacon.
                val pi = PendingIntent.getBroadcast(context, beaconRepresentation.mac.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

                // ask the user to confirm opening the door
                notificationBuilder.setContentTitle(beaconRepresentation.name)
                    .setContentText(getString(R.string.open_door_confirm))
                    .addAction(0, getString(R.string.open), pi)
            }
            else -> {
                Log.e(tag, "Invalid beacon status $status")
                // An unrecognised status posts nothing.
                return
            }
        }

        notificationManager.notify(beaconRepresentation.mac.hashCode(), notificationBuilder.build())

    }

    /**
     * Returns false at the first permission from Constants.BEACON_PERMISSIONS that is denied; an
     * empty list passes.
     */
    private fun checkPermission(): Boolean {
        // check permissions
        for (permission in Constants.BEACON_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                Log.e(tag, "Missing $permission permission")
                return false
            }
        }
        return true
    }

    private fun dismissNotifications() {

        if (Build.VERSION.SDK_INT >= 26) {
            // Leaves foreground state before cancelling; below API 26 the persistent notification
            // is removed by cancelAll alone.
            stopForeground(1)
        }
        notificationManager.cancelAll()
    }

    private fun isBluetoothAndGPSEnabled(): Boolean {
        val ba = BluetoothAdapter.getDefaultAdapter()
        // The elvis operator binds tighter than &&, so a device without an adapter yields false
        // and GPS must be enabled as well.
        return ba?.isEnabled ?: false && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Removes the wrapper before forwarding, so the observer receives exactly one value, delivered
     * once the owner is at least started.
     */
    private fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
        observe(
            owner,
            object : Observer<T> {
                override fun onChanged(value: T) {
                    removeObserver(this)
                    observer.onChanged(value)
                }
            }
        )
    }
}
