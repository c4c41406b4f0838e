/*
 * Tests the main screen after a logged-in start. Before each test it logs in with the rule, builds
 * SIAMActivity and keeps its tab bar. The helpers read the bar titles in order, select a tab and
 * return the fragment in R.id.content, and resolve the class of the activity last started.
 * Robolectric does not launch started activities or pass their results back. So the tests build
 * those activities from the recorded intents and hand results back themselves.
 */
package net.zalbeto.android.siam.view;

import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.io.LoginIO;
import net.zalbeto.android.siam.view.ambiences.AmbienceListFragment;
import net.zalbeto.android.siam.view.beacon.BeaconService;
import net.zalbeto.android.siam.view.gateway.GatewayListFragment;
import net.zalbeto.android.siam.view.invites.InviteFragmentList;
import net.zalbeto.android.siam.view.invites.InvitesSession;
import net.zalbeto.android.siam.view.irremote.AirConditionerFragment;
import net.zalbeto.android.siam.view.irremote.RemoteControlActivity;
import net.zalbeto.android.siam.view.login.LoginActivity;
import net.zalbeto.android.siam.view.menu.MenuEditActivity;
import net.zalbeto.android.siam.view.more.GenericActivity;
import net.zalbeto.android.siam.view.more.MoreFragment;
import net.zalbeto.android.siam.view.panic.PanicActivity;
import net.zalbeto.android.siam.view.programs.ProgramListFragment;
import net.zalbeto.android.siam.view.search.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;

/** The main screen after login: its bar, its toolbar, More, the menu editor and logout. */
@RunWith(RobolectricTestRunner.class)
public class SIAMActivityTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /**
     * Both are set in logIn() before each test.
     */
    private SIAMActivity activity;
    private TabLayout tabs;

    @Before
    public void logIn() {
        // The login must happen before the activity is built, so the screen starts with a user and
        // connection.
        InvitesSession.login(standIn);
        activity = Robolectric.buildActivity(SIAMActivity.class).setup().get();
        tabs = activity.findViewById(R.id.tabs);
    }

    private List<String> bar() {
        List<String> titles = new ArrayList<>();
        // Titles in tab order; the indexes used by select() follow this order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private Fragment select(int tab) {
        tabs.getTabAt(tab).select();
        // Idling the main looper lets the fragment transaction started by the selection take
        // effect before the lookup.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Reads the intent the activity last started and loads its target class; an unknown class
     * fails the test.
     */
    private Class<?> started(Activity from) {
        Intent intent = Screens.started(from);
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachEntryOfTheBarShowsItsAreaAndTheToolbarOpensSearchAndPanic() {
        // Five entries; select(0) to select(4) below follow this order.
        assertEquals(Arrays.asList("Ambientes", "Programas", "Portarias", "Convites", "Mais"), bar());
        assertTrue(select(0) instanceof AmbienceListFragment);
        assertTrue(select(1) instanceof ProgramListFragment);
        assertTrue(select(2) instanceof GatewayListFragment);
        assertTrue(select(3) instanceof InviteFragmentList);
        assertTrue(select(4) instanceof MoreFragment);
        // The toolbar title follows the last selected entry, here More.
        assertEquals("Mais", activity.getSupportActionBar().getTitle().toString());

        // The search and panic items only record a started intent, which started() then reads.
        shadowOf(activity).clickMenuItem(R.id.search);
        assertEquals(SearchActivity.class, started(activity));
        shadowOf(activity).clickMenuItem(R.id.panic);
        assertEquals(PanicActivity.class, started(activity));
    }

    @Test
    public void moreOpensTheOtherEntriesAndTheBarFollowsTheMenuEditor() {
        // The More list belongs to the fifth entry, index 4.
        RecyclerView more = select(4).requireView().findViewById(R.id.recycler_view_more);
        assertEquals(Arrays.asList("Reservas", "Chaves", "Controles", "Notifica\u00e7\u00f5es", "Painel"), Screens.texts(more));

        // a remote control opened from More replaces the list with its own screen
        Screens.tap(more.getChildAt(2));
        // Row 2 is "Controles" in the list above, and it opens GenericActivity.
        Intent generic = Screens.started(activity);
        assertEquals(GenericActivity.class.getName(), generic.getComponent().getClassName());
        // The recorded intent is built into an activity by hand, then the test waits until its
        // list has rows.
        GenericActivity control = Robolectric.buildActivity(GenericActivity.class, generic).setup().get();
        StandInServer.await(() -> ((RecyclerView) control.findViewById(R.id.recycler_view)).getChildCount() > 0);
        assertTrue(Screens.shown(control) instanceof RemoteControlActivity.RemoteControlListFragment);
        // Tapping the first control replaces the list with that control's own screen.
        Screens.tap(((RecyclerView) control.findViewById(R.id.recycler_view)).getChildAt(0));
        assertTrue(Screens.shown(control) instanceof AirConditionerFragment);

        // "Chaves" dragged onto the bar's "Programas"
        shadowOf(activity).clickMenuItem(R.id.edi_menu);
        // The editor is built from the intent that the menu item started; the same intent is
        // reused at the end for the result.
        Intent edit = Screens.started(activity);
        MenuEditActivity editor = Robolectric.buildActivity(MenuEditActivity.class, edit).setup().get();
        // The editor's "Chaves" item is found by the id R.string.key.
        View keys = editor.findViewById(R.string.key);
        // The clip carries the dragged view's id as its label and the view's tag as its text, both
        // taken from the "Chaves" view.
        ClipData clip = new ClipData(String.valueOf(keys.getId()), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item(keys.getTag().toString()));
        // Slot 1 of the editor's fake bar, the place that shows "Programas" in the bar.
        View slot = ((ViewGroup) editor.findViewById(R.id.toolbarfake)).getChildAt(1);
        editor.onDrag(slot, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipDescription(clip.getDescription()).setClipData(clip).build()); // the drop, as the framework hands it to the bar's slot
        Screens.tap(editor.findViewById(R.id.menu_ready));
        // Tapping "ready" ends the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The result is delivered to the main screen by hand, and the looper is idled so the bar
        // can rebuild.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // Only slot 1 changed; the other four entries keep their places.
        assertEquals(Arrays.asList("Ambientes", "Chaves", "Portarias", "Convites", "Mais"), bar());
    }

    @Test
    public void logoutGoesBackToTheLoginScreen() {
        select(4);

        shadowOf(activity).clickMenuItem(R.id.logout);

        // Logout starts the login screen, finishes the main one, clears the saved login and stops
        // BeaconService.
        assertEquals(LoginActivity.class, started(activity));
        assertTrue(activity.isFinishing());
        assertNull(LoginIO.getLogin(context()));
        assertEquals(BeaconService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
