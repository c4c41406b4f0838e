/*
 * Shows one Notification on its own screen. start packs the notification into the intent, and
 * onCreate sets up the toolbar, reads the notification back under the same key and fills the
 * title, date and description views. The up arrow finishes the activity.
 */
package net.zalbeto.android.siam.view.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Notification;
import net.zalbeto.android.siam.util.FormatHelper;

/**
 * One notification opened from the list: its title, date and description.
 */
public class NotificationActivity extends AppCompatActivity {

    public static void start(Context context, Notification notification) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // The extra key is the class name. It must match the key read in onCreate.
        intent.putExtra(Notification.class.getName(), notification);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.notifications);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the Serializable extra written by start. When the activity is opened without it,
        // only the toolbar is set up and the text views keep their layout contents.
        Notification notification = (Notification) getIntent().getSerializableExtra(Notification.class.getName());
        if (notification == null)
            return;
        ((TextView) findViewById(R.id.text_title)).setText(notification.title);
        ((TextView) findViewById(R.id.text_datetime)).setText(FormatHelper.parseAndFormatDateTime(notification.datetime));
        ((TextView) findViewById(R.id.text_description)).setText(notification.description);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same up handling as the other screens: finish, then let the superclass see the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
