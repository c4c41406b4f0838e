/*
 * Hosts an InviteFragment and forwards the toolbar's back and save actions to it; it is launched
 * for a result from an InviteFragmentList.
 */
package net.zalbeto.android.siam.view.invites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalbeto.android.siam.R;

public class NewInviteActivity extends AppCompatActivity {
    /**
     * Started through the fragment rather than its activity, so the result is delivered to that
     * fragment's onActivityResult with the given code.
     */
    public static void startForResult(InviteFragmentList context, int code) {
        Intent it = new Intent(context.getContext(), NewInviteActivity.class);
        context.startActivityForResult(it, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invite);
        ButterKnife.bind(this);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it under the same tag, and onSaveReservation finds it by that tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, new InviteFragment(), InviteFragment.class.getName())
                    .commit();
        }

    }
    @OnClick(R.id.menu_back)
    public void backToInvites() {
        onBackPressed();
    }


    @OnClick(R.id.button_menu_save)
    public void onSaveReservation() {
        InviteFragment it = (InviteFragment) getSupportFragmentManager().findFragmentByTag(InviteFragment.class.getName());
        it.saveInvite();
    }
}
