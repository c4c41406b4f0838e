package net.zalbeto.android.siam.view.reservation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.api.json.TermsOfUsePost;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.object.ReservationObject;
import net.zalbeto.android.siam.object.reservation.EnvironmentObject;
import net.zalbeto.android.siam.request.Environment;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.request.Reservation;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.LocationHelper;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.invitee.InviteeActivity;
import net.zalbeto.android.siam.view.invitee.InviteeTabActivity;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;
import net.zalbeto.android.siam.view.terms.TermsActivity;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Each network callback checks isAdded before touching resources or the activity, because
 * responses can arrive after the fragment has been detached.
 */
public class ReservationFragment extends Fragment {

    /**
     * Argument key for the serialized ReservationObject; onCreate reads it after the host data, so
     * when the argument is present it takes precedence.
     */
    private static final String RESERVATION = "RESERVATION";
    /**
     * Request code for TermsActivity; onActivityResult also expects this same value back as the
     * result code before it continues the save.
     */
    private static final int REQUEST_ACCEPT_TERMS = 123;
    @BindView(R.id.edit_environment)
    EditText edit_environment;
    @BindView(R.id.edit_start_date)
    EditText edit_start_date;
    @BindView(R.id.edit_start_hour)
    EditText edit_start_hour;
    @BindView(R.id.edit_end_date)
    EditText edit_end_date;
    @BindView(R.id.edit_end_hour)
    EditText edit_end_hour;
    @BindView(R.id.edit_reservation_tax)
    EditText edit_reservation_tax;
    @BindView(R.id.edit_cleaning_tax)
    EditText edit_cleaning_tax;
    @BindView(R.id.button_invitees)
    TextView button_invitees;
    @BindView(R.id.invitee)
    ViewGroup view_invites;
    @BindView(R.id.button_delete)
    ViewGroup button_delete;
    @BindView(R.id.button_share)
    ViewGroup button_share;
    @BindView(R.id.button_delete_reservation)
    TextView button_delete_reservation;
    @BindView(R.id.edit_event_name)
    EditText edit_event_name;
    @BindView(R.id.text_share)
    TextView text_share;

    /**
     * Only the date part of these calendars is changed, by the date listeners; hours live only in
     * the hour text fields.
     */
    private Calendar calendarStartDate;
    private Calendar calendarEndDate;
    /**
     * Display pattern for the date fields; parseDateToCalendar reads the same dd/MM/yyyy shape
     * back, so the picker can reopen on the date shown.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    /**
     * The reservation being shown; stays null for a brand-new booking, which sends onViewCreated
     * down the enableEdit branch.
     */
    ReservationObject reservation;
    DatePickerDialog.OnDateSetListener startDateListener;
    DatePickerDialog.OnDateSetListener endDateListener;
    /**
     * Shown by thenSaveToServer or by the retry path in saveToServerReservation, and dismissed by
     * saveSucces or errorSave.
     */
    ProgressDialog progressDialogGlobal;
    /**
     * Set once the reservation post succeeds, before the invites are sent, so a failed invite post
     * can be retried without posting the reservation a second time.
     */
    ReservationObject reservationSaved;
    /**
     * Parses server timestamps such as yyyy-MM-ddTHH:mm:ss.SSS followed by a numeric offset like
     * -0300; formatting the parsed Date with dateFormat or hourFormat shows it in the device's
     * default time zone.
     */
    SimpleDateFormat timezoneFormat = new
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    /**
     * Request codes matched in onActivityResult, one for each screen this fragment opens for a
     * result.
     */
    int REQUEST_OBSERVATION = 1001;
    int REQUEST_INVITEE = 1002;
    int REQUEST_INVITEE_EDIT = 1003;
    /**
     * Each of these is null when the host activity does not implement that interface.
     */
    ActivityDataHolder activityDataHolder;
    ActivityDataHolderEnvironment activityDataHolderEnvironment;
    ActivityDataHolderInvite activityDataHolderInvite;
    /**
     * Replaced by the host's invite data, by the server's invitee list or by InviteeActivity's
     * result; its size drives the count on the invitees button.
     */
    ArrayList<Invitee> inviteeList = new ArrayList<>();
    /**
     * Set from the reservation in bindReservation and from ReservationObservationActivity's
     * result, then copied into the object built by saveReservation.
     */
    String observation = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instanceof checks let this fragment run in any host; a holder that is not
        // implemented just leaves its field null.
        if (getActivity() instanceof ActivityDataHolder) {
            activityDataHolder = (ActivityDataHolder) getActivity();
        }
        if (getActivity() instanceof ActivityDataHolderEnvironment) {
            activityDataHolderEnvironment = (ActivityDataHolderEnvironment) getActivity();
        }

        if (getActivity() instanceof ActivityDataHolderInvite) {
            activityDataHolderInvite = (ActivityDataHolderInvite) getActivity();
        }
        // Reuses invitees the host already holds, for example ones stored earlier through
        // setDataInvite in saveReservation.
        if (activityDataHolderInvite != null) {
            InviteObject data = ((InviteObject) activityDataHolderInvite.getDataInvite());
            if(data!=null) {
                inviteeList = data.getInvitees();
            }
        }
        if (activityDataHolder != null) {
            reservation = ((ReservationObject) activityDataHolder.getData());
        }

        // When arguments exist, reservation is overwritten even if the host supplied one; a bundle
        // without the key leaves it null.
        Bundle bundle =  getArguments();
        if(bundle!=null) {
            reservation  = (ReservationObject) bundle.getSerializable(RESERVATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before any of the field access below.
        ButterKnife.bind(this, view);

        EnvironmentObject environmentObject = null;
        // New-booking flow: the host supplies the environment, so its name, fees, selected hour
        // and selected date prefill the form.
        if (activityDataHolderEnvironment != null) {
            environmentObject = ((EnvironmentObject) activityDataHolderEnvironment.getDataEnvironemnt());

            if (environmentObject != null) {
                edit_environment.setText(environmentObject.getName());

                // Fees use the pt-BR currency format, so they show with the real sign and a comma
                // as decimal separator.
                NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("pt","br"));
                String moneyString = formatter.format(environmentObject.getReservationFee());

                edit_reservation_tax.setText(moneyString);

                String cleaningFeeString = NumberFormat.getCurrencyInstance(new Locale("pt","br")).format(environmentObject.getCleaningFee());

                edit_cleaning_tax.setText(cleaningFeeString);

                edit_start_hour.setText(environmentObject.getHourSelected());



                // The environment's date arrives as yyyy-MM-dd and is shown as dd/MM/yyyy; if
                // parsing fails, data stays null and both date fields end up empty.
                SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String data = null;
                try {
                    data = formater.format(parser.parse(environmentObject.getDateSelected()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                edit_start_date.setText(data);
                // Start and end default to the same selected day.
                edit_end_date.setText(data);


            }
        }

        if(reservation!=null) {
            // A non-null id means the reservation exists on the server, so deletion is offered;
            // the label depends on whether its end time is still in the future (cancel) or already
            // past (delete from history).
            if (reservation.getId() != null) {
                Date now = new Date();
                try {

                    Date dateReservation = timezoneFormat.parse(reservation.getEndDate());
                    if (dateReservation.after(now)) {
                        button_delete_reservation.setText(getResources().getString(R.string.cancel_reservation));
                    } else {
                        button_delete_reservation.setText(getResources().getString(R.string.delete_from_history));

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                button_delete.setVisibility(View.VISIBLE);
            }

            // When a host environment is present the fields are made editable; otherwise the form
            // is only tinted gray and the invitee section is shown.
            if (environmentObject != null)

            {
                enableEdit();
            }

            else

            {
                tintFields();
                view_invites.setVisibility(View.VISIBLE);

            }

            // Runs in both branches; with a host environment it keeps the environment's date and
            // hour and fills only fees, description and the rest.
            bindReservation(reservation);

        }else{
            // New reservation with no prior data: open every editable field.
            enableEdit();

        }


        // Both calendars start at the current time; each listener below then overwrites only year,
        // month and day.
        calendarStartDate = Calendar.getInstance();
        calendarEndDate = Calendar.getInstance();
        // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
        // adjustment.
        startDateListener = (view1, year, monthOfYear, dayOfMonth) -> {
            calendarStartDate.set(Calendar.YEAR, year);
            calendarStartDate.set(Calendar.MONTH, monthOfYear);
            calendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edit_start_date.setText(dateFormat.format(calendarStartDate.getTime()));


        };


        endDateListener = (view1, year, monthOfYear, dayOfMonth) -> {
            calendarEndDate.set(Calendar.YEAR, year);
            calendarEndDate.set(Calendar.MONTH, monthOfYear);
            calendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edit_end_date.setText(dateFormat.format(calendarEndDate.getTime()));
        };

        // The picker opens on the date currently in the field, or on today when the field is
        // empty.
        edit_start_date.setOnClickListener(v -> {
            int mYear = 0;
            int mMonth = 0;
            int mDay = 0;

            Calendar mcurrentDate = Calendar.getInstance();

            if (!TextUtils.isEmpty(edit_start_date.getText().toString())) {
                // The field holds dd/MM/yyyy text, written either by the listener above or by the
                // prefill code.
                mcurrentDate.setTime(parseDateToCalendar(edit_start_date.getText().toString()));
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mYear = mcurrentDate.get(Calendar.YEAR);
            } else {
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mYear = mcurrentDate.get(Calendar.YEAR);
            }

            DatePickerDialog datePicker = new DatePickerDialog(getContext(), startDateListener, mYear, mMonth, mDay);
            datePicker.show();

        });

        edit_end_date.setOnClickListener(v -> {
            int mYear = 0;
            int mMonth = 0;
            int mDay = 0;

            Calendar mcurrentDate = Calendar.getInstance();

            if (!TextUtils.isEmpty(edit_end_date.getText().toString())) {
                mcurrentDate.setTime(parseDateToCalendar(edit_end_date.getText().toString()));
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mYear = mcurrentDate.get(Calendar.YEAR);
            } else {
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mYear = mcurrentDate.get(Calendar.YEAR);
            }

            DatePickerDialog datePicker = new DatePickerDialog(getContext(), endDateListener, mYear, mMonth, mDay);
            datePicker.show();

        });

        edit_start_hour.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // Current Hour
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            if (!TextUtils.isEmpty(edit_start_hour.getText().toString())) {
                // The field holds HH:mm text, so for example "09:30" gives hour 9 and minute 30 as
                // the picker's starting time.
                String[] hourSplit = edit_start_hour.getText().toString().split(":");
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourSplit[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hourSplit[1]));

                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);
            }


            // Launch Time Picker Dialog
            Utils.CustomTimePickerDialog timePickerDialog = new Utils.CustomTimePickerDialog(getContext(),
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Zero-padded 24-hour text, for example 9 and 5 becomes "09:05", the
                            // same shape the click handler splits on the colon.
                            String time_of_day = String.format("%02d:%02d", hourOfDay, minute);
                            edit_start_hour.setText(time_of_day);
                        }
                    }, hour, minute, true);
            timePickerDialog.show();


        });


        // Same behavior as the start-hour handler, applied to the end-hour field.
        edit_end_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // Current Hour
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                if (!TextUtils.isEmpty(edit_end_hour.getText().toString())) {
                    String[] hourSplit = edit_end_hour.getText().toString().split(":");
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourSplit[0]));
                    c.set(Calendar.MINUTE, Integer.parseInt(hourSplit[1]));
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                }


                // Launch Time Picker Dialog
                Utils.CustomTimePickerDialog timePickerDialog = new Utils.CustomTimePickerDialog(getContext(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                String time_of_day = String.format("%02d:%02d", hourOfDay, minute);
                                edit_end_hour.setText(time_of_day);
                            }
                        }, hour, minute, true);
                timePickerDialog.show();

            }
        });


        // The environment field is tinted gray in every case; enableEdit never makes it editable.
        setColorEdit(edit_environment, R.color.gray);
    }

    /**
     * Reads dd/MM/yyyy text with a US locale into a Date; returns null when the text does not
     * match.
     */
    private Date parseDateToCalendar(String parseString) {
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date dt = null;
        try {
            dt = parser.parse(parseString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Bound to the delete container, which is only made visible when the reservation has a server
     * id, so reservation.getId() is available here.
     */
    @OnClick(R.id.button_delete)
    public void deleteReservation() {
        // The progress dialog stays up under the success alert and is dismissed only when the user
        // confirms it.
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        ApiClient.getClient(getContext()).create(Reservation.class)
                .deleteReservation(reservation.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (!isAdded()) {
                            return;
                        }
                        AlertHelper.showAlert(getContext(), getString(R.string.delete_reservation_success)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (progressDialog != null && !getActivity().isFinishing() &&
                                                !getActivity().isDestroyed()) {
                                            progressDialog.dismiss();
                                        }
                                        // RESULT_OK lets the activity that opened this screen know
                                        // the reservation changed.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) {
                            return;
                        }
                        // On failure the dialog is dismissed first, and confirming the error alert
                        // closes the host without setting a result.
                        if (progressDialog != null && !getActivity().isFinishing() &&
                                !getActivity().isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        AlertHelper.showErrorAlert(getContext(), getString(R.string.delete_reservation_error)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().finish();
                                    }
                                });
                    }
                });
    }

    /**
     * A saved reservation opens the tabbed invitee screen with its id, start and end; otherwise
     * the plain invitee screen opens with the current list, but only when invites are enabled or
     * the params mark an old version, and otherwise the tap does nothing.
     */
    @OnClick(R.id.button_invitees)
    public void openInvitee() {
        Intent i;
        if(reservation!=null) {
            if (reservation.getId()!=null) {
                i = new Intent(getContext(), InviteeTabActivity.class);
                i.putExtra("INVITEE", reservation.getId());
                i.putExtra("DATE_RESERVATION", reservation.getStartDate());
                i.putExtra("END_DATE_RESERVATION", reservation.getEndDate());
                startActivityForResult(i, REQUEST_INVITEE);
            }else{
                // The list is only attached when it has entries; an empty list opens the screen
                // with no extra.
                if (ParamsRepositoryNew.getEnableInvite() || ParamsRepositoryNew.isOldVersion()) {
                    if (inviteeList.size() > 0) {
                        i = new Intent(getContext(), InviteeActivity.class);
                        i.putExtra("INVITEE_LIST", inviteeList);
                    } else {
                        i = new Intent(getContext(), InviteeActivity.class);
                    }
                    startActivityForResult(i, REQUEST_INVITEE);
                }
            }
        }else{
            if (ParamsRepositoryNew.getEnableInvite() || ParamsRepositoryNew.isOldVersion()) {
                if (inviteeList.size() > 0) {
                    i = new Intent(getContext(), InviteeActivity.class);
                    i.putExtra("INVITEE_LIST", inviteeList);
                } else {

                    i = new Intent(getContext(), InviteeActivity.class);
                }
                startActivityForResult(i, REQUEST_INVITEE);
            }


        }
    }

    @OnClick(R.id.button_observation)
    public void openObservation() {


        // The current observation is passed in so the screen opens with it; the reservation id is
        // added only when a reservation exists, and may itself be null for an unsaved one.
        Intent i = new Intent(getContext(), ReservationObservationActivity.class);
        i.putExtra("OBSERVATION", observation);

        if (reservation!=null) {
            i.putExtra("RESERVATION_ID", reservation.getId());
        }

        startActivityForResult(i,REQUEST_OBSERVATION);
    }


    /**
     * Server-timestamp counterpart of parseDateToCalendar; returns null when the text does not
     * match timezoneFormat.
     */
    private Date parseDate(String dateString){

        try {
            Date dt = timezoneFormat.parse(dateString);
            return dt;
        } catch (ParseException e) {
            return null;

        }

    }

    /**
     * Gray marks read-only display; the event name also gets gray text, not just a gray underline.
     */
    private void tintFields(){
        setColorEdit(edit_event_name,R.color.gray);
        setColorEdit(edit_start_date,R.color.gray);
        setColorEdit(edit_start_hour,R.color.gray);
        setColorEdit(edit_end_date,R.color.gray);
        setColorEdit(edit_end_hour,R.color.gray);
        setColorEdit(edit_reservation_tax,R.color.gray);
        setColorEdit(edit_cleaning_tax,R.color.gray);
        edit_event_name.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * The share text appears only when the params are not an old version and the invite params
     * allow share URLs.
     */
    public void enableEdit() {
        if (!ParamsRepositoryNew.isOldVersion() && ParamsRepositoryNew.paramsInvite!=null){
            if(ParamsRepositoryNew.paramsInvite.getShare_url()){
                text_share.setVisibility(View.VISIBLE);
            }
        }


        setColorEdit(edit_event_name,R.color.background_blue_siam);
        edit_event_name.setEnabled(true);

        setColorEdit(edit_start_date,R.color.background_blue_siam);
        edit_start_date.setEnabled(true);

        setColorEdit(edit_start_hour,R.color.background_blue_siam);
        edit_start_hour.setEnabled(true);

        setColorEdit(edit_end_date,R.color.background_blue_siam);
        edit_end_date.setEnabled(true);

        setColorEdit(edit_end_hour,R.color.background_blue_siam);
        edit_end_hour.setEnabled(true);

        // Fee fields stay gray because their values come from the environment, not from user
        // input.
        setColorEdit(edit_reservation_tax,R.color.gray);
        setColorEdit(edit_cleaning_tax,R.color.gray);


        // Same condition openInvitee uses before it opens the invitee screen.
        if (ParamsRepositoryNew.getEnableInvite()|| ParamsRepositoryNew.isOldVersion()) {
            view_invites.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dates and hours are taken from the reservation only when there is no host environment, since
     * in the booking flow onViewCreated already filled them from the environment.
     */
    private void bindReservation(ReservationObject reservation) {
        if(activityDataHolderEnvironment==null) {
            String startDate = reservation.getStartDate();
            String endDate = reservation.getEndDate();

            // Each timestamp is parsed twice, once for the date text and once for the hour; for
            // example a start at 18:30 with offset -0300 shows "18:30" on a device in that same
            // zone.
            String datestart = dateFormat.format(parseDate(startDate));
            String hourstart = hourFormat.format(parseDate(startDate));

            String dateend = dateFormat.format(parseDate(endDate));
            String hourend = hourFormat.format(parseDate(endDate));

            edit_end_date.setText(dateend);
            edit_start_date.setText(datestart);
            edit_start_hour.setText(hourstart);
            edit_end_hour.setText(hourend);
        }
        NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("pt","br"));
        String moneyString = formatter.format(reservation.getReservationFee());

        edit_reservation_tax.setText(moneyString);

        String cleaningFeeString = NumberFormat.getCurrencyInstance(new Locale("pt","br")).format(reservation.getCleaningFee());

        edit_cleaning_tax.setText(cleaningFeeString);

        observation = reservation.getObservation();

        edit_event_name.setText(reservation.getDescription());

        // The button reads as the invitees label followed by the count in parentheses, for example
        // "(3)", and as the bare label when the list is empty.
        if(inviteeList.size()>0) {
            button_invitees.setText(String.format("%s (%d)", getResources().getString(R.string.invitees), inviteeList.size()));
        }else{
            button_invitees.setText(getResources().getString(R.string.invitees));
        }

        // Both requests are asynchronous; their results update the environment field and invitee
        // list later, on the main thread.
        getEnviroments();
        getInvitesFromReservation(reservation.getId());

        InviteObject inviteObject = reservation.getInvite();

        try {
            Date dataEntionsStart = timezoneFormat.parse(reservation.getStartDate());
            Date dataEntionsEnd = timezoneFormat.parse(reservation.getEndDate());
            Date now = new Date();
            // The share button is a candidate unless both start and end are already in the past.
            if (!dataEntionsStart.before(now) || !dataEntionsEnd.before(now)) {
                if (!ParamsRepositoryNew.isOldVersion() && ParamsRepositoryNew.paramsInvite!=null
                        && ParamsRepositoryNew.paramsInvite.getShare_url()) {

                    // Any exception in this block, such as an unparsable date or a missing invite,
                    // is caught below and leaves the share button hidden.
                    if (!TextUtils.isEmpty(inviteObject.getShare_url())) {
                        if (Utils.hasWhats(getContext())) {
                            button_share.setVisibility(View.VISIBLE);
                            button_share.setOnClickListener(e -> {
                                // Turns the intent returned by Utils.findWhatsClient into a
                                // plain-text send carrying the share URL, shown through a chooser.
                                Intent whatsappIntent = Utils.findWhatsClient(getActivity());
                                whatsappIntent.setAction(Intent.ACTION_SEND);
                                whatsappIntent.putExtra(Intent.EXTRA_TEXT, inviteObject.getShare_url());
                                whatsappIntent.setType("text/plain");
                                startActivity(Intent.createChooser(whatsappIntent, "Share"));
                            });
                        }

                    }


                }
            }
        }catch (Exception e){}


    }


    /**
     * SRC_ATOP tints the EditText's background drawable, which is what colors its underline.
     */
    private void setColorEdit(EditText editText, int color){
        editText.getBackground().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Loads the environment list and shows the name of the one whose id equals
     * reservation.getEnvironmentId(), also storing that object as the field's tag; if nothing
     * matches, the field keeps its current text, and errors are only logged.
     */
    private void getEnviroments() {
        ApiClient.getClient(getContext()).create(Environment.class)
                .getEnvironment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<EnvironmentObject>>() {
                    @Override
                    public void onSuccess(List<EnvironmentObject> environmentObjects) {

                        if (!isAdded()) {
                            return;
                        }

                        for (EnvironmentObject environmentObject : environmentObjects) {
                            if (reservation.getEnvironmentId().equals(environmentObject.getId())) {
                                edit_environment.setText(environmentObject.getName());
                                edit_environment.setTag(environmentObject);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());

                    }
                });
    }

    /**
     * On success with a non-null invitee list, replaces inviteeList and updates the count on the
     * button; errors leave the current list untouched.
     */
    private void getInvitesFromReservation(Integer idReservation) {
        ApiClient.getClient(getContext()).create(Reservation.class)
                .getInviteFromRervation(idReservation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<InviteObject>() {
                    @Override
                    public void onSuccess(InviteObject environmentObjects) {
                        if (!isAdded()) {
                            return;
                        }
                        if(environmentObjects.getInvitees()!=null) {

                            button_invitees.setText(String.format("%s (%d)", getResources().getString(R.string.invitees), environmentObjects.getInvitees().size()));

                                inviteeList = environmentObjects.getInvitees();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Opens the invitee screen in edit mode for the saved reservation; an OK result from it
     * finishes the host in onActivityResult, so reservation must be non-null when this is called.
     */
    public void editInvitees() {
        Intent i;
        i = new Intent(getContext(), InviteeActivity.class);
        i.putExtra("INVITEE", reservation.getId());

        if(inviteeList.size()>0) {
            i.putExtra("INVITEE_LIST", inviteeList);
        }

        i.putExtra("editMode",true);
        startActivityForResult(i, REQUEST_INVITEE_EDIT);
    }

    /**
     * Builds a fresh ReservationObject from the form, pushes it and the invite list to the host
     * holders, and contacts the server only when saveToServer is true.
     */
    public void saveReservation(Boolean saveToServer) {
        String startDate = edit_start_date.getText().toString();
        String startHour = edit_start_hour.getText().toString();

        String endDate = edit_end_date.getText().toString();
        String endHour = edit_end_hour.getText().toString();

        ReservationObject reservationObject = new ReservationObject();
        // Date and hour text are combined by Utils.dateToServer into the server's timestamp form.
        reservationObject.setStartDate(Utils.dateToServer(startDate, startHour));
        reservationObject.setEndDate(Utils.dateToServer(endDate, endHour));

        reservationObject.setObservation(observation);
        reservationObject.setDescription(edit_event_name.getText().toString());
        EnvironmentObject environmentObject = null;

        // Environment id and fees come from the host environment in the booking flow, and from the
        // existing reservation otherwise.
        if (activityDataHolderEnvironment != null) {
            environmentObject = ((EnvironmentObject) activityDataHolderEnvironment.getDataEnvironemnt());
            reservationObject.setEnvironmentId(environmentObject.getId());
            reservationObject.setCleaningFee(environmentObject.getCleaningFee());
            reservationObject.setReservationFee(environmentObject.getReservationFee());
            // When the environment has terms of use, the term id is recorded with an empty
            // Location that the location callback fills in below.
            if(environmentObject.getTermsOfUse()!=null){
                reservationObject.setTermsOfUse(new TermsOfUsePost());
                reservationObject.getTermsOfUse().term_id = environmentObject.getTermsOfUse().id;
                reservationObject.getTermsOfUse().location = new TermsOfUsePost.Location();
            }


        }else{
            reservationObject.setEnvironmentId(reservation.getEnvironmentId());
            reservationObject.setCleaningFee(reservation.getCleaningFee());
            reservationObject.setReservationFee(reservation.getReservationFee());
        }

        // Storing the object in the host lets it survive when the user moves between the host's
        // screens.
        if (activityDataHolder != null) {

            activityDataHolder.setData(reservationObject);
        }


        InviteObject inviteObject = new InviteObject();
        inviteObject.setInvitees(inviteeList);

        if (activityDataHolderInvite != null) {

            activityDataHolderInvite.setDataInvite(inviteObject);
        }

        if (saveToServer) {
            // Waits for the last known location before saving; a null location leaves the
            // coordinates unset, and the save still goes ahead.
            if(environmentObject!=null && environmentObject.getTermsOfUse()!=null){
                TermsOfUse termsOfUse = environmentObject.getTermsOfUse();
                LocationHelper.getLastLocation(getContext(), location -> {
                    if(location!=null){
                        reservationObject.getTermsOfUse().location.latitude = location.getLatitude();
                        reservationObject.getTermsOfUse().location.longitude = location.getLongitude();
                    }
                    saveToServerReservation(reservationObject, inviteObject,termsOfUse);
                });
            }else{
                saveToServerReservation(reservationObject, inviteObject,null);
            }


        }
    }

    /**
     * Wraps already-serialized JSON as an application/json UTF-8 request body for the Retrofit
     * calls.
     */
    private RequestBody parseToResqueBody(String json) {
        return RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
    }


    private void saveToServerReservation(ReservationObject reservationObject, InviteObject inviteObject, TermsOfUse termsOfUse) {
        // Validation runs before anything is sent; a failure shows a fixed alert and stops the
        // save.
        if (!filledFields()) {
            AlertHelper.showAlert(getContext(), "Por favor, preencha os campos obrigatórios", null);
            return;
        }

        // Retry path: the reservation already exists on the server, so only the invites are sent,
        // tagged with its id.
        if (reservationSaved!=null) {
            progressDialogGlobal = ProgressDialog.show(getContext(), null, getString(R.string.wait));
            inviteObject.setReservationId(reservationSaved.getId());
            saveToServerInvite(inviteObject);
            return;
        }

        if(getContext()!=null) {
            // The JSON is persisted so thenSaveToServer can read it back after a possible detour
            // through TermsActivity, where the in-memory object is no longer in scope.
            String reservationJson = new Gson().toJson(reservationObject);
            new PersistenceHelper(getContext()).save("reservation_json", reservationJson);
            firstAcceptTerms(termsOfUse);
        }


    }

    /**
     * Terms that require agreement open TermsActivity, and the save continues from
     * onActivityResult; otherwise it continues right away.
     */
    private void firstAcceptTerms(TermsOfUse termsOfUse) {
        if(termsOfUse!=null && termsOfUse.need_agree_term){
            TermsActivity.startForResult(this, REQUEST_ACCEPT_TERMS,termsOfUse);
        }else{
            thenSaveToServer();
        }
    }

    private void thenSaveToServer( ){
        // Without a context or an invite holder, nothing is sent and no progress dialog is shown.
        if(getContext()!=null && activityDataHolderInvite!=null) {

            String reservationJson =
                    new PersistenceHelper(getContext()).get("reservation_json");
            // The invite object is the one saveReservation stored in the host, not a copy passed
            // in.
            InviteObject inviteObject = (InviteObject) activityDataHolderInvite.getDataInvite();
            progressDialogGlobal = ProgressDialog.show(getContext(), null, getString(R.string.wait));

            ApiClient.getClient(getContext()).create(Reservation.class)
                    .saveReservation(parseToResqueBody(reservationJson))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<ReservationObject>() {
                        @Override
                        public void onSuccess(ReservationObject reservation) {
                            inviteObject.setReservationId(reservation.getId());
                            // Recorded before the invites are sent, so if the invite post fails,
                            // the next save takes the retry path.
                            reservationSaved = reservation;

                            // Old-version params post invites only when the list is non-empty;
                            // otherwise invites are always posted, even with an empty list.
                            if (ParamsRepositoryNew.isOldVersion()) {

                                if (inviteObject.getInvitees()!=null && inviteObject.getInvitees().size() > 0) {
                                    saveToServerInvite(inviteObject);
                                } else {
                                    saveSucces();
                                }
                            } else {
                                saveToServerInvite(inviteObject);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Default message, replaced by the first entry of an "errors" array in
                            // the error body; a non-HTTP error or a differently shaped body falls
                            // into the catch and keeps the default.
                            String errorMessage = "Não foi possível realizar a reserva";
                            try {
                                String errorBody = ((HttpException) e).response().errorBody().string();
                                JSONObject jsonErro = new JSONObject(errorBody);
                                errorMessage = (String) jsonErro.getJSONArray("errors").get(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            errorSave(errorMessage);
                        }
                    });
        }

    }

    /**
     * Only the event name and end hour are required; the dates and start hour are not checked
     * here.
     */
    private boolean filledFields(){

        if (edit_event_name.getText().toString().isEmpty()) {
            return   false;
        }

        if (edit_end_hour.getText().toString().isEmpty()) {
            return   false;
        }

        return true;

    }


    /**
     * Posts the invite object as JSON; completion ends the whole save with saveSucces.
     */
    private void saveToServerInvite(InviteObject inviteObject) {
        String inviteJson = new Gson().toJson(inviteObject);
        ApiClient.getClient(getContext()).create(Invite.class)
                .saveInvite(parseToResqueBody(inviteJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        saveSucces();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) {
                            return;
                        }
                        // The message is prefixed with a reservation-related string because the
                        // reservation itself was already created; the server's first error is
                        // appended when available.
                        String errorMessage = getString(R.string.resarvation_sucess_error) + " ";
                        try {
                            String errorBody = ((HttpException) e).response().errorBody().string();
                            JSONObject jsonErro = new JSONObject(errorBody);
                            errorMessage += (String) jsonErro.getJSONArray("errors").get(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        errorSave(errorMessage);
                    }
                });
    }

    /**
     * Dismisses the progress dialog only while the activity is alive, then finishes the host with
     * RESULT_OK once the user confirms the alert.
     */
    void saveSucces() {
        if (!isAdded()) {
            return;
        }
        if (progressDialogGlobal != null && !getActivity().isFinishing() &&
                !getActivity().isDestroyed()) {
            progressDialogGlobal.dismiss();
        }

        AlertHelper.showAlert(getContext(), getString(R.string.resarvation_sucess),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    /**
     * Dismisses the progress dialog and shows the error; the no-op listener keeps the form open so
     * the user can retry.
     */
    void errorSave(String errorMessage) {
        if (!isAdded()) {
            return;
        }
        if (progressDialogGlobal != null && !getActivity().isFinishing() &&
                !getActivity().isDestroyed()) {
            progressDialogGlobal.dismiss();
        }

        AlertHelper.showErrorAlert(getContext(),
                errorMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OBSERVATION && resultCode == Activity.RESULT_OK) {
            observation = data.getStringExtra("OBSERVATION");
        } else if (requestCode == REQUEST_INVITEE && resultCode == Activity.RESULT_OK) {
            // An OK result without the list extra leaves the current invitees and label unchanged.
            Object obj = data.getSerializableExtra("INVITEE_LIST");

            if(obj!=null){
                inviteeList.clear();
                inviteeList = ( ArrayList<Invitee> ) obj;

                if(inviteeList.size()>0) {
                    button_invitees.setText(String.format("%s (%d)", getResources().getString(R.string.invitees), inviteeList.size()));
                }else{
                    button_invitees.setText(getResources().getString(R.string.invitees));
                }

            }
        }else if (requestCode == REQUEST_INVITEE_EDIT && resultCode == Activity.RESULT_OK) {
            // A successful invitee edit closes the host activity, since there is nothing left to
            // save here.
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
        // The terms screen reports acceptance with the request code as its result code
        else if (requestCode == REQUEST_ACCEPT_TERMS && resultCode == REQUEST_ACCEPT_TERMS) {
            // Resumes the save after acceptance, reading the reservation JSON that
            // saveToServerReservation persisted.
            thenSaveToServer( );
        }
    }
}
