/*
 * Drives the invite screens end to end under Robolectric against the StandInServer, which each
 * test reaches through InvitesSession.login. A rule rewrites the server's data for tests whose
 * method name starts with a known prefix, and a fake contacts provider feeds the phone-contact
 * picker. Helpers open the invite list and wait out its progress bar, pick a route through
 * RouteActivity, and wait for the dialog that answers a request. Child screens are chained with
 * next and back, so each result reaches its parent as the platform would deliver it. What the
 * server stored is then read back through the app's REST client.
 */
package net.zalbeto.android.siam.view.invites;

import static net.zalbeto.android.siam.Screens.rows;
import static net.zalbeto.android.siam.Screens.text;
import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.invites.InvitesSession.addByHand;
import static net.zalbeto.android.siam.view.invites.InvitesSession.api;
import static net.zalbeto.android.siam.view.invites.InvitesSession.back;
import static net.zalbeto.android.siam.view.invites.InvitesSession.chooseInDialog;
import static net.zalbeto.android.siam.view.invites.InvitesSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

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
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.view.invitee.AddContactActivity;
import net.zalbeto.android.siam.view.invitee.ContactListActivity;
import net.zalbeto.android.siam.view.invitee.InviteeActivity;
import net.zalbeto.android.siam.view.invitee.InviteeTabActivity;
import net.zalbeto.android.siam.view.terms.TermsActivity;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Inviting visitors: the list of invites, a new invite, an existing one. */
@RunWith(RobolectricTestRunner.class)
public class InvitesTest {

    /**
     * Set by the rule for every test before the test body runs; tests use it to log in.
     */
    private StandInServer standIn;

    /** The stand-in server, with the data some tests need: no share links, or invite terms to agree to. */
    @Rule
    public final TestRule server = (test, method) -> (standIn = new StandInServer(data -> method.getMethodName().startsWith("withoutShareLinks")
            ? data.replace("\"shareurl_enabled\": true", "\"shareurl_enabled\": false")
            : method.getMethodName().startsWith("theInviteTerms")
            ? data.replace("\"Termos dos convites\", \"current_version\": 1, \"need_agree_term\": false", "\"Termos dos convites\", \"current_version\": 1, \"need_agree_term\": true")
            : data)).apply(test, method);

    /** The phone's contacts: two numbers (one too short to invite) and an e-mail. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true tells the platform the provider loaded, so queries reach it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and every row below has exactly two
            // values, so MatrixCursor.addRow throws IllegalArgumentException unless the query asks
            // for two columns: the number or address first, then the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The phone-number query's path ends in "phones"; any other path, such as the e-mail
            // query's, gets the single e-mail row.
            if (uri.getPath().endsWith("phones")) {
                cursor.addRow(new Object[]{"+55 11 98888-7777", "Ana Lima"});
                // The contact screen is expected to drop this three-digit number, which is why it
                // later shows only two rows.
                cursor.addRow(new Object[]{"123", "Bruno"});
            } else {
                cursor.addRow(new Object[]{"carla@example.com", "Carla Dias"});
            }
            return cursor;
        }

        /**
         * The type and write operations report nothing: a null type, a null inserted URI and zero
         * rows deleted or updated.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the invites entry of the menu and returns its fragment only once the progress bar is
     * GONE, so callers read rows after the server's list has loaded.
     */
    private static InviteFragmentList list() {
        InviteFragmentList list = Screens.shown(Screens.open(MenuInfo.Const.INVITES));
        await(() -> list.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return list;
    }

    private static List<String> shown(InviteFragmentList list) {
        List<String> texts = new ArrayList<>();
        // All rows' texts go into one flat list, so row boundaries are lost and callers can only
        // check containment.
        for (View row : rows(list.getView().findViewById(R.id.recycler_view))) texts.addAll(Screens.texts(row));
        return texts;
    }

    /**
     * Taps the route field, builds RouteActivity from the intent the invite started for a result,
     * and waits for the route list to load. It taps every row whose texts include the route, so
     * two matching rows would both be tapped. After saving, back asserts the route screen is
     * finishing, which means the save tap must come first.
     */
    private static void pickRoute(Activity invite, String route) {
        Screens.tap(invite.findViewById(R.id.edit_route));
        RouteActivity routes = next(invite, RouteActivity.class);
        await(() -> routes.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        for (View row : rows(routes.findViewById(R.id.recycler_view))) if (Screens.texts(row).contains(route)) Screens.tap(row);
        Screens.tap(routes.findViewById(R.id.menu_save));
        back(invite, routes);
    }

    private static void saveAndAwait(Activity activity, int saveButton) {
        Screens.tap(activity.findViewById(saveButton));
        awaitMessage();
    }

    /** The message of the dialog that answers a request. */
    public static String awaitMessage() {
        // A ProgressDialog shows while the request runs, so it is excluded; otherwise the wait
        // could end early and return the progress text instead of the answer.
        await(() -> Screens.dialog() != null && !(Screens.dialog() instanceof ProgressDialog));
        return Screens.dialogMessage();
    }

    public static List<String> tabs(ViewPager pager) {
        List<String> tabs = new ArrayList<>();
        // Each page title is the adapter's title for that index, from 0 to getCount() - 1.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) tabs.add(pager.getAdapter().getPageTitle(i).toString());
        return tabs;
    }

    private static InviteObject invite(int id) {
        // Fetches every invite from the server with a blocking call and searches it linearly; null
        // when no invite has the id, which the delete test relies on.
        for (InviteObject invite : api(Invite.class).getInvite().blockingGet()) if (invite.getId() == id) return invite;
        return null;
    }

    @Test
    public void listsMyInvitesAndInvitesAVisitorThroughARouteAndAPhoneContact() {
        InvitesSession.login(standIn);
        InviteFragmentList list = list();
        assertTrue(shown(list).containsAll(Arrays.asList("Visita da família", "Encanador")));

        // Before any route is chosen, the start-date field refuses with a message dialog; button1
        // is the dialog's positive button.
        Screens.tap(list.getView().findViewById(R.id.button_new_invite));
        NewInviteActivity invite = next(list.getActivity(), NewInviteActivity.class);
        Screens.tap(invite.findViewById(R.id.edit_start_date));
        assertEquals("Escolha primeiro a rota.", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);

        pickRoute(invite, "Garagem");
        assertEquals("Garagem", text(invite, R.id.edit_route));
        Screens.tap(invite.findViewById(R.id.edit_start_date));
        // The date picker is the most recent dialog, opened by the tap above.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 5 shows as 06.
        date.updateDate(2030, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.tap(invite.findViewById(R.id.edit_start_hour));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:30 plus the route's 120 minutes is 01:30, past midnight, so the end falls on the day
        // after the start.
        time.updateTime(23, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the route's limit of 120 minutes sets the end, which can't be edited
        assertEquals(Arrays.asList("21/06/2030", "01:30"), Arrays.asList(text(invite, R.id.edit_end_date), text(invite, R.id.edit_end_hour)));
        assertFalse(invite.findViewById(R.id.edit_end_hour).isEnabled());
        // a later start date moves the end with it
        Screens.tap(invite.findViewById(R.id.edit_start_date));
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 5, 25);
        // Moving the start five days later keeps the 120-minute span, so the end is again 01:30 on
        // the day after the new start.
        Screens.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("26/06/2030", "01:30"), Arrays.asList(text(invite, R.id.edit_end_date), text(invite, R.id.edit_end_hour)));
        ((EditText) invite.findViewById(R.id.edit_event_name)).setText("Festa junina");

        Screens.tap(invite.findViewById(R.id.view_invitee));
        InviteeActivity invitees = next(invite, InviteeActivity.class);
        Screens.tap(invitees.findViewById(R.id.add_invites));
        // Item 0 of the add dialog picks from the phone's contacts; addByHand picks item 1 to type
        // one in.
        chooseInDialog(0);
        // The provider and the contacts permission are set up after the tap and before next
        // creates ContactListActivity, so both are in place while that screen is set up.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(invitees.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity contacts = next(invitees, ContactListActivity.class);
        List<View> found = rows(contacts.findViewById(R.id.recycler_view));
        // "+55 11 98888-7777" is shown without its country code, as "(11) 98888-7777"; the "123"
        // row is absent, leaving two rows.
        assertEquals(Arrays.asList("Ana Lima", "(11) 98888-7777"), Screens.texts(found.get(0)).subList(0, 2));
        assertEquals(Arrays.asList("Carla Dias", "carla@example.com"), Screens.texts(found.get(1)).subList(0, 2));
        assertEquals(2, found.size());
        ((CheckBox) found.get(0).findViewById(R.id.check)).setChecked(true);
        Screens.tap(contacts.findViewById(R.id.button_menu_save));
        // Each child screen's result is passed back in turn: contacts to invitees, then invitees
        // to the invite, which then counts one invitee.
        back(invitees, contacts);
        Screens.tap(invitees.findViewById(R.id.menu_save));
        back(invite, invitees);
        assertEquals("1 convidados", text(invite, R.id.button_invitees));

        saveAndAwait(invite, R.id.button_menu_save);
        assertEquals("Convite salvo com sucesso.", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);
        // Returning the finished invite to the list makes it reload; the await covers the refresh
        // arriving after the result.
        back(list.getActivity(), invite);
        await(() -> shown(list).contains("Festa junina"));
        // The new invite is read at index 3, the fourth invite the server returns, after the ones
        // already there.
        InviteObject saved = api(Invite.class).getInvite().blockingGet().get(3);
        assertEquals("Ana Lima", saved.getInvitees().get(0).getName());
        assertEquals("Garagem", saved.getRoutes().get(0).getDescription());
    }

    @Test
    public void anInviteShowsItsInviteesSharesItsLinkChangesThemAndIsDeleted() {
        InvitesSession.login(standIn);
        // Installing a package named com.whatsapp lets the share button target it, as the
        // assertion on the shared intent's package shows.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(context().getPackageManager()).installPackage(whatsApp);
        InviteFragmentList list = list();
        // Row 0 is the invite with id 1, the one invite(1) reads back below.
        Screens.tap(rows(list.getView().findViewById(R.id.recycler_view)).get(0));
        InviteActivity invite = next(list.getActivity(), InviteActivity.class);
        assertEquals(Arrays.asList("Visita da família", "Portaria social", "20/06/2030"),
                Arrays.asList(text(invite, R.id.edit_event_name), text(invite, R.id.edit_route), text(invite, R.id.edit_end_date)));
        assertFalse(invite.findViewById(R.id.edit_event_name).isEnabled());
        assertEquals("Cancelar reserva", text(invite, R.id.text_delete));

        Screens.tap(invite.findViewById(R.id.button_share));
        // The started activity is a wrapper intent; the actual share intent travels in its
        // EXTRA_INTENT and carries the server's share URL as its text.
        Intent shared = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(invite(1).getShare_url(), shared.getStringExtra(Intent.EXTRA_TEXT));

        Screens.tap(invite.findViewById(R.id.view_invitee));
        InviteeTabActivity states = next(invite, InviteeTabActivity.class);
        ViewPager pager = states.findViewById(R.id.viewpager);
        // Each tab title is a count, a newline, then the state: one confirmed, none refused, one
        // pending.
        assertEquals("[1\nConfirmados, 0\nRecusados, 1\nPendentes]", tabs(pager).toString());
        // onBackPressed finishes the tab screen, which back requires before returning its result.
        states.onBackPressed();
        back(invite, states);

        Screens.tap(invite.findViewById(R.id.button_menu_edit));
        InviteeActivity invitees = next(invite, InviteeActivity.class);
        // Deleting the first invitee row leaves only Pedro Lima; after saving the list, the update
        // goes to the server with no separate save tap on the invite.
        Screens.tap(rows(invitees.findViewById(R.id.recycler_view)).get(0).findViewById(R.id.delete));
        Screens.tap(invitees.findViewById(R.id.menu_save));
        back(invite, invitees);
        assertEquals("Convite alterado com sucesso.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        // A successful update sets RESULT_OK on the invite screen, so the list knows to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        assertEquals("Pedro Lima", invite(1).getInvitees().get(0).getName());
        assertEquals(1, invite(1).getInvitees().size());

        // A new screen built from the same intent loads the invite afresh for deletion.
        InviteActivity again = Robolectric.buildActivity(InviteActivity.class, invite.getIntent()).setup().get();
        Screens.tap(again.findViewById(R.id.button_delete));
        assertEquals("Convite excluído com sucesso.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        back(list.getActivity(), again);
        assertFalse(shown(list).contains("Visita da família"));
        // The invite is gone from the server as well as from the list.
        assertEquals(null, invite(1));

        // A third screen built from the same intent tries to delete an invite the server no longer
        // has: a failure message shows and the screen finishes with RESULT_CANCELED.
        InviteActivity gone = Robolectric.buildActivity(InviteActivity.class, invite.getIntent()).setup().get();
        Screens.tap(gone.findViewById(R.id.button_delete));
        assertEquals("Não foi possível excluir o convite.", awaitMessage());
        Screens.tapDialogButton(android.R.id.button1);
        assertTrue(gone.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gone).getResultCode());
    }

    @Test
    public void savingNeedsARouteAndShowsTheServersRefusal() {
        InvitesSession.login(standIn);
        NewInviteActivity invite = Robolectric.buildActivity(NewInviteActivity.class).setup().get();
        // With no route chosen, saving stops at a message before any request.
        Screens.tap(invite.findViewById(R.id.button_menu_save));
        assertEquals("Escolha ao menos uma rota.", Screens.dialogMessage());
        Screens.tapDialogButton(android.R.id.button1);

        pickRoute(invite, "Portaria social");
        // Unlike Garagem, whose limit fixes the end, this route leaves the end fields editable.
        assertTrue(invite.findViewById(R.id.edit_end_date).isEnabled());
        ((EditText) invite.findViewById(R.id.edit_start_date)).setText("20/06/2030");
        ((EditText) invite.findViewById(R.id.edit_start_hour)).setText("18:00");
        ((EditText) invite.findViewById(R.id.edit_end_date)).setText("20/06/2030");
        ((EditText) invite.findViewById(R.id.edit_end_hour)).setText("10:00");
        // The fields are typed in directly, bypassing the pickers, so the end at 10:00 comes
        // before the 18:00 start on the same day.
        saveAndAwait(invite, R.id.button_menu_save);
        assertEquals("O fim do convite deve ser depois do início.", Screens.dialogMessage());
        // After the refusal the screen stays open so the user can correct the times.
        assertFalse(invite.isFinishing());
    }

    @Test
    public void withoutShareLinksANewInviteNeedsAnInvitee() {
        // The rule switches shareurl_enabled off for this test, and without share links an invite
        // with no invitee is refused at once.
        InvitesSession.login(standIn);
        NewInviteActivity invite = Robolectric.buildActivity(NewInviteActivity.class).setup().get();
        pickRoute(invite, "Portaria social");
        Screens.tap(invite.findViewById(R.id.button_menu_save));
        assertEquals("Adicione ao menos um convidado.", Screens.dialogMessage());
    }

    @Test
    public void theInviteTermsAreAgreedToBeforeSending() {
        // The rule sets need_agree_term for this test, so saving first starts the terms screen for
        // a result instead of sending the invite.
        InvitesSession.login(standIn);
        NewInviteActivity invite = Robolectric.buildActivity(NewInviteActivity.class).setup().get();
        pickRoute(invite, "Portaria social");
        ((EditText) invite.findViewById(R.id.edit_start_date)).setText("20/06/2030");
        ((EditText) invite.findViewById(R.id.edit_start_hour)).setText("10:00");
        ((EditText) invite.findViewById(R.id.edit_end_date)).setText("20/06/2030");
        ((EditText) invite.findViewById(R.id.edit_end_hour)).setText("12:00");
        Screens.tap(invite.findViewById(R.id.button_menu_save));
        await(() -> shadowOf(invite).peekNextStartedActivityForResult() != null);
        Intent terms = shadowOf(invite).getNextStartedActivityForResult().intent;
        // The terms screen receives the TermsOfUse with id 2 as a serializable extra keyed by the
        // class name.
        assertEquals(2, ((TermsOfUse) terms.getSerializableExtra(TermsOfUse.class.getName())).id);

        // The location permission and a last known GPS fix are set before the terms result
        // arrives, because the saved acceptance carries that location.
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-23.55);
        location.setLongitude(-46.63);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Delivering RESULT_ACCEPTED resumes the save; the stored invite records term 2 and
        // latitude -23.55.
        shadowOf(invite).receiveResult(terms, TermsActivity.RESULT_ACCEPTED, null);
        assertEquals("Convite salvo com sucesso.", awaitMessage());
        InviteObject saved = api(Invite.class).getInvite().blockingGet().get(3);
        assertEquals(2, saved.getTermsOfUse().term_id);
        assertEquals(-23.55, saved.getTermsOfUse().location.latitude, 0);
    }

    @Test
    public void anInviteeAddedByHandIsCheckedAndNotDuplicated() {
        InvitesSession.login(standIn);
        Invitee maria = new Invitee();
        maria.setName("Maria Souza");
        maria.setPhone("(11) 98765-4321");
        // The invitee screen starts with Maria already in its INVITEE_LIST extra, so a later entry
        // can clash with her.
        InviteeActivity invitees = Robolectric.buildActivity(InviteeActivity.class,
                new Intent(context(), InviteeActivity.class).putExtra("INVITEE_LIST", new ArrayList<>(Arrays.asList(maria)))).setup().get();

        // With all fields empty the name check fails first; that add screen does not finish, so
        // addByHand hands nothing back and it is closed here.
        AddContactActivity add = addByHand(invitees, "", "", "");
        assertEquals("Informe o nome do convidado.", Screens.dialogMessage());
        add.finish();
        // "1198" is too short to be a phone number, and "rita@" has no domain; each is refused
        // before any result is returned.
        addByHand(invitees, "Rita", "1198", "");
        assertEquals("Por favor informe o telefone do convidado corretamente.", Screens.dialogMessage());
        addByHand(invitees, "Rita", "", "rita@");
        assertEquals("Por favor informe o e-mail do convidado corretamente.", Screens.dialogMessage());
        // These eleven digits match Maria's formatted phone, so the entry counts as a duplicate
        // although the name differs.
        addByHand(invitees, "Maria", "11987654321", "");
        assertEquals("Contato duplicado, este contato já está na lista.", Screens.dialogMessage());
        // A valid entry finishes the add screen, and addByHand hands it back; the new row shows
        // its position 2, the name and the e-mail.
        addByHand(invitees, "Rita", "", "rita@example.com");
        List<View> shown = rows(invitees.findViewById(R.id.recycler_view));
        assertEquals(Arrays.asList("2", "Rita", "rita@example.com"), Screens.texts(shown.get(1)));
    }
}
