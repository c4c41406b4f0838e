/*
 * Tests the notification list opened from the NOTIFICATIONS entry. The first test pages through
 * the list and opens one notification; the second checks the texts shown for an empty list and for
 * a stopped server. open keeps the host activity in host, and rows counts adapter items, which
 * includes rows not laid out on screen.
 */
package net.zalbeto.android.siam.view.notifications;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.junit.runners.model.Statement;
import org.robolectric.shadows.ShadowLooper;

/** The notifications (NOTIFICATIONS entry), hosted by a plain activity as the main screen hosts them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListFragmentTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    private AppCompatActivity host;

    private RecyclerView open() {
        host = Screens.open(MenuInfo.Const.NOTIFICATIONS);
        return host.findViewById(R.id.recycler_view);
    }

    private static int rows(RecyclerView list) {
        // With no adapter yet the count is 0, so waits can poll before the list loads.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void seesTheNotificationsPageByPageAndOpensOne() throws Exception {
        standIn.login();
        RecyclerView list = open();
        await(() -> rows(list) == 10);
        // The server's time carries a -0300 offset and is shown in the default time zone, so the
        // expected text is formatted the same way; 09:00 at -0300 shows as 12:00 in UTC.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse("2024-05-12T09:00:00.000-0300"));
        assertEquals(Arrays.asList("Manutenção do elevador", date), Screens.texts(list.getChildAt(0)));

        Screens.tap(list.getChildAt(0));
        // The tap starts NotificationActivity by intent, and the test builds the activity from
        // that intent to read the detail screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Notificações", "Manutenção do elevador", date, "O elevador social estará em manutenção amanhã das 8h às 12h."),
                Screens.texts(activity.findViewById(android.R.id.content)));

        // reaching the last row asks for page 2 (2 more); its last row asks for page 3, which is empty
        list.scrollToPosition(9);
        await(() -> rows(list) == 12);
        list.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        // The last laid-out row is the twelfth, and the empty third page adds no rows.
        assertEquals("Cadastro", Screens.texts(list.getChildAt(list.getChildCount() - 1)).get(0));
        assertEquals(12, rows(list));
    }

    @Test
    public void anEmptyListOrAnUnreachableServerSaySo() throws Throwable {
        // This second server's data sets page_size to 0. Its rule is applied by hand, by wrapping
        // the body in a Statement and evaluating it the way JUnit does for a @Rule, which is why
        // the test throws Throwable.
        StandInServer noNotifications = new StandInServer(data -> data.replace("\"page_size\": 10", "\"page_size\": 0"));
        noNotifications.apply(new Statement() {
            @Override
            public void evaluate() {
                noNotifications.login();
                open();
                await(() -> host.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
                assertEquals(Arrays.asList("N\u00e3o h\u00e1 notifica\u00e7\u00f5es."), Screens.texts(host.findViewById(R.id.fragment_content_generic)));

                // Stopping this test's own server and reopening the list brings the default error
                // text instead.
                noNotifications.server.stop();
                open();
                await(() -> host.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
                assertEquals(Arrays.asList(host.getString(R.string.error_default)), Screens.texts(host.findViewById(R.id.fragment_content_generic)));
            }
        }, Description.EMPTY).evaluate();
    }
}
