package net.zalbeto.android.siam.view.invites;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.model.ParamsInvite;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.view.invitee.AddContactActivity;
import net.zalbeto.android.siam.view.invitee.InviteeActivity;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The session these screens run in, and the way one screen's result reaches the screen that asked for it. */
public final class InvitesSession {

    private InvitesSession() {
    }

    /**
     * Logs in, then keeps the server's version and invite flags as the login screen does; the
     * phone's number may be read (else the invite screen asks first, and its question must be
     * answered before any other screen answers it).
     */
    public static void login(StandInServer standIn) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PersistenceHelper.with(context()).save("version", standIn.login().getVersionName());
        List<ApiResponse<ParamsInvite>> params = new ArrayList<>();
        ParamsRepositoryNew.get().getParamsInvite(context()).observeForever(params::add);
        await(() -> !params.isEmpty());
        ParamsRepositoryNew.paramsInvite = params.get(0).data;
    }

    /** A service of the app's REST client. */
    public static <T> T api(Class<T> service) {
        return ApiClient.getClient(context()).create(service);
    }

    /** The screen the given one started last, opened from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void back(Activity to, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the dialog list that is showing. */
    public static void chooseInDialog(int item) {
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /** Adds an invitee by hand, as the user does from the invitee list; returns the add screen. */
    public static AddContactActivity addByHand(InviteeActivity invitees, String name, String phone, String email) {
        Screens.tap(invitees.findViewById(R.id.add_invites));
        chooseInDialog(1);
        AddContactActivity add = next(invitees, AddContactActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.edit_email)).setText(email);
        Screens.tap(add.findViewById(R.id.menu_save));
        if (add.isFinishing()) back(invitees, add);
        return add;
    }
}
