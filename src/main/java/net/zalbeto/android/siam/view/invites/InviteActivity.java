/*
 * Starts from a fragment with an InviteObject extra, reads it back in onCreate, and passes the
 * same object to a new InviteFragment as its arguments. The edit button becomes visible only when
 * the end date parses to a future time and one of the two ParamsRepositoryNew checks holds. Its
 * click is forwarded to the fragment found by its class-name tag. The fragment is added only on
 * first creation, so after recreation the restored one is reused.
 */
package net.zalbeto.android.siam.view.invites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Date;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

/**
 * Shows an existing invite in InviteFragment (argument "INVITE"). The fragment sets this
 * activity's result: RESULT_OK after a change, or with "id_remove" after a delete.
 */
public class InviteActivity extends AppCompatActivity {

    private static final String INVITE = "INVITE";

    /**
     * Started through the fragment, so the result reaches that fragment's onActivityResult.
     */
    public static void startForResult(Fragment callingFragment, InviteObject invite, int requestCode) {
        Intent intent = new Intent(callingFragment.getContext(), InviteActivity.class);
        intent.putExtra(INVITE, invite);
        callingFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The extra must be present; a null invite fails on getEndDate below.
        InviteObject invite = (InviteObject) getIntent().getSerializableExtra(INVITE);

        findViewById(R.id.menu_back).setOnClickListener(v -> onBackPressed());

        // The invitees can be changed until the invite ends, when the server sends invites.
        Date end = Utils.parseDateFromServer(invite.getEndDate());
        View edit = findViewById(R.id.button_menu_edit);
        // An unparseable end date gives null and leaves the button as the layout set it.
        if (end != null && end.after(new Date()) && (ParamsRepositoryNew.getEnableInvite() || ParamsRepositoryNew.isOldVersion())) {
            edit.setVisibility(View.VISIBLE);
        }
        // The listener is set even while the button is hidden. The lookup happens at click time
        // and uses the same tag as the add below.
        edit.setOnClickListener(v -> ((InviteFragment) getSupportFragmentManager()
                .findFragmentByTag(InviteFragment.class.getName())).editInvitees());

        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // make two.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(INVITE, invite);
            InviteFragment fragment = new InviteFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content_invite, fragment, InviteFragment.class.getName())
                    .commit();
        }
    }
}
