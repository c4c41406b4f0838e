package net.zalbeto.android.siam.view.gateway;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.names;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.contract.GatewayContract2;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.object.GatewayStageDeviceObject;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.view.ambiences.ReportActivity;
import net.zalbeto.android.siam.view.ambiences.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GATEWAY tab: the user's gateways, their stages, and editing a gateway. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    /**
     * Before the data is served, every "usuarios" list holding user id 2 with empty "passos" is
     * rewritten to hold user id 7.
     */
    @Rule
    public final StandInServer standIn = new StandInServer(data -> data.replace("\"usuarios\": [{\"id\": 2}], \"passos\": []", "\"usuarios\": [{\"id\": 7}], \"passos\": []"));

    /** The gateway opened from the list's row. */
    private GatewayActivity open(String name) {
        // Logs in and opens the tab on every call, so a test can call this twice and get two
        // separate tab activities.
        standIn.login();
        AppCompatActivity tab = Screens.open(MenuInfo.Const.GATEWAY);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Entrada social", "Garagem", "Portaria do zelador"), awaitNames(list));
        Screens.tap(row(list, name));
        return Robolectric.buildActivity(GatewayActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
    }

    /**
     * Fits the presenter's callback methods, so that method references such as presenter::reload
     * can be passed.
     */
    interface Request<T> {
        void send(Callback<T> callback) throws Exception;
    }

    /** Sends a request through the presenter and waits for its result. */
    private static <T> T call(Request<T> request) throws Exception {
        // A list holds the result because the callback cannot assign to a local variable.
        List<T> result = new ArrayList<>();
        request.send(new Callback<T>() {
            @Override
            public void onSuccess(T data) {
                result.add(data);
            }

            @Override
            public void onError(String message) {
                // An error reply fails the test with the server's message.
                throw new AssertionError(message);
            }
        });
        // Polls until onSuccess has run, then returns the first value; any later values are
        // ignored.
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void walksTheStagesOperatesADeviceAndSeesTheReport() {
        GatewayActivity activity = open("Entrada social");
        assertEquals("Entrada social", activity.getSupportActionBar().getTitle());
        // On the first stage the previous button is invisible but still keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.previous).getVisibility());
        assertEquals(Arrays.asList("Portão social"), awaitNames(activity.findViewById(R.id.recycler_view)));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());

        Screens.tap(row(activity.findViewById(R.id.recycler_view), "Portão social").findViewById(R.id.button_report));
        Intent[] report = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it took, since
        // getNextStartedActivity hands each intent out once.
        await(() -> (report[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ReportActivity.class.getName(), report[0].getComponent().getClassName());
        // The report lists a tab before the status "Negado", then a line break before the next
        // name.
        assertTrue(report[0].getStringExtra("report").contains("\tNegado\nJosé Zelador"));

        Screens.tap(activity.findViewById(R.id.next));
        RecyclerView stage = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Luz da sala"), awaitNames(stage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previous).getVisibility());
        // On the last stage next is hidden and previous shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.next).getVisibility());

        Screens.tap(row(stage, "Luz da sala").findViewById(R.id.device_switch));
        await(() -> Screens.texts(row(stage, "Luz da sala")).contains("Desligado"));
        assertEquals("Desligado", standIn.server.getDeviceState(40));
        assertEquals(View.VISIBLE, row(stage, "Luz da sala").findViewById(R.id.device_switch).getVisibility());

        Screens.tap(activity.findViewById(R.id.previous));
        assertEquals(Arrays.asList("Portão social"), awaitNames(activity.findViewById(R.id.recycler_view)));
    }

    @Test
    public void aGatewayOfOneStageHasNoPagingAndOneOfNoneSaysSo() {
        GatewayActivity garage = open("Garagem");
        // With a single stage the secondary toolbar is gone, so there is no paging.
        assertEquals(View.GONE, garage.findViewById(R.id.secondary_toolbar).getVisibility());
        assertEquals(Arrays.asList("Portão da garagem"), awaitNames(garage.findViewById(R.id.recycler_view)));
        assertEquals(View.GONE, garage.findViewById(R.id.frame_cameras).getVisibility());

        GatewayActivity empty = open("Portaria do zelador");
        // The second gateway has no stages, so a dialog says so; its positive button finishes the
        // activity.
        assertEquals(context().getString(R.string.no_stage_registered), Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void editsAGatewayRemovingADeviceAddingAndDeletingAGateway() throws Exception {
        standIn.login();
        // The presenter is used without a screen, and each request is awaited through call.
        GatewayContract2 presenter = new GatewayContract2(context());
        call(presenter::reload);
        presenter.clearGatway();
        // Position 0 picks an existing gateway, so the presenter is in edit mode; position -1
        // below makes a new gateway instead.
        presenter.setGatewayByPosition(0);
        Gateway entrance = presenter.getGateway();
        assertTrue(presenter.isEdition());
        Gateway.Stage second = entrance.getStages().get(1);
        presenter.selectStage(second);
        // Takes the first device of the second stage that is not a camera: index 1 if index 0 is a
        // camera, otherwise index 0.
        Gateway.Stage.Device light = second.getDevices().get(second.getDevices().get(0).isCamera() ? 1 : 0);
        presenter.removeDevice(light);
        call(callback -> presenter.request().deleteDevice(entrance, second, light, callback));
        // The reload returns fresh data from the server, so the one remaining camera proves the
        // deletion reached it.
        List<Gateway> gateways = call(presenter::reload);
        assertEquals(1, gateways.get(0).getStages().get(1).getDevices().size());
        assertTrue(gateways.get(0).getStages().get(1).getDevices().get(0).isCamera());

        presenter.onFinish();
        presenter.setGatewayByPosition(-1);
        Gateway backyard = presenter.getGateway();
        assertFalse(presenter.isEdition());
        backyard.setName("Fundos");
        Gateway.Stage stage = presenter.newStage();
        presenter.addStage(stage);
        // Only device id 45 is set; after saving, the reloaded gateway shows that device by its
        // name, "Portão da garagem".
        GatewayStageDeviceObject gate = new GatewayStageDeviceObject(null);
        gate.setDeviceId(45);
        presenter.addDevice(stage, gate);
        call(callback -> presenter.request().save(backyard, callback));
        gateways = call(presenter::reload);
        Gateway saved = null;
        // The new gateway's position is not known, so it is found by its name.
        for (Gateway g : gateways) if ("Fundos".equals(g.getName())) saved = g;
        assertEquals("Portão da garagem", saved.getStages().get(0).getDevices().get(0).getName());

        // Copied because saved is reassigned in the loop and so cannot be captured by the lambda.
        Gateway deleted = saved;
        int index = gateways.indexOf(saved);
        // The explicit type argument makes the callback a Callback<Integer>; the delete answers
        // with the gateway's index in the reloaded list.
        assertEquals(Integer.valueOf(index), GatewayTest.<Integer>call(callback -> presenter.request().delete(deleted, callback)));
        // Three gateways remain, the same count as before the gateway was added.
        assertEquals(3, call(presenter::reload).size());
    }

    @Test
    public void withoutInternetTheListSaysSo() {
        standIn.login();
        Rows.offline();
        AppCompatActivity tab = Screens.open(MenuInfo.Const.GATEWAY);
        TextView empty = tab.findViewById(R.id.text_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(context().getString(R.string.exception_no_internet), empty.getText().toString());
        // Offline, the list stays empty and the empty text shows the no-internet message.
        assertEquals(0, names(tab.findViewById(R.id.recycler_view)).size());
    }
}
