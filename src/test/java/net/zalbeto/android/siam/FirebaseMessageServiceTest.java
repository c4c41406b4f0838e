/*
 * Checks, under Robolectric, that FirebaseMessageService turns a push message into a notification
 * and a local broadcast. message builds a RemoteMessage from a Bundle, and the test calls
 * onMessageReceived directly. Results are read through the NotificationManager shadow and through
 * a LocalBroadcastManager receiver registered for GOT_NOTIFICATION_ACTION. Broadcasts are
 * delivered on the main looper, so each count is checked only after idling it.
 */
package net.zalbeto.android.siam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.view.login.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push message, handed to the service as Firebase hands it. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {

    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        // A null title or body leaves its key out entirely, which is how the test builds messages
        // that lack either field.
        if (title != null) data.putString("gcm.n.title", title);
        if (body != null) data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageIsShownAsANotificationThatOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = new ArrayList<>();
        // Registered before the service is set up, so every broadcast it sends lands in the list.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(FirebaseMessageService.GOT_NOTIFICATION_ACTION));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);

        service.onMessageReceived(message("Encomenda", "H\u00e1 uma encomenda na portaria."));

        // The message is expected as notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Encomenda", shadowOf(notification).getContentTitle());
        assertEquals("H\u00e1 uma encomenda na portaria.", shadowOf(notification).getContentText());
        // The content intent is a PendingIntent, and its saved intent shows that a tap opens
        // SplashScreenActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        assertEquals(1, broadcasts.size());

        // a message without text shows nothing but is still announced; one without a title takes the app's name
        manager.cancelAll();
        // A message with no body posts no notification but still broadcasts.
        service.onMessageReceived(message("Vazia", null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        service.onMessageReceived(message(null, "Sem t\u00edtulo"));
        // With no title, the app's name SIAM takes its place.
        assertEquals("SIAM", shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
        ShadowLooper.idleMainLooper();
        // Three broadcasts, one per message, the body-less one included.
        assertEquals(3, broadcasts.size());
    }
}
