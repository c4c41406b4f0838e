package net.zalbeto.android.siam.view.reservation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.ReservationObject;
import net.zalbeto.android.siam.object.reservation.EnvironmentObject;

public class NewReservationActivity extends AppCompatActivity implements
        FragmentManager.OnBackStackChangedListener,
        ActivityDataHolder<ReservationObject>,
        ActivityDataHolderInvite<InviteObject>,
        ActivityDataHolderEnvironment<EnvironmentObject>{


    ReservationObject reservationObject;
    InviteObject inviteObject;
    EnvironmentObject environmentObject;


    @BindView(R.id.button_menu_save)
    Button buttonMenuSave;

    @BindView(R.id.bt_help)
    Button buttonMenuHelp;

    public static void start(Context context, ReservationObject reservationObject) {
        Intent intent = new Intent(context, NewReservationActivity.class);
        intent.putExtra("RESERVATION", reservationObject);
        context.startActivity(intent);
    }


    /**
     * The result comes back to callingFragment's onActivityResult with the given requestCode.
     */
    public static void startForResult(ReservationListFragment callingFragment, int requestCode) {
        Intent intent = new Intent(callingFragment.getContext(), NewReservationActivity.class);
        callingFragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_new);
        ButterKnife.bind(this);
        reservationObject = (ReservationObject) getIntent().getSerializableExtra("RESERVATION");

        // The environment step is added without addToBackStack, so it is the base screen and the
        // back stack count starts at 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content_reservation,
                            ReservationEnviromentFragment.newInstance(0),
                            ReservationEnviromentFragment.class.getName())
                    .commit();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);


    }

    @OnClick(R.id.menu_back)
    public void backToReservations() {
        // A count of 1 means ReservationFragment is showing. It is found by the class-name tag it
        // was added under, and saveReservation(false) runs before leaving.
        if (getSupportFragmentManager().getBackStackEntryCount()==1){
            ReservationFragment reservationFragment = (ReservationFragment) getSupportFragmentManager().findFragmentByTag(ReservationFragment.class.getName());
            reservationFragment.saveReservation(false);
        }
        // This pops the top back stack entry, or finishes the activity once the stack is empty.
        NewReservationActivity.this.onBackPressed();
    }

    /**
     * The count of 1 here must match the check in backToReservations.
     */
    @Override
    public void onBackStackChanged() {
        // The save button is only shown on the last step of the flow
        if (getSupportFragmentManager().getBackStackEntryCount()==1){
            buttonMenuSave.setVisibility(View.VISIBLE);
            buttonMenuHelp.setVisibility(View.GONE);
        }
        else {
            buttonMenuSave.setVisibility(View.GONE);
            buttonMenuHelp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_menu_save)
    public  void onSaveReservation(){
        // This passes true, unlike the back button, which passes false.
        ReservationFragment reservationFragment = (ReservationFragment) getSupportFragmentManager().findFragmentByTag(ReservationFragment.class.getName());
        reservationFragment.saveReservation(true);
    }

    @Override
    public void setData(ReservationObject reservationObject) {
        this.reservationObject = reservationObject;
    }

    @Override
    public ReservationObject getData() {
        return this.reservationObject;
    }

    @Override
    public void setDataEnvironment(EnvironmentObject ReservationEnvironment) {
        this.environmentObject = ReservationEnvironment;
    }

    @Override
    public EnvironmentObject getDataEnvironemnt() {
        return this.environmentObject;
    }

    @Override
    public void setDataInvite(InviteObject reservationObject) {
        this.inviteObject = reservationObject;
    }

    @Override
    public InviteObject getDataInvite() {
        return this.inviteObject;
    }

}
