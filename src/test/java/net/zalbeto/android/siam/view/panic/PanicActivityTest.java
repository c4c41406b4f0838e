/*
 * Robolectric tests for PanicActivity, each logging in on its own StandInServer rule before the
 * screen is built. The panic button should record exactly one PANICO alert on the server, or
 * record none and show the no-internet message when offline. The janitor button shows a list of
 * phones, and the chosen one is dialled. The emergency buttons dial fixed numbers. Without
 * CALL_PHONE, the call waits for the permission result. Helpers open the screen, tap a button and
 * read the dialog it raises, or read the next call intent.
 */
package net.zalbeto.android.siam.view.panic;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import br.ind.siam.dto.enums.v1_0_0.EnumTipoAlertaMensagemPojo;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.ambiences.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The panic screen: the panic alert, the janitor's phone, emergency calls. */
@RunWith(RobolectricTestRunner.class)
public class PanicActivityTest {

    /**
     * JUnit makes a new test instance, and so a new StandInServer, for every test method, so each
     * test counts alerts recorded only by itself.
     */
    @Rule
    public final StandInServer standIn = new StandInServer();

    private PanicActivity open() {
        // The login comes before setup(), so the activity's create, start and resume all run with
        // the session already in place.
        standIn.login();
        return Robolectric.buildActivity(PanicActivity.class, new Intent(context(), PanicActivity.class)).setup().get();
    }

    private String afterTapping(PanicActivity activity, int button) {
        // Taps the view with the given id, waits until an AlertDialog is showing, and returns its
        // message text.
        Screens.tap(activity.findViewById(button));
        await(() -> Screens.dialog() instanceof AlertDialog);
        return Screens.dialogMessage();
    }

    private String called(PanicActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls in one test
        // read two successive calls in the order they were started.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // For a tel: URI the scheme-specific part is the bare number, so tel:192 gives "192".
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void raisesThePanicAlert() {
        PanicActivity activity = open();
        // The message is compared with the string resource rather than with literal text.
        assertEquals(context().getString(R.string.panic_activated), afterTapping(activity, R.id.button_activate_panic));
        assertEquals(1, standIn.server.getAlerts().size());
        // Besides the count, the one recorded alert must be of type PANICO.
        assertEquals(EnumTipoAlertaMensagemPojo.PANICO, standIn.server.getAlerts().get(0).getTipo());
    }

    @Test
    public void callsTheJanitorOrAnEmergencyNumber() {
        PanicActivity activity = open();
        // Granting CALL_PHONE before any tap means neither call below stops for a permission
        // request.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.tap(activity.findViewById(R.id.ask_janitors_help));
        // The condition also requires a list view, so a plain message dialog does not end the wait
        // before the phone list is ready.
        await(() -> Screens.dialog() instanceof AlertDialog && ((AlertDialog) Screens.dialog()).getListView() != null);
        ListView phones = ((AlertDialog) Screens.dialog()).getListView();
        // The server data for this building yields two phone entries.
        assertEquals(2, phones.getAdapter().getCount());
        // Position 1 and id 1 pick the second entry, as a user's tap on that row would.
        phones.performItemClick(phones.getAdapter().getView(1, null, phones), 1, 1);
        String number = called(activity);
        assertEquals(phones.getAdapter().getItem(1).toString(), number);
        // Stripping every non-digit character means any formatting in the list text doesn't matter
        // here, and only the digits 1133334444 are checked.
        assertEquals("1133334444", number.replaceAll("\\D", ""));

        // The permission is still granted from above, so the button dials at once.
        Screens.tap(activity.findViewById(R.id.button_call_samu));
        assertEquals("192", called(activity));
    }

    @Test
    public void withoutThePermissionItIsAskedAndARefusalExplained() {
        PanicActivity activity = open();
        // CALL_PHONE was never granted in this test, so the tap asks for it instead of calling.
        Screens.tap(activity.findViewById(R.id.button_call_police));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Fragment panic = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content_panic);
        // The results are fed straight to the panic fragment with request code 1, first as a
        // refusal, which should only raise the explanation dialog.
        panic.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Para chamadas de emergência, autorize o app.", Screens.dialogMessage());
        // A later grant for the same request lets the pending police call go out with "190".
        panic.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("190", called(activity));
    }

    @Test
    public void withoutInternetNothingIsSent() {
        PanicActivity activity = open();
        // Rows.offline() takes effect before the tap, so the alert is never sent and the server
        // still holds 0 alerts afterwards.
        Rows.offline();
        assertEquals(context().getString(R.string.exception_no_internet), afterTapping(activity, R.id.button_activate_panic));
        assertEquals(0, standIn.server.getAlerts().size());
    }
}
