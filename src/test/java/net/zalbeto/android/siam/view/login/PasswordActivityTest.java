/*
 * Tests the forgotten-password screen. openTheScreen selects the StandInServer connection and
 * opens PasswordActivity with the user name. send types an email, taps send and returns the
 * message of the first dialog that is not a progress dialog. Known, unknown, malformed and offline
 * cases are checked.
 */
package net.zalbeto.android.siam.view.login;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.view.ambiences.Rows;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Asking for a forgotten password, on the connection chosen at the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    private PasswordActivity activity;

    @Before
    public void openTheScreen() {
        AppRepository.getInstance().setSelectedConnection(context(), standIn.connection());
        activity = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(context(), PasswordActivity.class).putExtra("username", StandInServer.USER)).setup().get();
    }

    private String send(String email) {
        activity.findViewById(R.id.edit_email).requestFocus();
        activity.<EditText>findViewById(R.id.edit_email).setText(email);
        Screens.tap(activity.findViewById(R.id.button_send));
        // The ProgressDialog shown while the request runs is skipped, so the wait ends on the
        // result dialog.
        await(() -> Screens.dialog() != null && !(Screens.dialog() instanceof ProgressDialog));
        return Screens.dialogMessage();
    }

    @Test
    public void aKnownEmailGetsTheInstructions() {
        assertEquals(activity.getString(R.string.success_email_sent), send("joao@example.com"));
    }

    @Test
    public void anUnknownOrInvalidEmailIsRefused() {
        assertEquals("Nenhum usu\u00e1rio com o e-mail informado.", send("ninguem@example.com"));
        // The refusal dialog is dismissed before the malformed address is sent.
        Screens.tapDialogButton(android.R.id.button1);
        // An address with nothing after the @ gets the invalid-address message instead of the
        // unknown-user one.
        assertEquals("Insira um endere\u00e7o de e-mail v\u00e1lido.", send("joao@"));
    }

    @Test
    public void offlineItSaysSoAndStopsWaiting() {
        Rows.offline();
        assertEquals("Sem conex\u00e3o com a internet.", send("joao@example.com"));
        // Offline, the screen must also stop showing that it is waiting.
        assertFalse(Screens.waiting());
    }
}
