package net.zalbeto.android.siam.view.ambiences;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.contract.AmbiencesContract;
import net.zalbeto.android.siam.model.Ambience;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.util.Callback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** One ambience: its devices switched and pulsed, a controller's access report, its cameras. */
@RunWith(RobolectricTestRunner.class)
public class AmbienceActivityTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /** The ambience at a position of the sorted list (Cozinha, Garagem, Sala), once its devices show. */
    private AmbienceActivity open(int position, int camera) {
        standIn.login();
        AmbienceActivity activity = Robolectric.buildActivity(AmbienceActivity.class, new Intent(context(), AmbienceActivity.class)
                .putExtra(AmbienceFragment.KEY_POSITION, position).putExtra(AmbienceFragment.KEY_POSITION_CAMERA, camera)).setup().get();
        awaitNames(activity.findViewById(R.id.recycler_view));
        return activity;
    }

    @Test
    public void switchingADeviceCommandsItAndShowsItsNewState() {
        AmbienceActivity activity = open(2, 0);
        assertEquals("Sala", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Luz da sala", "Portão social", "Temperatura da sala"), Rows.names(list));
        assertEquals(View.GONE, row(list, "Temperatura da sala").findViewById(R.id.device_switch).getVisibility());

        Switch light = row(list, "Luz da sala").findViewById(R.id.device_switch);
        assertTrue(light.isChecked());
        Screens.tap(light);
        await(() -> list.getAdapter() != null && Screens.texts(row(list, "Luz da sala")).contains("Desligado"));
        assertEquals("Desligado", standIn.server.getDeviceState(40));
        assertFalse(((Switch) row(list, "Luz da sala").findViewById(R.id.device_switch)).isChecked());

        Screens.tap(row(list, "Luz da sala").findViewById(R.id.device_switch));
        await(() -> Screens.texts(row(list, "Luz da sala")).contains("Ligado"));
        assertEquals("Ligado", standIn.server.getDeviceState(40));
        assertEquals(2, standIn.server.getExecutedCommands().size());
    }

    @Test
    public void aSwitchRowReusedForAnotherDeviceSendsNothing() {
        RecyclerView list = open(0, 0).findViewById(R.id.recycler_view);
        Screens.tap(row(list, "Luz da cozinha").findViewById(R.id.device_switch));
        await(() -> list.getAdapter() != null && Screens.texts(row(list, "Luz da cozinha")).contains("Ligado"));

        // the light's row, now on, shows the exhaust fan, which is off
        DevicesListAdapter adapter = (DevicesListAdapter) list.getAdapter();
        adapter.onBindViewHolder((DevicesListAdapter.DeviceViewHolder) list.getChildViewHolder(row(list, "Luz da cozinha")), Rows.names(list).indexOf("Exaustor"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, standIn.server.getExecutedCommands().size());
    }

    @Test
    public void aDeviceCommandedTwiceKnowsItsState() throws Exception {
        standIn.login();
        AmbiencesContract presenter = new AmbiencesContract(context());
        List<Ambience> loaded = new ArrayList<>();
        presenter.load(new Callback<List<Ambience>>() {
            @Override
            public void onSuccess(List<Ambience> ambiences) {
                loaded.addAll(ambiences);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        await(() -> !loaded.isEmpty());
        Device light = loaded.get(2).getDevices().get(0);
        for (String state : new String[]{"Desligado", "Ligado"}) {
            String[] answer = new String[1];
            presenter.request().execute(light, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    answer[0] = data;
                }

                @Override
                public void onError(String message) {
                    throw new AssertionError(message);
                }
            });
            await(() -> answer[0] != null);
            assertEquals(state, light.getActualState());
            assertEquals(state.equals("Ligado"), light.getStatus());
        }
    }

    @Test
    public void pulsingAControllerLogsAnAccessThatItsReportShows() {
        AmbienceActivity activity = open(2, 0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, row(list, "Luz da sala").findViewById(R.id.button_report).getVisibility());

        Screens.tap(row(list, "Portão social").findViewById(R.id.device_button));
        await(() -> Screens.texts(row(list, "Portão social")).contains("Liberado"));
        assertEquals(Integer.valueOf(33), standIn.server.getExecutedCommands().get(0).getAcao().getId());

        Screens.tap(row(list, "Portão social").findViewById(R.id.button_report));
        assertEquals(context().getString(R.string.generating_report), ShadowToast.getTextOfLatestToast());
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        String report = started[0].getStringExtra("report");
        assertTrue(report, report.matches("(?s)\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\n\tLiberado\nJoão Silva\n\n.*\tNegado\nJosé Zelador\n\n.*"));
        assertFalse(report.contains("Portão da garagem"));

        ReportActivity reportActivity = Robolectric.buildActivity(ReportActivity.class, started[0]).setup().get();
        assertEquals(report, ((TextView) reportActivity.findViewById(R.id.text_report)).getText().toString());
    }

    @Test
    public void anAmbienceLeftOrRotatedBeforeItLoadedShowsItsCamera() {
        standIn.login();
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Intent intent = new Intent(context(), AmbienceActivity.class).putExtra(AmbienceFragment.KEY_POSITION, 0).putExtra(AmbienceFragment.KEY_POSITION_CAMERA, 1);
        ActivityController<AmbienceActivity> left = Robolectric.buildActivity(AmbienceActivity.class, intent).setup();
        left.pause().stop().saveInstanceState(new Bundle());
        loads.runAll();
        ShadowLooper.idleMainLooper();
        left.start().resume();
        assertTrue(camera(left.get()) != null);

        AmbienceActivity rotated = Robolectric.buildActivity(AmbienceActivity.class, intent).setup().recreate().get();
        do ShadowLooper.idleMainLooper(); while (loads.runAll() > 0);
        assertTrue(camera(rotated) != null);
    }

    private static Fragment camera(AmbienceActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().findFragmentById(R.id.view_camera);
    }

    @Test
    public void theCameraOfTheChosenPagePlaysAndATapPausesIt() {
        AmbienceActivity activity = open(0, 1);
        ClickableViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        Fragment ambience = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        CameraFragment camera = (CameraFragment) ambience.getChildFragmentManager().findFragmentById(R.id.view_camera);
        assertEquals(Uri.parse("http://127.0.0.1:8554/quintal.jpg"), camera.getArguments().getParcelable("extra_uri"));
        // its view taken off and put back, as a pager does, before its first layout
        ambience.getChildFragmentManager().beginTransaction().detach(camera).commitNow();
        ambience.getChildFragmentManager().beginTransaction().attach(camera).commitNow();

        View play = camera.getView().findViewById(R.id.button_play);
        View spinner = camera.getView().findViewById(R.id.progress_bar);
        camera.getView().getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, spinner.getVisibility());

        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, play.getVisibility());

        Screens.tap(play);
        assertEquals(View.GONE, play.getVisibility());

        pager.setCurrentItem(0);
        ambience.getChildFragmentManager().executePendingTransactions();
        camera = (CameraFragment) ambience.getChildFragmentManager().findFragmentById(R.id.view_camera);
        assertEquals(Uri.parse("rtsp://127.0.0.1:8554/cozinha"), camera.getArguments().getParcelable("extra_uri"));
        // and this one taken off before its first layout
        ambience.getChildFragmentManager().beginTransaction().detach(camera).commitNow();
    }

    @Test
    public void refreshingWithoutInternetShowsTheError() {
        AmbienceActivity activity = open(2, 0);
        Rows.offline();
        ((AmbienceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).onRefresh();
        assertEquals(context().getString(R.string.exception_no_internet), Screens.dialogMessage());
    }
}
