/*
 * Checks the ambiences tab against the StandInServer rule. The first test logs in, opens the tab
 * and reads its rows through the Rows helpers. It then stars an ambience and expects it to jump to
 * the top, be saved in the "favourite_list" preferences and keep that place after a refresh, and
 * expects a row tap to start AmbienceActivity with that row's position. The second test stops the
 * server before opening the tab and expects the empty text instead of the progress bar.
 */
package net.zalbeto.android.siam.view.ambiences;

import static net.zalbeto.android.siam.Screens.open;
import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.names;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The ENVIROMENT tab: the ambiences, favourites first. */
@RunWith(RobolectricTestRunner.class)
public class AmbienceListFragmentTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    @Test
    public void listsAmbiencesFavouritesFirstAndOpensOne() {
        standIn.login();
        AppCompatActivity activity = open(MenuInfo.Const.ENVIROMENT);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // awaitNames polls until the adapter holds at least one item, since the list fills after
        // the tab is open; no ambience is starred yet.
        assertEquals(Arrays.asList("Cozinha", "Garagem", "Sala"), awaitNames(list));

        Screens.tap(row(list, "Sala").findViewById(R.id.favourite));
        // Read with names and no wait, so the reorder must already show once the tap returns.
        assertEquals(Arrays.asList("Sala", "Cozinha", "Garagem"), names(list));
        assertTrue(row(list, "Sala").findViewById(R.id.favourite).isActivated());
        // The star is stored under the ambience's name as the key, with true as the value.
        assertTrue(context().getSharedPreferences("favourite_list", Context.MODE_PRIVATE).getBoolean("Sala", false));

        // pulling to refresh loads again, the starred ambience still first
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private "mListener"
        // field and called directly, which runs the refresh without simulating a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(Arrays.asList("Sala", "Cozinha", "Garagem"), awaitNames(list));

        Screens.tap(row(list, "Garagem"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AmbienceActivity.class.getName(), started.getComponent().getClassName());
        // Garagem is third in the shown order Sala, Cozinha, Garagem, so its position is 2; a
        // missing extra would give the default -1 and fail.
        assertEquals(2, started.getIntExtra(AmbienceFragment.KEY_POSITION, -1));
    }

    @Test
    public void anUnreachableServerShowsTheErrorText() throws Exception {
        standIn.login();
        // Stopped after login but before the tab opens, so the tab's first load is the one that
        // fails.
        standIn.server.stop();
        AppCompatActivity activity = open(MenuInfo.Const.ENVIROMENT);
        View empty = activity.findViewById(R.id.text_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
