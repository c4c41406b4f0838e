/*
 * Runs the panic screen against server data in which the building's janitor entry is switched off.
 * Asking for the janitor's help must then show a message saying none is registered, instead of a
 * list of phones.
 */
package net.zalbeto.android.siam.view.panic;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The same screen against a building without an active janitor. */
@RunWith(RobolectricTestRunner.class)
public class PanicWithoutJanitorTest {

    @Rule
    public final StandInServer standIn = new StandInServer(data -> data.replace("\"zelador\": true, \"telefone\": \"1133334444\"", "\"zelador\": false, \"telefone\": \"1133334444\""));

    @Test
    public void askingForHelpSaysThereIsNone() {
        // Login precedes building the activity, in the same order as the other panic tests.
        standIn.login();
        PanicActivity activity = Robolectric.buildActivity(PanicActivity.class, new Intent(context(), PanicActivity.class)).setup().get();
        Screens.tap(activity.findViewById(R.id.ask_janitors_help));
        // Waits for the dialog before reading it, because the janitor lookup may finish after the
        // tap returns.
        await(() -> Screens.dialog() instanceof AlertDialog);
        assertEquals("Nenhum zelador cadastrado.", Screens.dialogMessage());
    }
}
