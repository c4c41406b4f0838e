/*
 * Tests how the app starts and logs in. Two StandInServer instances are built: one leaves its data
 * as it is and one turns need_agree_term on, and the rule picks one for each test by method name.
 * start rebuilds the splash from a launcher intent after clearing AppRepository and returns the
 * class it started. loginScreen stores only the chosen server's connection and opens
 * LoginActivity, where logIn types and taps. The tests cover a saved login, no login, a down
 * server or network, logins by hand, refusals, offline use, the terms and the links.
 */
package net.zalbeto.android.siam.view.login;

import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.view.SIAMActivity;
import net.zalbeto.android.siam.view.ambiences.Rows;
import net.zalbeto.android.siam.view.keys.KeyActivity;
import net.zalbeto.android.siam.view.terms.TermsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start from the launcher and the login by hand, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private final StandInServer standIn = new StandInServer(data -> data);
    /**
     * replaceFirst changes only the first need_agree_term in the data.
     */
    private final StandInServer termsToAgree = new StandInServer(data -> data.replaceFirst("\"need_agree_term\": false", "\"need_agree_term\": true"));

    /** The tests named "...Terms..." run against a server whose app terms must be agreed to. */
    @Rule
    public final TestRule server = (test, method) -> (method.getMethodName().contains("Terms") ? termsToAgree : standIn).apply(test, method);

    private StandInServer server() {
        // Tells which of the two rules this test runs with by whether standIn.server is set.
        return standIn.server != null ? standIn : termsToAgree;
    }

    /** A tap on the app's icon, after a new process: what the last run stored is all there is. */
    private static Class<?> start() {
        AppRepository.getInstance().cleanInstance(context());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advances the main looper by 300 ms of virtual time, so work the splash schedules within
        // that span runs before the started intent is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return screen(Screens.started(splash));
    }

    private static Class<?> screen(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    private LoginActivity loginScreen() {
        List<SiamConnection> connections = new ArrayList<>();
        connections.add(server().connection());
        // The login screen opens only after its single connection is stored.
        new SiamConnectionIO(context()).saveConnections(connections);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void logIn(LoginActivity activity, String user, String password) {
        activity.<EditText>findViewById(R.id.edit_user).setText(user);
        activity.<EditText>findViewById(R.id.edit_password).setText(password);
        Screens.tap(activity.findViewById(R.id.button_login));
    }

    @Test
    public void startsWithTheSavedLoginIntoTheMainScreen() {
        standIn.login();

        assertEquals(SIAMActivity.class, start());
        // The start with a saved login also leaves exactly two entries in the server's getArns
        // list.
        assertEquals(2, standIn.server.getArns().size());
    }

    @Test
    public void withoutASavedLoginItStartsAtTheLoginScreen() {
        assertEquals(LoginActivity.class, start());
    }

    @Test
    public void withTheServerOrTheNetworkDownItStartsWithTheKeysOffline() throws Exception {
        standIn.login();
        standIn.server.stop();

        assertEquals(KeyActivity.class, start());

        Rows.offline();
        // With the network also off, the start still goes to KeyActivity.
        assertEquals(KeyActivity.class, start());
    }

    @Test
    public void logsInByHandIntoTheMainScreen() {
        LoginActivity activity = loginScreen();

        logIn(activity, StandInServer.USER, StandInServer.PASSWORD);

        assertEquals(SIAMActivity.class, screen(Screens.started(activity)));
    }

    @Test
    public void refusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity activity = loginScreen();

        logIn(activity, StandInServer.USER, "");
        assertEquals(activity.getString(R.string.login_fields_empty), Screens.dialogMessage());
        // The empty-field dialog is dismissed before the wrong password is tried.
        Screens.tapDialogButton(android.R.id.button1);

        logIn(activity, StandInServer.USER, "4321");
        // The wrong password needs the server's answer, so its message is awaited.
        StandInServer.await(() -> "Login inv\u00e1lido.".equals(Screens.dialogMessage()));
    }

    @Test
    public void offlineTheLoginSaysSoAndStopsWaiting() {
        LoginActivity activity = loginScreen();
        Rows.offline();

        logIn(activity, StandInServer.USER, StandInServer.PASSWORD);
        assertEquals("Sem conex\u00e3o com a internet.", Screens.dialogMessage());
        assertFalse(Screens.waiting());
    }

    @Test
    public void asksForTheTermsWhenTheServerRequiresThem() {
        LoginActivity activity = loginScreen();
        logIn(activity, StandInServer.USER, StandInServer.PASSWORD);

        Intent terms = Screens.started(activity);
        assertEquals(TermsActivity.class, screen(terms));
        assertEquals(1, ((TermsOfUse) terms.getSerializableExtra(TermsOfUse.class.getName())).id);
        // Feeds back the terms screen's accepted result, after which the login continues to the
        // main screen.
        shadowOf(activity).receiveResult(terms, TermsActivity.RESULT_ACCEPTED, null);
        assertEquals(SIAMActivity.class, screen(Screens.started(activity)));

        // a start with the saved login goes to the login screen, which asks for them
        assertEquals(LoginActivity.class, start());
    }

    @Test
    public void theWebsiteAndContactLinksOpen() {
        LoginActivity activity = loginScreen();

        Screens.tap(activity.findViewById(R.id.button_website));
        Intent website = shadowOf(activity).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(website.getAction())) website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.website)), website.getData());

        Screens.tap(activity.findViewById(R.id.button_contact));
        assertEquals(ContactActivity.class, screen(shadowOf(activity).getNextStartedActivity()));
    }
}
