package net.zalbeto.android.siam.view.beacon;

import static net.zalbeto.android.siam.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import br.ind.siam.utils.ByteUtils;
import br.ind.siam.utils.DateUtils;
import br.ind.siam.utils.EncryptAccessKeyUtils;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.SiamApplication;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.arch.ParamsRepository;
import net.zalbeto.android.siam.arch.SecretRepository;
import net.zalbeto.android.siam.model.BeaconRepresentation;
import net.zalbeto.android.siam.object.SecretObject;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

/**
 * The beacon door opening: the application's region monitoring starts BeaconService, which loads
 * the beacon list and secrets from the stand-in server, offers "Abrir" for a ranged beacon of the
 * list and writes the key to the door over GATT; Robolectric's Bluetooth shadows are the radio, and
 * the test drives the GATT callbacks as the door would.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    private final SiamApplication app = (SiamApplication) StandInServer.context();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final BeaconManager beaconManager = BeaconManager.getInstanceForApplication(app);
    private final JsonObject data;

    public BeaconServiceTest() throws Exception {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/siam-server.json")), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("api");
    }

    /** A phone with Bluetooth LE, with the permissions granted or not and Bluetooth and GPS on or off. */
    private void phone(boolean permissions, boolean bluetooth, boolean gps) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        if (permissions) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    /**
     * The application starts (Robolectric created it before the phone had Bluetooth LE, so its start
     * runs again) and its RegionBootstrap monitors the beacons' region; the library reports the
     * region entered to it, and the service it starts is created and started.
     */
    private ServiceController<BeaconService> enterRegion() {
        app.onCreate();
        ShadowLooper.idleMainLooper();
        Region region = null;
        for (Region monitored : beaconManager.getMonitoredRegions()) {
            if (monitored.getUniqueId().equals(BeaconHelper.REGION_UUID)) region = monitored;
        }
        assertNotNull(region);
        for (MonitorNotifier notifier : beaconManager.getMonitoringNotifiers()) {
            if (notifier == app) notifier.didEnterRegion(region);
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, BeaconService.class), started.getComponent());
        return Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1);
    }

    /** Once the list and secrets are loaded the service ranges; the first beacon of the list comes near. */
    private BeaconRepresentation rangeDoor() {
        await(() -> !beaconManager.getRangingNotifiers().isEmpty() && !beaconManager.getRangedRegions().isEmpty());
        BeaconRepresentation door = BeaconHelper.getBeaconRepresentations().getValue().get(0);
        Beacon beacon = new Beacon.Builder()
                .setBluetoothAddress(door.mac)
                .setIdentifiers(Arrays.asList(Identifier.parse("0xf38515fd7183b5b2107e"), Identifier.parse("0x" + door.identifier.replace(".", ""))))
                .build();
        Region region = beaconManager.getRangedRegions().iterator().next();
        for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), region);
        return door;
    }

    private Notification notification(BeaconRepresentation door) {
        return shadowOf(notifications).getNotification(door.mac.hashCode());
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The GATT connections the service opened to the door, once there are at least that many. */
    private static List<BluetoothGatt> gatts(BeaconRepresentation door, int count) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(door.mac);
        await(() -> shadowOf(device).getBluetoothGatts().size() >= count);
        return shadowOf(device).getBluetoothGatts();
    }

    /** The key br.ind.siam computes for user 7 from the stand-in's secrets at a time in seconds. */
    private byte[] keyAt(long time) {
        byte[] user = ByteUtils.hexStringToBytes(data.getAsJsonObject("user_secrets").get("7").getAsString());
        byte[] installation = ByteUtils.hexStringToBytes(data.get("installation_secret").getAsString());
        return ByteUtils.hexStringToBytes(EncryptAccessKeyUtils.encode(ByteUtils.hexStringToBytes("4201"),
                ByteUtils.hexStringToBytes("4200000007"), user, installation, time, 60));
    }

    /** The door behind a connection: its service, where the key is written and the answer indicated; returns the answer. */
    private static BluetoothGattCharacteristic door(ShadowBluetoothGatt radio) {
        BluetoothGattService doorService = new BluetoothGattService(BeaconHelper.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic answer = new BluetoothGattCharacteristic(BeaconHelper.NOTIFICATION_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        answer.addDescriptor(new BluetoothGattDescriptor(BeaconHelper.NOTIFICATION_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        doorService.addCharacteristic(answer);
        doorService.addCharacteristic(new BluetoothGattCharacteristic(BeaconHelper.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        radio.addDiscoverableService(doorService);
        radio.allowCharacteristicNotification(answer);
        return answer;
    }

    @Test
    public void nearDoorOpensWithTheKey() throws Exception {
        standIn.login();
        phone(true, true, true);
        ServiceController<BeaconService> controller = enterRegion();
        BeaconService service = controller.get();
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.beacon_service_notification_channel_id)));
        assertEquals("Serviço de abertura de portas ativado.",
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        BeaconRepresentation door = rangeDoor();
        Notification prompt = notification(door);
        assertEquals("Portão social", prompt.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Deseja abrir esta porta?", text(prompt));
        assertEquals("Abrir", prompt.actions[0].title.toString());

        // "Abrir": the service stops ranging and connects to the door's address
        long before = DateUtils.currentTimeSeconds();
        prompt.actions[0].actionIntent.send();
        BluetoothGatt gatt = gatts(door, 1).get(0);
        assertEquals("Abrindo a porta…", text(notification(door)));
        assertTrue(beaconManager.getRangedRegions().isEmpty());

        // the door: connected, its service found, indications on, the key written
        ShadowBluetoothGatt radio = shadowOf(gatt);
        BluetoothGattCharacteristic answer = door(radio);
        radio.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        byte[] written = radio.getLatestWrittenBytes();
        assertTrue(Arrays.equals(keyAt(before), written) || Arrays.equals(keyAt(DateUtils.currentTimeSeconds()), written));

        // the door indicates 1: access granted; the result clears after 5 s and ranging goes on
        answer.setValue(new byte[]{1});
        radio.getGattCallback().onCharacteristicChanged(gatt, answer);
        assertTrue(radio.isClosed());
        ShadowLooper.idleMainLooper();
        assertEquals("Acesso liberado.", text(notification(door)));
        assertFalse(beaconManager.getRangedRegions().isEmpty());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(notification(door));

        // Bluetooth switched off: the service's check stops it
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        await(() -> shadowOf(service).isStoppedBySelf());

        // logout stops it: its notifications go, and the old "Abrir" reaches nothing
        app.stopService(new Intent(app, BeaconService.class));
        assertEquals(new ComponentName(app, BeaconService.class), shadowOf(app).getNextStoppedService().getComponent());
        controller.destroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(beaconManager.isBound(service));
        prompt.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aDoorThatNeverAnswersTheKeyIsReportedAndRangingGoesOn() throws PendingIntent.CanceledException {
        standIn.login();
        phone(true, true, true);
        ServiceController<BeaconService> controller = enterRegion();
        BeaconRepresentation door = rangeDoor();
        notification(door).actions[0].actionIntent.send();
        BluetoothGatt gatt = gatts(door, 1).get(0);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        door(radio);
        radio.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertNotNull(radio.getLatestWrittenBytes());

        // the key is written, and no indication follows
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(radio.isClosed());
        assertEquals("A porta não respondeu.", text(notification(door)));
        assertFalse(beaconManager.getRangedRegions().isEmpty());
        controller.destroy();
    }

    @Test
    public void doorWhoseServicesCannotBeDiscoveredIsRetriedThenReported() throws PendingIntent.CanceledException {
        standIn.login();
        phone(true, true, true);
        ServiceController<BeaconService> controller = enterRegion();
        BeaconRepresentation door = rangeDoor();
        notification(door).actions[0].actionIntent.send();

        // six connections (the first and five retries) whose service discovery does not start
        for (int attempt = 1; attempt <= 6; attempt++) {
            BluetoothGatt gatt = gatts(door, attempt).get(attempt - 1);
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        }
        assertEquals("Não foi possível conectar à porta.", text(notification(door)));
        for (BluetoothGatt gatt : gatts(door, 6)) assertTrue(shadowOf(gatt).isClosed());
        assertEquals(6, gatts(door, 6).size());
        assertFalse(beaconManager.getRangedRegions().isEmpty());

        // stopped, the service leaves no Bluetooth and GPS check running
        controller.destroy();
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().equals("SSTIMER_CHECK")));
    }

    @Test
    public void staysOffWithoutPermissionBluetoothOrGps() {
        standIn.login();
        boolean[][] phones = {{false, true, true}, {true, false, true}, {true, true, false}};
        for (boolean[] phone : phones) {
            phone(phone[0], phone[1], phone[2]);
            ServiceController<BeaconService> controller = enterRegion();
            assertTrue(shadowOf(controller.get()).isStoppedBySelf());
            controller.destroy();
        }
    }

    /** The service started on entering the region stops by itself, unbound. */
    private void stopsItself() {
        ServiceController<BeaconService> controller = enterRegion();
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(beaconManager.isBound(controller.get()));
        controller.destroy();
    }

    @Test
    public void stopsWithoutKeyOrBeaconList() {
        phone(true, true, true);
        // nobody logged in: no key
        stopsItself();

        // logged in, the server out of reach and nothing stored: no secrets, so no key
        standIn.login();
        standIn.server.stop();
        stopsItself();

        // the secrets stored, the beacon list as logout leaves it (empty)
        SecretObject secrets = new SecretObject();
        secrets.instalationSecret = data.get("installation_secret").getAsString();
        secrets.userSecret = data.getAsJsonObject("user_secrets").get("7").getAsString();
        SecretRepository.save(app, secrets);
        ParamsRepository.save(app, new ArrayList<>());
        stopsItself();
    }
}
