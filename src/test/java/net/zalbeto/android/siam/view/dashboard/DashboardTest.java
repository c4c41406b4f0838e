package net.zalbeto.android.siam.view.dashboard;

import static net.zalbeto.android.siam.Screens.text;
import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.view.more.GenericActivity;
import net.zalbeto.android.siam.contract.DashboardContract2;
import net.zalbeto.android.siam.view.ambiences.Rows;
import net.zalbeto.android.siam.view.search.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The dashboard: its devices, the condition of each, saving it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    @Before
    public void noDashboardChosenYet() {
        new DashboardContract2(context()).selectDashboard(null);
    }

    @Test
    public void editsADevicesConditionAddsADeviceAndSaves() {
        standIn.login();
        ActivityController<GenericActivity> host = Robolectric.buildActivity(GenericActivity.class,
                new Intent(context(), GenericActivity.class).putExtra("GENERIC", MenuInfo.Const.PANEL)).setup();
        AppCompatActivity tab = host.get();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Luz da sala", "Temperatura da sala"), awaitNames(list));
        assertEquals("Casa: tudo bem", text(tab, R.id.dashboard_status));
        assertEquals(Arrays.asList("Luz da sala", "Ligado"), Screens.texts(row(list, "Luz da sala")));

        Screens.tap(row(list, "Temperatura da sala"));
        DeviceParamActivity param = Robolectric.buildActivity(DeviceParamActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals("Temperatura da sala", text(param, R.id.device_name));
        assertEquals(View.GONE, param.findViewById(R.id.container_switch).getVisibility());
        ((EditText) param.findViewById(R.id.value_from)).setText("20");
        ((EditText) param.findViewById(R.id.value_to)).setText("26");
        shadowOf(param).clickMenuItem(R.id.ok);
        ShadowLooper.idleMainLooper();
        assertTrue(param.isFinishing());
        host.pause().resume();
        assertEquals(Arrays.asList("Temperatura da sala", "De 20.0 a 26.0"), Screens.texts(row(list, "Temperatura da sala")));

        addTheExhaustFan(tab);
        assertEquals(Arrays.asList("Exaustor", "Ligado"), Screens.texts(row(list, "Exaustor")));
        Screens.tap(row(list, "Exaustor"));
        param = Robolectric.buildActivity(DeviceParamActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Screens.tap(param.findViewById(R.id.switch_on_off));
        shadowOf(param).clickMenuItem(R.id.ok);
        host.pause().resume();
        assertEquals(Arrays.asList("Exaustor", "Desligado"), Screens.texts(row(list, "Exaustor")));

        // saved and evaluated again by the server: 24.5 °C within 20..26, the exhaust fan off
        RecyclerView.Adapter<?> beforeSaving = list.getAdapter();
        shadowOf(tab).clickMenuItem(R.id.save_dashboard);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context().getString(R.string.ambience_dashboard_saved), ShadowToast.getTextOfLatestToast());
        await(() -> list.getAdapter() != beforeSaving);
        assertEquals(Arrays.asList("Luz da sala", "Temperatura da sala", "Exaustor"), Rows.names(list));
        assertEquals("Casa: tudo bem", text(tab, R.id.dashboard_status));
    }

    /** A device picked in the search joins the dashboard. */
    private static void addTheExhaustFan(Activity tab) {
        Screens.tap(tab.findViewById(R.id.search_device));
        Intent searchIntent = shadowOf(tab).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        awaitNames(search.findViewById(R.id.recycler_view));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("exaus", false);
        assertEquals(Arrays.asList("Dispositivos", "Exaustor"), awaitNames(search.findViewById(R.id.recycler_view)));
        Screens.tap(row(search.findViewById(R.id.recycler_view), "Exaustor"));
        shadowOf(tab).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void aDashboardWithoutConditionsTakesADeviceAndSaves() throws Throwable {
        StandInServer noConditions = new StandInServer(data -> data.replaceFirst("(?s)\"tudoBens\": \\[\n        \\{\"id\": 9.*?\n      \\]\\},", "\"tudoBens\": []},"));
        noConditions.apply(new Statement() {
            @Override
            public void evaluate() {
                noConditions.login();
                AppCompatActivity tab = Screens.open(MenuInfo.Const.PANEL);
                await(() -> ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter() != null);
                assertEquals("Casa: tudo bem", text(tab, R.id.dashboard_status));
                addTheExhaustFan(tab);
                shadowOf(tab).clickMenuItem(R.id.save_dashboard);
                await(() -> ShadowToast.getLatestToast() != null);
                assertEquals(context().getString(R.string.ambience_dashboard_saved), ShadowToast.getTextOfLatestToast());
            }
        }, Description.EMPTY).evaluate();
    }

    @Test
    public void theStoredConditionsShowAndSavingAnotherKeepsThem() {
        standIn.login();
        ActivityController<GenericActivity> host = Robolectric.buildActivity(GenericActivity.class,
                new Intent(context(), GenericActivity.class).putExtra("GENERIC", MenuInfo.Const.PANEL)).setup();
        AppCompatActivity tab = host.get();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        awaitNames(list);
        assertEquals(Arrays.asList("Temperatura da sala", "De 18.0 a 28.0"), Screens.texts(row(list, "Temperatura da sala")));

        // only the light's wanted state changes; the saved dashboard comes back from the server
        Screens.tap(row(list, "Luz da sala"));
        DeviceParamActivity param = Robolectric.buildActivity(DeviceParamActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Screens.tap(param.findViewById(R.id.switch_on_off));
        shadowOf(param).clickMenuItem(R.id.ok);
        ShadowLooper.idleMainLooper();
        host.pause().resume();
        RecyclerView.Adapter<?> beforeSaving = list.getAdapter();
        shadowOf(tab).clickMenuItem(R.id.save_dashboard);
        await(() -> list.getAdapter() != beforeSaving);
        assertEquals(Arrays.asList("Luz da sala", "Desligado"), Screens.texts(row(list, "Luz da sala")));
        assertEquals(Arrays.asList("Temperatura da sala", "De 18.0 a 28.0"), Screens.texts(row(list, "Temperatura da sala")));

        Screens.tap(row(list, "Temperatura da sala"));
        param = Robolectric.buildActivity(DeviceParamActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertEquals("18.0", text(param, R.id.value_from));
        assertEquals("28.0", text(param, R.id.value_to));
        ((EditText) param.findViewById(R.id.value_from)).setText("-");
        shadowOf(param).clickMenuItem(R.id.ok);
        host.pause().resume();
        assertEquals(Arrays.asList("Temperatura da sala", "De – a 28.0"), Screens.texts(row(list, "Temperatura da sala")));
    }

    @Test
    public void opensADevicesConditionFromItsOwnEntry() {
        standIn.login();
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceParamActivity.start(caller, 0, 0);
        DeviceParamActivity param = Robolectric.buildActivity(DeviceParamActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        await(() -> text(param, R.id.device_name).length() > 0);
        assertEquals("Luz da sala", text(param, R.id.device_name));
        assertEquals(View.GONE, param.findViewById(R.id.container_values).getVisibility());
        Switch on = param.findViewById(R.id.switch_on_off);
        assertTrue(on.isChecked());
        Screens.tap(on);
        assertEquals("Desligado", text(param, R.id.status));
        param.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(param.isFinishing());
    }

    @Test
    public void withoutInternetTheErrorShows() {
        standIn.login();
        Rows.offline();
        Screens.open(MenuInfo.Const.PANEL);
        assertEquals(context().getString(R.string.exception_no_internet), Screens.dialogMessage());
    }
}
