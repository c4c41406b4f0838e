/*
 * Runs a started Android service that watches for Bluetooth beacons, posts a notification for each
 * sighted beacon that matches a stored beacon record, and, when the user taps that notification's
 * action, connects over GATT and writes a stored key to a fixed characteristic. onCreate posts the
 * status notification and checks for the key. Only once the record list arrives does it configure
 * the AltBeacon manager and bind it. Binding leads to onBeaconServiceConnect, which starts region
 * monitoring, and entering the region starts ranging, whose results flow through onBeaconsFound
 * and getBeaconRepresentation into per-beacon notifications. Notification actions reach the
 * running instance through the nested receivers, which re-send them as local broadcasts to the
 * receivers registered in onCreate. mBeaconManager, mRegion and mBluetoothGatt are shared by these
 * callbacks and stay null until their stage has run.
 */
package net.zalbeto.android.siam.view.beacon;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.BeaconRepresentation;
import net.zalbeto.android.siam.util.ConversionHelper;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

@Deprecated
public class BeaconServiceOld extends Service implements BeaconConsumer {

  /**
   * Slot for the single status notification (initial, default or failure). Found-beacon
   * notifications also fall back to this id when their record id is not an integer.
   */
  public static final int NOTIFICATION_ID = 1;

  public static final String TAG = BeaconServiceOld.class.getName();

  /**
   * Local-only action names that carry notification taps from the nested receivers to the
   * receivers registered in onCreate.
   */
  private static final String ACTION_CONNECT =
      "net.zalbeto.android.siam.BeaconService.action.connect";
  private static final String ACTION_RETRY = "net.zalbeto.android.siam.BeaconService.action.retry";
  /**
   * Channel id and display name; the channel is created once, on Android O and later, in
   * showInitialNotification.
   */
  private static final String NOTIFICATION_CHANNEL_UUID = "Beacons";
  private static final String NOTIFICATION_CHANNEL_NAME = "Beacons";

  /**
   * Application-wide beacon manager. It is null until the record list has been delivered, and null
   * again after onDestroy.
   */
  private BeaconManager mBeaconManager;
  /**
   * Region that is monitored and also used by restartRangingBeacons; set in
   * onBeaconServiceConnect.
   */
  private Region mRegion;
  private NotificationManager mNotificationManager;
  /**
   * Handle from the most recent connectGatt call, closed when discovery ends without a pending
   * write.
   */
  private BluetoothGatt mBluetoothGatt;
  /**
   * Kept so onDestroy can remove the same notifier instance it added.
   */
  private MonitorNotifier mMonitorNotifier;
  /**
   * Kept so onDestroy can unregister each local receiver.
   */
  private BroadcastReceiver mConnectReceiver;
  private BroadcastReceiver mDeleteReceiver;
  private BroadcastReceiver mRetryReceiver;

  /**
   * A single shared instance, so startRangingBeacons can use an empty notifier list as its "not
   * ranging" test, and onDestroy can remove it.
   */
  private final RangeNotifier mRangeNotifier = new RangeNotifier() {

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
      Log.d(TAG, "Searching beacons...");
      // Ranging reports every scan cycle, often with no beacons; only non-empty results go on to
      // matching.
      if (beacons != null && beacons.size() > 0) {
        Log.d(TAG, "Beacons found: " + beacons.size());
        onBeaconsFound(beacons);
      }
    }
  };

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(TAG, "On create.");

    mNotificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    // Posted before any asynchronous lookup, so the status notification (and foreground state on O
    // and later) exists from creation on.
    showInitialNotification();

    //Get bluetooth access key if exists
    BeaconHelper.getBluetoothKey(this, true)
        .observeForever(new Observer<String>() {

          @Override
          public void onChanged(@Nullable String bluetoothKey) {
            // One-shot check: the observer detaches on its first value, and a missing key ends the
            // service.
            BeaconHelper.getBluetoothKey(getService(), false).removeObserver(this);
            if (bluetoothKey == null) {
              Log.d(TAG, "Bluetooth key is null. Shutting down the service.");
              stopSelf();
            }
          }
        });

    //Get beacon representations if exists
    BeaconHelper.getBeaconRepresentations()
        .observeForever(new Observer<List<BeaconRepresentation>>() {

          @Override
          public void onChanged(@Nullable List<BeaconRepresentation> beaconRepresentations) {
            // Detaches after the first value, so the manager is configured and bound at most once
            // per service instance.
            BeaconHelper.getBeaconRepresentations().removeObserver(this);

            if (beaconRepresentations != null) {
              Log.d(TAG, "Bind beacon manager.");
              mBeaconManager =
                  BeaconManager.getInstanceForApplication(BeaconServiceOld.this);
              // The manager is an application singleton, so clearing its parsers leaves only the
              // three layouts below for the whole app.
              mBeaconManager.getBeaconParsers().clear();
              // All three layouts match service data starting with feaa and are told apart by the
              // byte at offset 2. Frame 00 yields a power byte at 3 and two identifiers (bytes
              // 4-13 and 14-19). Frame 10 yields one variable-length identifier from byte 4. Frame
              // 20 yields only data fields.
              mBeaconManager.getBeaconParsers()
                  .add(new BeaconParser().setBeaconLayout("s:0-1=feaa," + "m:2-2=00,p:3-3:-41,i:4-13,"
                      + "i:14-19"));
              mBeaconManager.getBeaconParsers()
                  .add(new BeaconParser().setBeaconLayout("s:0-1=feaa,m:2-2=10," + "p:3-3:-41,i:4-21v"));
              mBeaconManager.getBeaconParsers()
                  .add(new BeaconParser().setBeaconLayout(
                      "x,s:0-1=feaa,m:2-2=20,d:3-3,d:4-5,d:6-7,d:8-11,d:12-15"));

              // Binding is asynchronous; monitoring begins only when the library calls
              // onBeaconServiceConnect.
              mBeaconManager.bind(BeaconServiceOld.this);
            }
          }
        });

    //Listeners
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(mConnectReceiver = new BroadcastReceiver() {

                            @Override
                            public void onReceive(Context context, Intent intent) {
                              // Reads the record that ActionConnectReceiver copied from the
                              // notification's PendingIntent.
                              onActionConnect((BeaconRepresentation)
                                  intent.getSerializableExtra("beacon_representation"));
                            }
                          }, new IntentFilter(ACTION_CONNECT)
        );

    LocalBroadcastManager.getInstance(getService())
        .registerReceiver(mDeleteReceiver = new BroadcastReceiver() {

                            @Override
                            public void onReceive(Context context, Intent intent) {
                              // A delete request only resumes ranging; it removes no records or
                              // notifications.
                              restartRangingBeacons();
                            }
                          }, new IntentFilter(Intent.ACTION_DELETE)
        );

    LocalBroadcastManager.getInstance(getService())
        .registerReceiver(mRetryReceiver = new BroadcastReceiver() {

                            @Override
                            public void onReceive(Context context, Intent intent) {
                              // Replaces the failure notification in the shared slot before
                              // ranging resumes.
                              showDefaultNotification();
                              restartRangingBeacons();
                            }
                          }, new IntentFilter(ACTION_RETRY)
        );

  }

  /**
   * On O and later the service goes into the foreground with this notification. Earlier versions
   * post it plainly under the same id, so later notify calls on NOTIFICATION_ID update the same
   * entry.
   */
  private void showInitialNotification() {

    Notification notification = new NotificationCompat.Builder(getService(),
        NOTIFICATION_CHANNEL_UUID)
        .setSmallIcon(R.drawable.icon_siam_mobile_logo)
        .setContentTitle(getString(R.string.siam_service_activated))
        .setOngoing(true)
        .setPriority(Notification.PRIORITY_MAX)
        .setDefaults(Notification.DEFAULT_ALL)
        .build();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (mNotificationManager != null &&
          mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_UUID) == null) {
        mNotificationManager.createNotificationChannel(new NotificationChannel(
            NOTIFICATION_CHANNEL_UUID, NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH));
      }

      startForeground(NOTIFICATION_ID, notification);
    } else {
      mNotificationManager.notify(NOTIFICATION_ID, notification);
    }
  }

  /**
   * Resets the shared status slot to the "activated" content, overwriting a failure notification
   * if one is shown. It does not call startForeground again.
   */
  private void showDefaultNotification() {

    final Notification notification = new NotificationCompat.Builder(getService(),
        NOTIFICATION_CHANNEL_UUID)
        .setSmallIcon(R.drawable.icon_siam_mobile_logo)
        .setContentTitle(getString(R.string.siam_service_activated))
        .setOngoing(true)
        .setPriority(Notification.PRIORITY_MAX)
        .setDefaults(Notification.DEFAULT_ALL)
        .build();

    mNotificationManager.notify(NOTIFICATION_ID, notification);
  }

  /**
   * Posts one ongoing notification per matched record, keyed by the record id. Its "open" action
   * broadcasts to ActionConnectReceiver with the record attached.
   */
  private void showFoundBeaconNotification(BeaconRepresentation beaconRepresentation) {

    final Intent actionConnectIntent = new Intent(this, ActionConnectReceiver.class);
    actionConnectIntent.putExtra("beacon_representation",
        beaconRepresentation);

    // The request code matches the notification id, so each found-beacon notification keeps its
    // own PendingIntent and extra.
    final PendingIntent actionConnectPendingIntent = PendingIntent
        .getBroadcast(this, tryParseInt(beaconRepresentation.id, NOTIFICATION_ID),
            actionConnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    // Ranging re-posts this notification under the same id on every scan; setOnlyAlertOnce keeps
    // the repeats silent, so only the first post alerts.
    final Notification notification = new NotificationCompat.Builder(this,
        NOTIFICATION_CHANNEL_UUID)
        .setSmallIcon(R.drawable.icon_siam_mobile_logo)
        .setContentTitle(beaconRepresentation.name)
        .setContentText(getString(R.string.open_door_confirm))
        .setPriority(Notification.PRIORITY_MAX)
        .setDefaults(Notification.DEFAULT_ALL)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .addAction(0, getString(R.string.open), actionConnectPendingIntent).build();

    mNotificationManager
        .notify(tryParseInt(beaconRepresentation.id, NOTIFICATION_ID), notification);
  }

  /**
   * Turns a record id into a notification id. For example, "12" gives 12, while "A3" or null
   * throws NumberFormatException and returns defaultVal.
   */
  private int tryParseInt(String value, int defaultVal) {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Shows a "try again" notification in the shared status slot. The action broadcasts to
   * RetryReceiver, which re-sends ACTION_RETRY locally.
   */
  private void showFailureNotification() {
    PendingIntent retryPendingIntent = PendingIntent
        .getBroadcast(this, 0, new Intent(this, RetryReceiver.class), 0);

    Notification notification = new NotificationCompat.Builder(getService(),
        NOTIFICATION_CHANNEL_UUID)
        .setSmallIcon(R.drawable.icon_siam_mobile_logo)
        .setContentTitle(getString(R.string.fail_to_connect))
        .setPriority(Notification.PRIORITY_MAX)
        .setOngoing(true)
        .setDefaults(Notification.DEFAULT_ALL)
        .addAction(0, getString(R.string.try_again), retryPendingIntent).build();

    mNotificationManager.notify(NOTIFICATION_ID, notification);
  }

  /**
   * Runs on each start request. The service stops (not sticky) if a location or Bluetooth
   * permission is missing on M and later, or if there is no adapter or it is off. Otherwise
   * START_STICKY lets the system restart it after it is killed.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "On start command.");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat
          .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
          PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) !=
          PackageManager.PERMISSION_GRANTED
          || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) !=
          PackageManager.PERMISSION_GRANTED) {
        Log.e(TAG, "Stop self. Missing permission.");

        stopSelf();
        return START_NOT_STICKY;
      }
    }

    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
      // The service leaves the started state: below O the plain status notification is cancelled,
      // and on O and later the foreground state is dropped.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        if (mNotificationManager != null) {
          mNotificationManager.cancel(NOTIFICATION_ID);
        }
      } else {
        Log.d(TAG, "Stop foreground service.");

        stopForeground(NOTIFICATION_ID);
      }
      Log.d(TAG, "Stop self.");

      stopSelf();

      return START_NOT_STICKY;
    }

    return START_STICKY;
  }

  /**
   * Only started, never bound, so no binder is offered.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Called by the library once bind completes. The monitor notifier is added before monitoring
   * starts, so the first state callback for the region is not missed.
   */
  @Override
  public void onBeaconServiceConnect() {
    mBeaconManager.addMonitorNotifier(mMonitorNotifier = new MonitorNotifier() {

      @Override
      public void didEnterRegion(Region region) {
        Log.d(TAG, "Did Enter Region.");

        // Entering the region starts ranging; this is a no-op if ranging is already running.
        startRangingBeacons(region);
      }

      @Override
      public void didExitRegion(Region region) {
        Log.d(TAG, "Did Exit Region.");

        // Exit clears every range notifier, so a later entry passes the empty-list test in
        // startRangingBeacons again.
        stopRangingBeacons(region);
      }

      // The initial state can arrive as INSIDE without an enter event. The empty-notifier check
      // keeps this path from registering the range notifier twice.
      @Override
      public void didDetermineStateForRegion(int state, Region region) {
        Log.d(TAG, "Did Determine State For Region: " + state);

        if (state == INSIDE && mBeaconManager != null && mBeaconManager
            .getRangingNotifiers().isEmpty()) {
          startRangingBeacons(region);
        }
      }
    });

    try {
      // Only the first identifier is given; the null identifiers act as wildcards in the region.
      mRegion = new Region("F38515FD-7183-B5B2-107E-000000000000", null, null, null);
      mBeaconManager.startMonitoringBeaconsInRegion(mRegion);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses an empty range-notifier list as the "not ranging" flag. That makes repeated calls from
   * enter, state, retry, delete and disconnect harmless: each starts ranging only once.
   */
  private void startRangingBeacons(Region region) {
    Log.d(TAG, "Start ranging beacons.");

    if (mBeaconManager.getRangingNotifiers().isEmpty()) {
      mBeaconManager.addRangeNotifier(mRangeNotifier);
      try {
        mBeaconManager.startRangingBeaconsInRegion(region);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Removes every range notifier, not only mRangeNotifier, and then stops ranging in the given
   * region.
   */
  private void stopRangingBeacons(Region region) {
    Log.d(TAG, "Stop ranging beacons.");

    mBeaconManager.removeAllRangeNotifiers();
    try {
      mBeaconManager.stopRangingBeaconsInRegion(region);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the key once, then makes a direct connection (autoConnect false) to the beacon's
   * address. The callbacks then run in order: connected, then service discovery, then a key write
   * to the write characteristic, and finally close.
   */
  private void onActionConnect(final BeaconRepresentation beaconRepresentation) {
    // Keeps the exact LiveData instance, so removeObserver detaches from the same object that was
    // observed.
    final LiveData<String> mLiveData = BeaconHelper.getBluetoothKey(this, false);
    mLiveData.observeForever(new Observer<String>() {

      @Override
      public void onChanged(String bluetoothKey) {
        mLiveData.removeObserver(this);
        if (bluetoothKey != null) {
          final BluetoothDevice bluetoothDevice = BluetoothAdapter
              .getDefaultAdapter()
              .getRemoteDevice(beaconRepresentation.beacon.getBluetoothAddress());
          if (bluetoothDevice != null) {
            Log.d(TAG, "Ready to establish connection with beacon.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
              mBluetoothGatt = bluetoothDevice.connectGatt(getService(), false,
                  new BluetoothGattCallback() {

                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                                        int newState) {
                      // Service discovery starts only on a successful connection; its result
                      // arrives in onServicesDiscovered.
                      if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        Log.d(TAG, "Connected to GATT Server");
                        Log.d(TAG, "Attempting to start service discovery: " +
                            gatt.discoverServices());
                      } else if (status == 257) {
                        showFailureNotification();
                      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Because startRangingBeacons checks for registered notifiers, this has no
                        // effect unless ranging had been stopped.
                        restartRangingBeacons();
                      }
                    }

                    // Runs whatever the write status, so every started write ends with the
                    // connection released.
                    @Override
                    public void onCharacteristicWrite(BluetoothGatt gatt,
                                                      BluetoothGattCharacteristic characteristic,
                                                      int status) {
                      Log.d(TAG, "BluetoothGatt disconnect and close.");

                      gatt.disconnect();
                      gatt.close();
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                      super.onServicesDiscovered(gatt, status);
                      Log.d(TAG, "Services discovered");

                      if (status == BluetoothGatt.GATT_SUCCESS) {
                        for (BluetoothGattService serviceBT : gatt.getServices()) {
                          if (BeaconHelper.SERVICE_UUID.equals(serviceBT.getUuid())) {
                            Log.d(TAG, "getting characteristic");

                            BluetoothGattCharacteristic characteristic =
                                serviceBT.getCharacteristic(
                                    BeaconHelper.WRITE_CHARACTERISTIC_UUID);

                            // The stored key is a hexadecimal string and is converted to raw bytes
                            // for the characteristic.
                            byte[] value = ConversionHelper.bytesFromHexadecimalString(bluetoothKey);

                            Log.d(TAG, "sending data to characteristic");

                            characteristic.setValue(value);
                            boolean writeStarted = gatt.writeCharacteristic(characteristic);
                            Log.d(TAG, "writing done characteristic");
                            // A started write leaves closing to onCharacteristicWrite. If the
                            // write failed to start, break falls through to the close below.
                            if (writeStarted) {
                              return;
                            }

                            break;
                          }
                        }
                      }
                      // Runs after discovery unless a write is pending, whose completion closes
                      // the handle, so each connect attempt ends with the GATT handle closed.
                      if (mBluetoothGatt != null) {
                        Log.d(TAG, "BluetoothGatt disconnect and close.");

                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                      }
                    }
                  });
              // Requested on the handle just returned by connectGatt, before any connection
              // callback has arrived.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
              }

              // Puts the status slot back to the default content; found-beacon notifications stay
              // as they are.
              showDefaultNotification();
            }
          }
        }
      }
    });
  }

  /**
   * Resumes ranging in the monitored region; mRegion is set once onBeaconServiceConnect has run.
   */
  private void restartRangingBeacons() {
    Log.d(TAG, "Reset found beacon and restart ranging.");

    startRangingBeacons(mRegion);
  }

  /**
   * Each sighted beacon that matches a record gets its own notification, posted or refreshed;
   * unmatched beacons are ignored.
   */
  private void onBeaconsFound(Collection<Beacon> beacons) {
    for (Beacon beacon : beacons) {
      BeaconRepresentation beaconRepresentation = getBeaconRepresentation(beacon);
      if (beaconRepresentation != null) {
        Log.d(TAG, "The beacon has been found in the params list and can be presented to the user.");

        showFoundBeaconNotification(beaconRepresentation);
      }
    }
  }

  private static Beacon getNearestBeacon(Collection<Beacon> beacons) {
    Iterator<Beacon> iterator = beacons.iterator();
    Beacon nearestBeacon = iterator.next();
    while (iterator.hasNext()) {
      Beacon nextBeacon = iterator.next();
      if (nextBeacon.getDistance() < nearestBeacon.getDistance()) {
        nearestBeacon = nextBeacon;
      }
    }
    return nearestBeacon;
  }

  /**
   * Matches a sighted beacon to a record. It reads the record list's current value synchronously,
   * requires equal MAC addresses, and then needs any identifier to match the record's identifier.
   * The first match wins.
   */
  private BeaconRepresentation getBeaconRepresentation(Beacon beacon) {
    String beaconMacAddress = beacon.getBluetoothAddress();
    if (TextUtils.isEmpty(beaconMacAddress)) {
      Log.d(TAG, "Missing beacon bluetooth mac address");
      return null;
    }
    final List<BeaconRepresentation> beaconRepresentations =
        (BeaconHelper.getBeaconRepresentations()).getValue();
    if (beaconRepresentations == null || beaconRepresentations.isEmpty()) {
      Log.d(TAG, "Missing beacon representations");
      return null;
    }

    List<Identifier> beaconIdentifiers = beacon.getIdentifiers();
    if (beaconIdentifiers == null || beaconIdentifiers.isEmpty()) {
      Log.d(TAG, "Missing beacon identifiers");
      return null;
    }

    for (BeaconRepresentation beaconRepresentation : beaconRepresentations) {
      if (TextUtils.equals(beaconRepresentation.mac, beaconMacAddress)) {
        for (Identifier identifier : beaconIdentifiers) {
          // Drops the first two characters of the identifier text and removes dots from the
          // record's identifier, comparing case-insensitively. For example, "0xAbCd12" becomes
          // "abcd12", and "ab.cd.12" also becomes "abcd12", so they match.
          if (TextUtils.equals(identifier.toString().substring(2).toLowerCase(),
              beaconRepresentation.identifier.replace(".", "").toLowerCase())) {
            // Stores the sighting on the shared record object; onActionConnect later reads the
            // beacon's address from it.
            beaconRepresentation.beacon = beacon;
            return beaconRepresentation;
          }
        }
      }
    }

    return null;
  }

  /**
   * Receives the retry PendingIntent from the system and hands it to the running service as a
   * local broadcast. If no service instance is registered, nothing handles it.
   */
  public static class RetryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d(TAG, "onReceive: " + "Retry intent.");

      LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_RETRY));
    }
  }

  /**
   * Re-sends ACTION_DELETE locally, where the service's delete receiver resumes ranging.
   */
  public static class DeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d(TAG, "onReceive: " + "deletePendingIntent");

      LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_DELETE));
    }
  }

  /**
   * Copies the serialized record from the notification action into a local ACTION_CONNECT
   * broadcast for the running service.
   */
  public static class ActionConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d(TAG, "onReceive: " + "actionConnectReceiver");

      final Intent localIntent = new Intent(ACTION_CONNECT);
      localIntent.putExtra("beacon_representation",
          intent.getSerializableExtra("beacon_representation"));

      LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }
  }

  /**
   * Unregisters the three local receivers, then tears down monitoring, ranging and the binding.
   * Notifications are cancelled only if the manager had been created.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy");

    LocalBroadcastManager.getInstance(this).unregisterReceiver(mConnectReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mDeleteReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mRetryReceiver);

    if (mBeaconManager != null) {
      mBeaconManager.removeMonitorNotifier(mMonitorNotifier);
      try {
        mBeaconManager.stopMonitoringBeaconsInRegion(mRegion);
        mBeaconManager.stopRangingBeaconsInRegion(mRegion);
        mBeaconManager.unbind(this);
        mBeaconManager.removeRangeNotifier(mRangeNotifier);
      } catch (RemoteException e) {
        e.printStackTrace();
      }

      // Cleared so later callbacks that check mBeaconManager for null see that teardown has
      // happened.
      mBeaconManager = null;

      Log.d(TAG, "onBeaconUnbound");
      mNotificationManager.cancelAll();
    }
  }

  /**
   * Returns the service instance from inside anonymous classes, where this would mean the inner
   * object.
   */
  private BeaconServiceOld getService() {
    return this;
  }

}
