/*
 * Shows one existing reservation passed as a serializable intent extra. The reservation's start
 * and end strings are parsed to pick a past or active title. Active reservations also show the
 * edit button when invites are enabled or the old-version flag is set. The same object then goes
 * as an argument to a ReservationFragment under its class-name tag, and the edit button delegates
 * to that fragment.
 */
package net.zalbeto.android.siam.view.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.ReservationObject;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class ReservationActivity extends AppCompatActivity {


    @BindView(R.id.title_tollbar)
    TextView titleActivity;

    @BindView(R.id.button_menu_edit)
    Button button_menu_edit;

    /**
     * One key serves both the intent extra and the fragment arguments.
     */
    private static final String RESERVATION ="RESERVATION";

    /**
     * Both overloads launch for a result with the same request code; the Fragment overload sends
     * the result to that fragment.
     */
    public static void start(Activity callingActivity, ReservationObject reservationObject) {
        Intent intent = new Intent(callingActivity, ReservationActivity.class);
        intent.putExtra(RESERVATION, reservationObject);
        callingActivity.startActivityForResult(intent, 1233);
    }

    public static void start(Fragment callingFragment, ReservationObject reservationObject) {
        Intent intent = new Intent(callingFragment.getContext(), ReservationActivity.class);
        intent.putExtra(RESERVATION, reservationObject);
        callingFragment.startActivityForResult(intent, 1233);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);

        ReservationObject reservationObject = (ReservationObject)getIntent().getSerializableExtra(RESERVATION);

        // The pattern needs milliseconds and a numeric zone offset. Strings that do not match make
        // parse throw, which lands in the catch, so the title keeps its layout text and the edit
        // button is left alone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            Date dateStart = simpleDateFormat.parse(reservationObject.getStartDate());
            Date dateEnd = simpleDateFormat.parse(reservationObject.getEndDate());
            Date today = new Date();

            // Past only when both ends are before now. A reservation that has started but not
            // ended, with start before now and end after, is shown as active.
            if (dateStart.before(today) && dateEnd.before(today)){
                titleActivity.setText(getResources().getString(R.string.past_reservation));

            }
            else {
                titleActivity.setText(getResources().getString(R.string.active_reservation));

                if (ParamsRepositoryNew.getEnableInvite() || ParamsRepositoryNew.isOldVersion()) {
                    button_menu_edit.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // The bundle and fragment are built on every creation but only used on a fresh one.
        Bundle bundle =new Bundle();

        bundle.putSerializable(RESERVATION,reservationObject);

        ReservationFragment reservationFragment = new ReservationFragment();
        reservationFragment.setArguments(bundle);

        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_content_reservation_edit,
                        reservationFragment,
                        ReservationFragment.class.getName())
                .commit();
    }

    @OnClick(R.id.button_menu_edit)
    public  void onSaveReservation(){

        // This needs the fragment added in onCreate to be present under this tag, or the call
        // throws.
        ReservationFragment reservationFragment = (ReservationFragment) getSupportFragmentManager().findFragmentByTag(ReservationFragment.class.getName());
        reservationFragment.editInvitees();
    }

    @OnClick(R.id.menu_back)
    public  void backToReservations(){
        ReservationActivity.this.onBackPressed();
    }

}
