package net.zalbeto.android.siam.view.reservation;

import static net.zalbeto.android.siam.Screens.rows;
import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.invites.InvitesSession.addByHand;
import static net.zalbeto.android.siam.view.invites.InvitesSession.api;
import static net.zalbeto.android.siam.view.invites.InvitesSession.back;
import static net.zalbeto.android.siam.view.invites.InvitesSession.next;
import static net.zalbeto.android.siam.view.invites.InvitesTest.awaitMessage;
import static net.zalbeto.android.siam.view.invites.InvitesTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.ReservationObject;
import net.zalbeto.android.siam.request.Reservation;
import net.zalbeto.android.siam.view.invitee.InviteeActivity;
import net.zalbeto.android.siam.view.invitee.InviteeTabActivity;
import net.zalbeto.android.siam.view.invites.InvitesSession;
import net.zalbeto.android.siam.view.terms.TermsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Reserving the building's environments: my reservations, a new one, an existing one. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {

    private StandInServer standIn;

    /** The stand-in server; with no environments nor reservations, or with the barbecue's rules to agree to. */
    @Rule
    public final TestRule server = (test, method) -> (standIn = new StandInServer(data -> method.getMethodName().startsWith("withNothing")
            ? data.replaceAll("(?s)\"environments\": \\[.*?\\n    \\],\\n    \"reservations\": \\[.*?\\n    \\]", "\"environments\": [], \"reservations\": []")
            : method.getMethodName().startsWith("anEnvironmentsTerms") ? data.replace("\"need_agree_term\": false}}", "\"need_agree_term\": true}}")
            : data)).apply(test, method);

    private static ReservationListFragment list() {
        ReservationListFragment list = Screens.shown(Screens.open(MenuInfo.Const.RESERVATION));
        await(() -> list.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return list;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.addAll(Screens.texts(row));
        return texts;
    }

    private static ReservationObject reservation(int id) {
        for (ReservationObject reservation : api(Reservation.class).getReservation().blockingGet()) if (reservation.getId() == id) return reservation;
        return null;
    }

    /** Chooses an environment and a day in the calendar, as the user taps them; returns the day's hours. */
    private static RecyclerView chooseDay(NewReservationActivity activity, int environment, CalendarDay day) throws Exception {
        ReservationEnviromentFragment fragment = (ReservationEnviromentFragment) activity.getSupportFragmentManager().findFragmentByTag(ReservationEnviromentFragment.class.getName());
        Spinner environments = activity.findViewById(R.id.spinner_environment);
        // Today's hours of the first environment load first; an answer still on its way would replace the chosen day's
        await(() -> fragment.environment != null && fragment.progressBar.getVisibility() == View.GONE);
        environments.setSelection(environment);
        await(() -> fragment.environment.getName().equals(environments.getItemAtPosition(environment)) && fragment.progressBar.getVisibility() == View.GONE);
        MaterialCalendarView calendar = activity.findViewById(R.id.calendar_view);
        calendar.setCurrentDate(day);
        Method click = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        click.setAccessible(true);
        click.invoke(calendar, day, true);
        RecyclerView hours = activity.findViewById(R.id.recycler_view);
        await(() -> hours.getVisibility() == View.VISIBLE && hours.getAdapter().getItemCount() > 0);
        return hours;
    }

    @Test
    public void listsMyReservationsAndItsAddItemOpensANewOne() {
        InvitesSession.login(standIn);
        ReservationListFragment list = list();
        assertTrue(shown(list.getView().findViewById(R.id.recycler_view_reservation)).containsAll(Arrays.asList(
                "Reservas ativas", "Aniversário da Ana", "Histórico", "Churrasco de domingo", "10/03/2024")));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.add_reservation));
        assertEquals(NewReservationActivity.class.getName(), shadowOf(list.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNothingReservedTheListSaysSoAndNothingCanBeBooked() {
        InvitesSession.login(standIn);
        ReservationListFragment list = list();
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.empty_reservation).getVisibility());
        Screens.tap(list.getView().findViewById(R.id.button_new_reservation));
        assertEquals("Não há ambientes disponíveis para reserva.", Screens.dialogMessage());

        standIn.server.stop();
        list.getReservation();
        await(() -> list.getView().findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void booksAnEnvironmentOnASaturdayWithAnObservationAndAnInvitee() throws Exception {
        InvitesSession.login(standIn);
        NewReservationActivity activity = Robolectric.buildActivity(NewReservationActivity.class).setup().get();
        // Saturday 15/06/2030: the party room opens at 10:00 on Saturdays (at 08:00 on Fridays), and is reserved that evening
        List<View> hours = rows(chooseDay(activity, 0, CalendarDay.from(2030, 5, 15)));
        assertEquals(Arrays.asList("10:00", "Disponível"), Screens.texts(hours.get(0)));
        List<String> all = new ArrayList<>();
        for (View hour : hours) all.addAll(Screens.texts(hour));
        assertTrue(all.contains("Indisponível"));

        Screens.tap(hours.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_menu_save).getVisibility());
        assertEquals("Salão de festas", ((TextView) activity.findViewById(R.id.edit_environment)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.edit_reservation_tax)).getText().toString().endsWith("150,00"));
        Screens.tap(activity.findViewById(R.id.button_menu_save));
        assertEquals("Por favor, preencha os campos obrigatórios", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);
        ((EditText) activity.findViewById(R.id.edit_event_name)).setText("Festa");
        ((EditText) activity.findViewById(R.id.edit_end_hour)).setText("12:00");

        Screens.tap(activity.findViewById(R.id.observations));
        ReservationObservationActivity observation = next(activity, ReservationObservationActivity.class);
        ((EditText) observation.findViewById(R.id.edit_text)).setText("Som até as 22h");
        Screens.tap(observation.findViewById(R.id.button_menu_save));
        back(activity, observation);

        Screens.tap(activity.findViewById(R.id.invitee));
        InviteeActivity invitees = next(activity, InviteeActivity.class);
        addByHand(invitees, "Rita", "11987654321", "");
        Screens.tap(invitees.findViewById(R.id.menu_save));
        back(activity, invitees);
        assertEquals("convidados (1)", ((TextView) activity.findViewById(R.id.button_invitees)).getText().toString());

        Screens.tap(activity.findViewById(R.id.button_menu_save));
        assertEquals("Reserva realizada com sucesso.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ReservationObject saved = api(Reservation.class).getReservation().blockingGet().get(2);
        assertEquals(Arrays.asList("Festa", "Som até as 22h", 150.0), Arrays.asList(saved.getDescription(), saved.getObservation(), saved.getReservationFee()));
        InviteObject invite = api(Reservation.class).getInviteFromRervation(saved.getId()).blockingGet();
        assertEquals("Rita", invite.getInvitees().get(0).getName());
    }

    @Test
    public void anEnvironmentsTermsAreAgreedToBeforeBooking() throws Exception {
        InvitesSession.login(standIn);
        NewReservationActivity activity = Robolectric.buildActivity(NewReservationActivity.class).setup().get();
        List<View> hours = rows(chooseDay(activity, 1, CalendarDay.from(2030, 5, 15)));
        assertEquals(Arrays.asList("11:00", "Disponível"), Screens.texts(hours.get(0)));
        Screens.tap(hours.get(0));
        ((EditText) activity.findViewById(R.id.edit_event_name)).setText("Churrasco");
        ((EditText) activity.findViewById(R.id.edit_end_hour)).setText("14:00");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-23.55);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        Screens.tap(activity.findViewById(R.id.button_menu_save));
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent terms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(3, ((TermsOfUse) terms.getSerializableExtra(TermsOfUse.class.getName())).id);
        shadowOf(activity).receiveResult(terms, TermsActivity.RESULT_ACCEPTED, null);
        assertEquals("Reserva realizada com sucesso.", awaitMessage());
        ReservationObject saved = api(Reservation.class).getReservation().blockingGet().get(2);
        assertEquals(3, saved.getTermsOfUse().term_id);
        assertEquals(-23.55, saved.getTermsOfUse().location.latitude, 0);
    }

    @Test
    public void viewsAReservationChangesItsInviteesAndCancelsIt() {
        InvitesSession.login(standIn);
        Intent intent = new Intent(context(), ReservationActivity.class).putExtra("RESERVATION", reservation(1));
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        assertEquals("Reserva ativa", ((TextView) activity.findViewById(R.id.title_tollbar)).getText().toString());
        TextView invitees = activity.findViewById(R.id.button_invitees);
        await(() -> invitees.getText().toString().equals("convidados (1)"));

        Screens.tap(activity.findViewById(R.id.invitee));
        InviteeTabActivity states = next(activity, InviteeTabActivity.class);
        await(() -> states.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("[0\nConfirmados, 1\nRecusados, 0\nPendentes]", tabs(states.findViewById(R.id.viewpager)).toString());
        states.onBackPressed();
        back(activity, states);

        Screens.tap(activity.findViewById(R.id.button_menu_edit));
        InviteeActivity edit = next(activity, InviteeActivity.class);
        await(() -> rows(edit.findViewById(R.id.recycler_view)).size() == 1);
        addByHand(edit, "Rita", "11987654321", "");
        Screens.tap(edit.findViewById(R.id.menu_save));
        assertEquals("Convite alterado com sucesso.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        back(activity, edit);
        assertTrue(activity.isFinishing());
        assertEquals(2, api(Reservation.class).getInviteFromRervation(1).blockingGet().getInvitees().size());

        ReservationActivity again = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        assertEquals("Cancelar reserva", ((TextView) again.findViewById(R.id.button_delete_reservation)).getText().toString());
        Screens.tap(again.findViewById(R.id.button_delete));
        assertEquals("Reserva excluída com sucesso.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(null, reservation(1));

        ReservationActivity gone = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        Screens.tap(gone.findViewById(R.id.button_delete));
        assertEquals("Não foi possível excluir a reserva.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        assertTrue(gone.isFinishing());
        assertFalse(shadowOf(gone).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void withTheServerDownSavingOrLoadingInviteesShowsAnError() {
        InvitesSession.login(standIn);
        Intent intent = new Intent(context(), ReservationActivity.class).putExtra("RESERVATION", reservation(1));
        ReservationActivity activity = Robolectric.buildActivity(ReservationActivity.class, intent).setup().get();
        Screens.tap(activity.findViewById(R.id.button_menu_edit));
        InviteeActivity edit = next(activity, InviteeActivity.class);
        await(() -> rows(edit.findViewById(R.id.recycler_view)).size() == 1);
        standIn.server.stop();
        Screens.tap(edit.findViewById(R.id.menu_save));
        assertTrue(awaitMessage().contains("ConnectException"));
        assertFalse(edit.isFinishing());

        // opened again, its invitees can't load: the screen closes rather than save a second invite
        Screens.dialog().dismiss();
        Screens.tap(activity.findViewById(R.id.button_menu_edit));
        InviteeActivity again = next(activity, InviteeActivity.class);
        assertTrue(awaitMessage().contains("ConnectException"));
        Screens.tapDialogButton(android.R.id.button1);
        assertTrue(again.isFinishing());
    }
}
