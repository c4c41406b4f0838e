/*
 * Handles incoming Firebase push messages that carry a notification part; messages without one are
 * ignored. When the body is non-empty it shows a system notification. For every such message it
 * also sends the local GOT_NOTIFICATION_ACTION broadcast, so in-app receivers can react. Tapping
 * the notification restarts the app at SplashScreenActivity in a fresh task. The builder depends
 * on the SDK level: Android 7.0 and later get maximum priority and all defaults, and older
 * versions get an orange accent, lights and vibration. Both post under id 0, so each new
 * notification replaces the previous one.
 */
package net.zalbeto.android.siam;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import net.zalbeto.android.siam.view.login.SplashScreenActivity;

public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * Action of the local broadcast; receivers register for it through LocalBroadcastManager.
     */
    public static final String GOT_NOTIFICATION_ACTION = "GOT_NOTIFICATION_ACTION";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message goes through sendNotification; only getNotification() decides whether
        // anything happens.
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            String messageBody = remoteMessage.getNotification().getBody();
            remoteMessage.getMessageType();

            // A null or empty body shows nothing in the status bar, but the broadcast below is
            // still sent.
            if (messageBody != null && !messageBody.isEmpty()) {
                setNotification(remoteMessage);
            }

            // The broadcast carries no extras; receivers only learn that a notification arrived.
            Intent notificationIntent = new Intent(GOT_NOTIFICATION_ACTION);

            LocalBroadcastManager.getInstance(this).sendBroadcast(notificationIntent);
        }
    }

    private void setNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the tap always
        // starts the app over from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses the same
        // PendingIntent and overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The title falls back to the app name when the push has no title.
        String messageTitle = getString(R.string.app_name);
        if (remoteMessage.getNotification().getTitle() != null) {
            messageTitle = remoteMessage.getNotification().getTitle();
        }

        // Build.VERSION_CODES.N is API 24; the two builders below differ only in styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setNotificationVersion7More(remoteMessage, pendingIntent, messageTitle);
        } else {
            setNotificationVersion6less(remoteMessage, pendingIntent, messageTitle);
        }
    }

    private void setNotificationVersion7More(RemoteMessage remoteMessage, PendingIntent pendingIntent, String title) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On versions before O, priority and defaults decide how intrusive the notification is.
        // From O on, the channel importance set below decides instead.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.icon_siam_mobile_logo)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setStyle(bigTextStyle)
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // From Android O (API 26) a notification must belong to a channel. Creating a channel
            // whose id already exists keeps the existing one, so doing it on every message is
            // allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // 0 define que deve aparecer apenas uma notificacao, dado que e sequencial.
            notificationManager.notify(0 /* ID of notification */, notificationCompatBuilder.build());
        }
    }

    /**
     * Pre-Nougat styling: the body goes into the expanded big-text view, plus the orange color,
     * lights blinking 1000 ms on and 1000 ms off, a vibration pattern, and default sound only.
     */
    private void setNotificationVersion6less(RemoteMessage remoteMessage, PendingIntent pendingIntent, String title) {

        String channelId = getString(R.string.default_notification_channel_id);
        // The channel id is ignored by the platform before O; it is passed because this builder
        // constructor requires it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.icon_siam_mobile_logo)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getNotification().getBody()))
                .setContentTitle(title)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.background_orange))
                .setLights(ContextCompat.getColor(getApplicationContext(), R.color.background_orange), 1000, 1000)
                .setVibrate(new long[]{800, 800, 800, 800})
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // 0 define que deve aparecer apenas uma notificacao, dado que e sequencial.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

}
