/*
 * A JUnit rule that gives each test its own SIAM server. Before the test it copies the stub data
 * into a temporary file, passes the text through the caller's change and starts the server on that
 * file. It then resets the app repository. After the test it stops the server. Between the two,
 * connection() describes the server the way a user would enter it. login() stores that connection
 * and signs in through LoginContract2. await() waits for callbacks by pumping the Robolectric main
 * looper.
 */
package net.zalbeto.android.siam;

import android.content.Context;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import net.zalbeto.android.siam.contract.LoginContract2;
import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.livedata.AppRepository;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.object.SiamConnectionObject;
import net.zalbeto.android.siam.request.LoginRequest;
import net.zalbeto.android.siam.util.Callback;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import siamserver.SiamServer;

/**
 * The stand-in SIAM server for one test, on a free loopback port, with the app's statics reset;
 * the app reaches it through a connection to 127.0.0.1 and its port, as a user enters it.
 */
public class StandInServer extends ExternalResource {

    /**
     * Credentials that login() sends; the login tests show that the stub data accepts this pair.
     */
    public static final String USER = "joao", PASSWORD = "1234";

    /**
     * Applied once to the whole stub text before the server reads it; the no-argument constructor
     * passes identity, which leaves the stub unchanged.
     */
    private final UnaryOperator<String> dataChange;
    /**
     * Public so tests can read the port and what the server recorded; it stays null until before()
     * has run.
     */
    public SiamServer server;

    public StandInServer() {
        this(UnaryOperator.identity());
    }

    /** With the data file changed first (for example a term that must be agreed to). */
    public StandInServer(UnaryOperator<String> dataChange) {
        this.dataChange = dataChange;
    }

    @Override
    protected void before() throws IOException {
        // A fresh temporary copy per test, so a dataChange never alters the shared stub file.
        Path data = Files.createTempFile("siam-server", ".json");
        // The path is relative to the working directory; the text is decoded and re-encoded as
        // UTF-8 around the change.
        Files.write(data, dataChange.apply(new String(Files.readAllBytes(Paths.get("stubs/siam-server.json")), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        // Port 0 gives the free port named in the class comment; the port actually bound is read
        // back later through getPort().
        server = SiamServer.start(0, data);
        // Runs after the server starts, so each test begins with no user or connection left by an
        // earlier test.
        AppRepository.getInstance().cleanInstance(context());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Robolectric's application, used as the context for every store the tests read or write.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A connection to the stand-in by its local address, as the connection screen writes it. */
    public SiamConnectionObject connection() {
        SiamConnectionObject connection = new SiamConnectionObject();
        connection.setName("Stand-in");
        connection.setLocalAddress("127.0.0.1");
        // The port is stored as text; the empty internet fields leave the local address as the
        // only one set.
        connection.setLocalPort(String.valueOf(server.getPort()));
        connection.setInternetAddress("");
        connection.setInternetPort("");
        return connection;
    }

    /** Stores the connection as the connection screen does and logs in through the login contract. */
    public User login() {
        SiamConnection connection = connection();
        List<SiamConnection> connections = new ArrayList<>();
        connections.add(connection);
        // The connection is saved first, so the contract's loadConnections below finds it as its
        // first entry.
        new SiamConnectionIO(context()).saveConnections(connections);
        LoginContract2 contract = new LoginContract2(context());
        contract.loadConnections(new Callback<List<SiamConnection>>() {
            @Override
            public void onSuccess(List<SiamConnection> list) {
                contract.selectConnection(list.get(0));
            }

            @Override
            public void onError(String message) {
                // A storage error fails the test instead of leaving no connection selected.
                throw new AssertionError(message);
            }
        });
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals.
        User[] user = new User[1];
        try {
            contract.login(login(USER, PASSWORD), contract.getSelectedConnection(), new LoginRequest.LoginCallback<User>() {
                @Override
                public void onSuccess(User object) {
                    user[0] = object;
                }

                @Override
                public void onError(String message) {
                    throw new AssertionError(message);
                }

                @Override
                public void onConnectionError() {
                    throw new AssertionError("connection error");
                }

                @Override
                public void onServerUnavailable() {
                    throw new AssertionError("server unavailable");
                }
            });
        } catch (Exception e) {
            // Checked exceptions thrown by login are turned into test failures.
            throw new AssertionError(e);
        }
        // The login answers on a background thread, so the main looper is pumped until onSuccess
        // fills the slot.
        await(() -> user[0] != null);
        return user[0];
    }

    /**
     * Builds the Login model that login calls send, so tests can try other passwords.
     */
    public static net.zalbeto.android.siam.model.Login login(String username, String password) {
        net.zalbeto.android.siam.model.Login login = new net.zalbeto.android.siam.object.LoginObject();
        login.setUsername(username);
        login.setPassword(password);
        return login;
    }

    /** A loopback port where nothing listens. */
    public static int closedPort() throws IOException {
        // Binding port 0 picks a free port; the socket closes when the try block ends, which
        // leaves that port with no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void await(BooleanSupplier done) {
        // The deadline is 20 seconds from the first call.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Pending main-thread tasks, such as posted callbacks, run before each check.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition met on the last pass
            // still returns normally.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A 10 ms pause between passes gives the background threads time to run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
