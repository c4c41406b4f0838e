/*
 * Robolectric tests for the PROGRAM tab and for ProgramActivity. The list must show the three
 * active programs. Tapping one starts ProgramActivity with the row's position as an extra, and
 * that activity shows the program's steps. Running it reports the outcome in a toast and changes
 * device states on the server. A program naming an unknown device runs in part, and a stopped
 * server leaves the repository empty and the title blank.
 */
package net.zalbeto.android.siam.view.programs;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.livedata.AppRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The PROGRAM tab and running a program. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /**
     * Builds the activity from the given intent and waits until the step list has names, so
     * callers read a loaded screen.
     */
    private ProgramActivity open(Intent intent) {
        ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        awaitNames(activity.findViewById(R.id.recycler_view));
        return activity;
    }

    private String run(ProgramActivity activity) {
        // Clearing toasts first guarantees that the toast read afterwards comes from this tap and
        // not from an earlier load.
        ShadowToast.reset();
        Screens.tap(activity.findViewById(R.id.button));
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheActiveProgramsAndRunsOne() {
        standIn.login();
        AppCompatActivity tab = Screens.open(MenuInfo.Const.PROGRAM);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The names must appear exactly in this order, which the positions below rely on.
        assertEquals(Arrays.asList("Boa noite", "Chegando em casa", "Festa"), awaitNames(list));
        Screens.tap(row(list, "Chegando em casa"));
        Intent started = shadowOf(tab).getNextStartedActivity();
        // The tab passes the program's index in the list, not the program itself: "Chegando em
        // casa" is the second row, so position 1.
        assertEquals(1, started.getIntExtra(ProgramActivity.EXTRA_POSITION, -1));

        ProgramActivity program = open(started);
        assertEquals("Chegando em casa", ((TextView) program.findViewById(R.id.title_program)).getText().toString());
        // Each step reads as action, device and parameter, in the order the program runs them.
        assertEquals(Arrays.asList("Pulsar Portão da garagem (parâmetro - 1).", "Ligar Luz da sala (parâmetro - 1)."),
                awaitNames(program.findViewById(R.id.recycler_view)));
        assertEquals("Executado com sucesso", run(program));
        // Running the program leaves device 45 in state "Liberado" on the server.
        assertEquals("Liberado", standIn.server.getDeviceState(45));
    }

    @Test
    public void aProgramWithAnUnknownDeviceRunsInPartAndSaysSo() {
        standIn.login();
        // Position 2 is "Festa", the third name in the list order checked above.
        ProgramActivity festa = open(new Intent(context(), ProgramActivity.class).putExtra(ProgramActivity.EXTRA_POSITION, 2));
        assertEquals("Festa", ((TextView) festa.findViewById(R.id.title_program)).getText().toString());
        String message = run(festa);
        // Device 44 still changes, which shows that the steps before the failure did run.
        assertEquals("Ligado", standIn.server.getDeviceState(44));
        assertTrue(message, message.startsWith("Execução parcialmente OK!"));
        // The toast reports 0 automations executed and names the missing device as id=6.
        assertTrue(message, message.contains("Total de automações executadas: 0.") && message.contains("Dispositivo não encontrado. (id=6)"));
    }

    @Test
    public void anUnreachableServerIsReported() {
        standIn.login();
        // The server is stopped after login but before the activity is built, so its first load
        // fails.
        standIn.server.stop();
        ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class, new Intent(context(), ProgramActivity.class)).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        // A failed load leaves no programs in the shared repository, and the title stays empty.
        assertEquals(null, AppRepository.getInstance().getPrograms());
        assertEquals("", ((TextView) activity.findViewById(R.id.title_program)).getText().toString());
    }
}
