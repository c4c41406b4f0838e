package net.zalbeto.android.siam.contract;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.zalbeto.android.siam.SiamApplication;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.io.LoginIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.SiamConnectionObject;
import net.zalbeto.android.siam.request.LoginRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login the login screens run, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginContract2Test {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /** What a login ended in: the user, an error message, or the server being unavailable. */
    private static class Outcome implements LoginRequest.LoginCallback<User> {
        /**
         * The user on success; it stays null on any other outcome.
         */
        User user;
        String error;
        boolean unavailable;

        @Override
        public void onSuccess(User object) {
            user = object;
        }

        @Override
        public void onError(String message) {
            error = message;
        }

        @Override
        public void onConnectionError() {
            // A connection error is stored as fixed text, so done() still ends the wait and a test
            // can see which path was taken.
            error = "connection error";
        }

        @Override
        public void onServerUnavailable() {
            unavailable = true;
        }

        boolean done() {
            // True as soon as any callback has recorded something; this is the condition the
            // helper waits on.
            return user != null || error != null || unavailable;
        }
    }

    private Outcome login(SiamConnection connection, String password) throws Exception {
        LoginContract2 contract = new LoginContract2(context());
        contract.loadConnections(new net.zalbeto.android.siam.util.Callback<java.util.List<SiamConnection>>() {
            @Override
            public void onSuccess(java.util.List<SiamConnection> connections) {
                // Appends the given connection to the list loaded from storage; load errors are
                // ignored.
                connections.add(connection);
            }

            @Override
            public void onError(String message) {
            }
        });
        // The connection is selected before login, which is also handed the same object.
        contract.selectConnection(connection);
        Outcome outcome = new Outcome();
        contract.login(StandInServer.login(StandInServer.USER, password), connection, outcome);
        // Blocks until Outcome.done(), or fails after await's deadline.
        await(outcome::done);
        return outcome;
    }

    @Test
    public void theRightPasswordLogsInAndKeepsTheLoginForTheNextStart() throws Exception {
        Outcome outcome = login(standIn.connection(), StandInServer.PASSWORD);

        // The id and version name come from the stub data's user for these credentials.
        assertEquals(Integer.valueOf(7), outcome.user.getId());
        assertEquals("0.19.0", outcome.user.getVersionName());
        // The repository keeps the same auth value the callback received.
        assertEquals(outcome.user.getAuth(), AppRepository.getInstance().getUser(context()).getAuth());
        // The login is saved so the next start can reuse it.
        assertEquals(StandInServer.USER, LoginIO.getLogin(context()).getUsername());
        assertEquals(Integer.valueOf(standIn.server.getPort()), AppRepository.getInstance().getSelectedConnection(context()).getPort());
        assertNotNull(SiamApplication.getInstance());
        // the push registration (set/arns) reaches the server for the logged-in user
        await(() -> !standIn.server.getArns().isEmpty());
        assertEquals(Integer.valueOf(7), standIn.server.getArns().get(0).getUsuario().getId());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Outcome outcome = login(standIn.connection(), "4321");

        assertNull(outcome.user);
        // The server's own message is passed through to onError unchanged.
        assertEquals("Login inv\u00e1lido.", outcome.error);
        // A failed login leaves no stored login.
        assertNull(LoginIO.getLogin(context()));
    }

    @Test
    public void anUnreachableServerIsReportedUnavailable() throws Exception {
        SiamConnectionObject connection = standIn.connection();
        // The local port has no listener, so the test expects onServerUnavailable rather than
        // onError.
        connection.setLocalPort(String.valueOf(StandInServer.closedPort()));

        assertTrue(login(connection, StandInServer.PASSWORD).unavailable);
    }

    @Test
    public void aConnectionWithTwoAddressesTriesTheLocalOneOnItsOwnPort() throws Exception {
        SiamConnectionObject connection = standIn.connection();
        connection.setInternetAddress("127.0.0.1");
        connection.setInternetPort(String.valueOf(StandInServer.closedPort()));

        Outcome outcome = login(connection, StandInServer.PASSWORD);

        assertEquals(Integer.valueOf(7), outcome.user.getId());
        // The same connection object is expected to report the local port afterwards, so login
        // must change it.
        assertEquals(Integer.valueOf(standIn.server.getPort()), connection.getPort());
    }
}
