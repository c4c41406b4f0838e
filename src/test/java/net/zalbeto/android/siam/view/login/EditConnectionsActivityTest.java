/*
 * Tests the connection editor. openTheScreen clears AppRepository and builds
 * EditConnectionsActivity, fill types into one field, and saved reads the connections back from
 * SiamConnectionIO storage. The tests add, change and remove a connection, check the validation
 * messages, and check that editing the second of two stored connections leaves the first alone.
 */
package net.zalbeto.android.siam.view.login;

import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.object.SiamConnectionObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** Adding, changing and removing a server connection. */
@RunWith(RobolectricTestRunner.class)
public class EditConnectionsActivityTest {

    private EditConnectionsActivity activity;

    @Before
    public void openTheScreen() {
        AppRepository.getInstance().cleanInstance(context());
        activity = Robolectric.buildActivity(EditConnectionsActivity.class).setup().get();
        // Idling the main looper for a second runs work the activity posted while starting, before
        // any tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void fill(int id, String text) {
        activity.<EditText>findViewById(id).setText(text);
    }

    private List<SiamConnection> saved() {
        return new SiamConnectionIO(context()).loadConnections();
    }

    @Test
    public void addChangeAndRemoveAConnection() {
        Screens.tap(activity.findViewById(R.id.button_add));
        // Lets work posted by the add tap finish before the fields are filled.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        fill(R.id.edit_name, "Casa");
        fill(R.id.edit_address_local, "127.0.0.1");
        fill(R.id.edit_address_local_port, "8080");
        Screens.tap(activity.findViewById(R.id.button_confirm));

        assertEquals("Conta salva com sucesso!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("Casa", saved().get(0).getName());
        // getPort returns the port as an Integer, while getLocalPort below returns the text as
        // typed.
        assertEquals(Integer.valueOf(8080), saved().get(0).getPort());

        fill(R.id.edit_address_local_port, "9090");
        // A second confirm on the same connection changes it: the list still holds one entry, now
        // with port 9090.
        Screens.tap(activity.findViewById(R.id.button_confirm));
        assertEquals(1, saved().size());
        assertEquals("9090", saved().get(0).getLocalPort());

        Screens.tap(activity.findViewById(R.id.button_remove));
        assertEquals("Deseja remover a conex\u00e3o Casa?", Screens.dialogMessage());
        // button1 is the dialog's positive button.
        Screens.tapDialogButton(android.R.id.button1);
        assertTrue(saved().isEmpty());
        assertEquals("Conex\u00e3o Casa removida.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConnectionNeedsANameAnAddressAndANumericPort() {
        Screens.tap(activity.findViewById(R.id.button_add));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // With every field blank, the name is checked first and its error goes on the name field.
        Screens.tap(activity.findViewById(R.id.button_confirm));
        assertEquals(activity.getString(R.string.connection_name_empty), activity.<EditText>findViewById(R.id.edit_name).getError().toString());

        fill(R.id.edit_name, "Casa");
        fill(R.id.edit_address_internet, "127.0.0.1");
        // A port containing a letter gets the port error on that field, even though an address is
        // filled in.
        fill(R.id.edit_address_internet_port, "80a");
        Screens.tap(activity.findViewById(R.id.button_confirm));
        assertEquals(activity.getString(R.string.connection_address_port_empty), activity.<EditText>findViewById(R.id.edit_address_internet_port).getError().toString());

        // With both addresses empty, the message comes as a dialog instead of a field error, and
        // none of the three confirms has saved anything.
        fill(R.id.edit_address_internet, "");
        Screens.tap(activity.findViewById(R.id.button_confirm));
        assertEquals(activity.getString(R.string.connection_address_empty), Screens.dialogMessage());
        assertTrue(saved().isEmpty());
    }

    private static SiamConnection stored(String name, String port) {
        SiamConnectionObject connection = new SiamConnectionObject();
        // The uuid is the name, so the two stored connections have different uuids.
        connection.setUuid(name);
        connection.setName(name);
        connection.setLocalAddress("127.0.0.1");
        connection.setLocalPort(port);
        return connection;
    }

    @Test
    public void theConnectionPickedInTheListIsTheOneChanged() {
        new SiamConnectionIO(context()).saveConnections(Arrays.asList(stored("Casa", "80"), stored("S\u00edtio", "80")));
        // The activity is rebuilt after the clean so that it reads the two connections just saved.
        AppRepository.getInstance().cleanInstance(context());
        activity = Robolectric.buildActivity(EditConnectionsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // Index 1 is the second connection; idling the looper delivers the selection before the
        // port is changed.
        activity.<Spinner>findViewById(R.id.spinner).setSelection(1);
        ShadowLooper.idleMainLooper();
        fill(R.id.edit_address_local_port, "8080");
        Screens.tap(activity.findViewById(R.id.button_confirm));

        List<SiamConnection> saved = saved();
        assertEquals(2, saved.size());
        // The order and the first connection's port are unchanged; only the picked connection took
        // the new port.
        assertEquals("Casa:80", saved.get(0).getName() + ":" + saved.get(0).getLocalPort());
        assertEquals("S\u00edtio:8080", saved.get(1).getName() + ":" + saved.get(1).getLocalPort());
    }
}
