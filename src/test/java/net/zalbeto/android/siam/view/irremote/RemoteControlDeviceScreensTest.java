package net.zalbeto.android.siam.view.irremote;

import static net.zalbeto.android.siam.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.ind.siam.dto.v1_0_0.ComandoPojo;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.view.more.GenericActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Each device's remote screen sends its buttons to the device through the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RemoteControlDeviceScreensTest {

    /** The TV's "info" key gets a name no screen looks up. */
    @Rule
    public final StandInServer standIn = new StandInServer(data -> data.replace("{\"id\": 907, \"nome\": \"info\"}", "{\"id\": 907, \"nome\": \"guia\"}"));

    private RemoteControlActivity activity;

    @Before
    public void setUp() {
        RemoteControlRepository.REMOTE_CONTROL_DEVICES = null;
        standIn.login();
        activity = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
    }

    /** Taps the list's row and returns the device screen it opened. */
    private View open(int row) {
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 9;
        });
        Screens.tap(((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(row));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
    }

    /** Taps a view of the screen, or with menu set the toolbar's item, and waits until the wait dialog closed. */
    private void press(View screen, int id, boolean menu) {
        if (menu) {
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        } else {
            Screens.tap(screen.findViewById(id));
        }
        await(() -> Screens.dialog() == null);
    }

    private void assertSent(int device, int button) {
        List<ComandoPojo> sent = standIn.server.getExecutedCommands();
        ComandoPojo last = sent.get(sent.size() - 1);
        assertEquals(Integer.valueOf(347), last.getAcao().getId());
        assertEquals(Integer.valueOf(device), last.getDispositivo().getId());
        assertEquals(Integer.valueOf(button), last.getOperacao().getBotoes().get(0).getId());
    }

    @Test
    public void eachScreenSendsItsButtonsToItsDevice() {
        int[][] presses = {
                // row, view or toolbar item, 1 = toolbar item, device, button
                {0, R.id.temp_up, 0, 55, 123},          // air conditioner: 22 -> "23"
                {0, R.id.power, 1, 55, 122},            // off is the local state: power sends "22"
                {1, R.id.second_up, 0, 56, 204},        // curtain 2 up: "aumentar2"
                {2, R.id.stop, 0, 57, 302},             // air curtain
                {2, R.id.power, 1, 57, 300},
                {3, R.id.mode, 0, 58, 408},             // decoder
                {3, R.id.mute, 1, 58, 401},
                {4, R.id.bright_up, 0, 59, 502},        // lamp
                {5, R.id.play, 0, 60, 606},             // mini system
                {5, R.id.mute, 1, 60, 601},
                {6, R.id.sleep, 0, 61, 701},            // shutter
                {7, R.id.network, 0, 62, 806},          // projector
                {7, R.id.mute, 1, 62, 801},
                {8, R.id.channel, 0, 63, 920},          // TV: the channel key sends "zero"
                {8, R.id.mute, 1, 63, 901},
        };
        View screen = null;
        int open = -1;
        for (int[] p : presses) {
            if (p[0] != open) {
                if (open >= 0) activity.getSupportFragmentManager().popBackStackImmediate();
                screen = open(open = p[0]);
            }
            press(screen, p[1], p[2] == 1);
            assertSent(p[3], p[4]);
        }
        assertEquals(presses.length, standIn.server.getExecutedCommands().size());
    }

    @Test
    public void inMoreADeviceScreenTakesThePlaceOfTheListAndBackOrARotationBringsTheListBack() {
        ActivityController<GenericActivity> host = Robolectric.buildActivity(GenericActivity.class,
                new Intent(StandInServer.context(), GenericActivity.class).putExtra("GENERIC", MenuInfo.Const.CONTROL)).setup();
        GenericActivity more = host.get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 9);
        Screens.tap(list.getChildAt(0));
        assertFalse(list.isShown());
        assertEquals("AR CONDICIONADO", more.getSupportActionBar().getTitle());

        more.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Controles remotos", more.getSupportActionBar().getTitle());
        assertTrue(more.findViewById(R.id.recycler_view).isShown());

        // the TV's screen, re-created on a rotation, holds no device
        RecyclerView back = more.findViewById(R.id.recycler_view);
        await(() -> back.getChildCount() == 9);
        Screens.tap(back.getChildAt(8));
        GenericActivity rotated = host.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Controles remotos", rotated.getSupportActionBar().getTitle());
        assertTrue(rotated.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void theLampsColourOneSendsCor1() {
        press(open(4), R.id.color_1, false);
        assertSent(59, 522);
    }

    @Test
    public void theAirConditionerShowsItsTemperatureStopsAtTheMinimumAndSendsAMode() {
        View screen = open(0);
        assertEquals("AR CONDICIONADO", activity.getSupportActionBar().getTitle());
        assertEquals("Ar da sala", activity.getSupportActionBar().getSubtitle());
        TextView temperature = screen.findViewById(R.id.text_temp);
        for (int i = 0; i < 6; i++) press(screen, R.id.temp_down, false);
        assertEquals("16°C", temperature.getText().toString());
        assertSent(55, 116);

        press(screen, R.id.temp_down, false);
        assertEquals("Temperatura mínima atingida.", ShadowToast.getTextOfLatestToast());
        assertEquals(6, standIn.server.getExecutedCommands().size());

        Screens.tap(screen.findViewById(R.id.mode));
        PopupMenu modes = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Ventilar", modes.getMenu().getItem(1).getTitle());
        shadowOf(modes).getOnMenuItemClickListener().onMenuItemClick(modes.getMenu().getItem(1));
        await(() -> Screens.dialog() == null);
        assertSent(55, 130);
        assertEquals(Integer.valueOf(3), standIn.server.getExecutedCommands().get(6).getOperacao().getModo().getId());
    }

    @Test
    public void anUnknownButtonOrAnUnreachableServerShowsAMessage() {
        View screen = open(8);
        press(screen, R.id.info, false);
        assertEquals("Ação inexistente.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, standIn.server.getExecutedCommands().size());

        standIn.server.stop();
        press(screen, R.id.menu, false);
        assertEquals("Erro HTTP - conexão negada.", ShadowToast.getTextOfLatestToast());
    }
}
