package net.zalbeto.android.siam.view.irremote;

import static net.zalbeto.android.siam.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The list of IR-controlled devices, as the main screen's CONTROL entry shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RemoteControlListTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    @Before
    public void setUp() {
        RemoteControlRepository.REMOTE_CONTROL_DEVICES = null;
    }

    /** The list as More opens it. */
    static AppCompatActivity hostList() {
        return Screens.open(MenuInfo.Const.CONTROL);
    }

    @Test
    public void listsEachDeviceWithItsEquipmentAndATapOpensItsRemote() {
        standIn.login();
        AppCompatActivity activity = hostList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 9);

        assertEquals(Arrays.asList("Ar da sala", "Ar condicionado", "Cortina do quarto", "Cortina",
                "Cortina de ar da loja", "Cortina de ar", "Decodificador da sala", "Decodificador",
                "Lâmpada do quarto", "Lâmpada LED", "Som da sala", "Mini system",
                "Persiana do escritório", "Persiana", "Projetor da sala de reunião", "Projetor",
                "TV da sala", "TV"), Screens.texts(list));
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty).getVisibility());

        Screens.tap(list.getChildAt(0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content_generic) instanceof AirConditionerFragment);
        assertEquals("22°C", ((TextView) activity.findViewById(R.id.text_temp)).getText().toString());
    }

    @Test
    public void theListStillShowsWhenItsScreenWasLeftOrRotatedBeforeItLoaded() {
        standIn.login();
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        ActivityController<RemoteControlActivity> left = Robolectric.buildActivity(RemoteControlActivity.class).setup();
        left.pause().stop().saveInstanceState(new Bundle());
        loads.runAll();
        ShadowLooper.idleMainLooper();
        left.start().resume();
        do ShadowLooper.idleMainLooper(); while (loads.runAll() > 0);
        assertEquals(9, Screens.rows(left.get().findViewById(R.id.recycler_view)).size());

        RemoteControlActivity rotated = Robolectric.buildActivity(RemoteControlActivity.class).setup().recreate().get();
        do ShadowLooper.idleMainLooper(); while (loads.runAll() > 0);
        assertEquals(9, Screens.rows(rotated.findViewById(R.id.recycler_view)).size());
    }

    @Test
    public void aFailedLoadShowsTheErrorTextOrDialog() {
        standIn.login();
        standIn.server.stop();
        AppCompatActivity activity = hostList();
        TextView empty = activity.findViewById(R.id.text_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Não foi possível carregar os dados. Tente novamente.", empty.getText().toString());

        RemoteControlActivity screen = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
        await(() -> Screens.dialog() != null);
        assertEquals("CONEXAO_NEGADA: -91\nMensagem: Erro HTTP - conexão negada.", Screens.dialogMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }
}
