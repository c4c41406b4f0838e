/*
 * Checks the remote-control screen when the server's device list is empty. The StandInServer rule
 * gets a function that rewrites its data text, and after a login the test opens
 * RemoteControlActivity, waits for the progress bar to go and reads the empty-list message.
 */
package net.zalbeto.android.siam.view.irremote;

import static net.zalbeto.android.siam.StandInServer.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** No remote control has a device: the server answers an empty list. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlEmptyListTest {

    @Rule
    public final StandInServer standIn = new StandInServer(data -> data.replaceAll("\"dispositivos\": \\[\\{[^]]*\\}\\]", "\"dispositivos\": []"));

    @Before
    public void setUp() {
        // A static field keeps its value between tests in one run, so it is cleared before each
        // test.
        RemoteControlRepository.REMOTE_CONTROL_DEVICES = null;
    }

    @Test
    public void theSpinnerStopsAndTheListSaysThereIsNoRemoteControl() {
        standIn.login();
        RemoteControlActivity activity = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // The second wait lets the assertions below run only once the empty-text view can be
        // found.
        await(() -> activity.findViewById(R.id.text_empty) != null);
        TextView empty = activity.findViewById(R.id.text_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Nenhum dispositivo com controle remoto.", empty.getText().toString());
    }
}
