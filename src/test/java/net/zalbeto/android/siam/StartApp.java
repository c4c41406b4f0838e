package net.zalbeto.android.siam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zalbeto.android.siam.io.SiamConnectionIO;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.view.login.SplashScreenActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): runs the app in Robolectric from its launcher activity against the
 * stand-in server, with a stored connection to it, as a user goes: the splash, the login screen
 * (user and password typed, "Entrar" tapped), then the main screen and each entry of its bar. It
 * prints each screen's visible texts and writes a PNG of each to target/screens/ where
 * Robolectric's native graphics work. Not part of the test suite (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final StandInServer standIn = new StandInServer();

    private int shown;

    @Test
    public void run() {
        List<SiamConnection> connections = new ArrayList<>();
        connections.add(standIn.connection());
        new SiamConnectionIO(StandInServer.context()).saveConnections(connections);

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("Stand-in SIAM server on 127.0.0.1:" + standIn.server.getPort());
        show("Splash", splash);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Activity login = next(splash);
        show("Login", login);
        login.<EditText>findViewById(R.id.edit_user).setText(StandInServer.USER);
        login.<EditText>findViewById(R.id.edit_password).setText(StandInServer.PASSWORD);
        Screens.tap(login.findViewById(R.id.button_login));

        Activity main = next(login);
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            StandInServer.await(() -> true);
            settle();
            show("Main - " + tabs.getTabAt(i).getText(), main);
        }
    }

    /** The activity that the given one started, once its requests have answered. */
    private Activity next(Activity from) {
        Intent intent = Screens.started(from);
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen's requests answer (a second of background work at most). */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        StandInServer.await(() -> System.currentTimeMillis() > end);
    }

    private void show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : Screens.texts(root)) System.out.println("    " + text);
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + (++shown) + " " + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    [" + file + "]");
        } catch (Throwable e) {
            System.out.println("    (no picture: " + e + ")");
        }
    }
}
