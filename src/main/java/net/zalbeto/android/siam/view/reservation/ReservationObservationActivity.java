/*
 * Shows a reservation's observation text for editing and returns the edited text to the caller.
 * The text comes from the OBSERVATION extra. A positive RESERVATION_ID extra makes the field
 * read-only and hides the save button. Save puts the current text in an OBSERVATION extra, sets
 * RESULT_OK and finishes.
 */
package net.zalbeto.android.siam.view.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalbeto.android.siam.R;

public class ReservationObservationActivity extends AppCompatActivity {


    @BindView(R.id.button_menu_save)
    Button button_menu_save;

    @BindView(R.id.edit_text)
    TextView observations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_observation);

        ButterKnife.bind(this);

        String message = getIntent().getStringExtra("OBSERVATION");

        // A missing extra defaults to 0, which keeps the screen editable.
        int reservationID = getIntent().getIntExtra("RESERVATION_ID", 0);

        if (reservationID>0){
            observations.setEnabled(false);
            button_menu_save.setVisibility(View.GONE);
        }

        observations.setText(message);
    }

    @OnClick(R.id.back)
    public void onClickBack(){
        // Leaving this way sets no result, so the caller receives Activity.RESULT_CANCELED.
        onBackPressed();
    }

    @OnClick(R.id.button_menu_save)
    public void onClick(){

        String text = observations.getText().toString();
        // Only the OBSERVATION extra matters to the caller; setResult hands this intent back
        // rather than starting anything with it.
        Intent resultIntent = new Intent(this, ReservationFragment.class);
        resultIntent.putExtra("OBSERVATION", text);
        setResult(Activity.RESULT_OK, resultIntent);
        this.finish();

    }
}
