/*
 * Runs one screen for creating, viewing, editing and deleting an invite made of routes, a start
 * and end date and time, an event name and a list of invitees. Routes come back from
 * RouteActivity; a positive reservation limit on a route fixes the end to start plus that many
 * minutes and locks the end fields, and with no limit the end gets its own pickers. Saving builds
 * an InviteObject from the text fields and sends it through the Invite Retrofit service on an io
 * thread, with results handled on the main thread. A new invite may first pass a terms-of-use
 * check: the pending invite is stored as JSON, TermsActivity is opened, and onActivityResult
 * resumes the save once the terms are accepted. The lists route_list_selected, routeList and
 * inviteeList, the inviteId and the saving flag are shared by every handler, so they must be set
 * before the code that reads them runs.
 */
package net.zalbeto.android.siam.view.invites;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.ind.siam.Versao;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.api.Api;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.api.json.TermsOfUsePost;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.object.reservation.Route;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.LocationHelper;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.invitee.InviteeActivity;
import net.zalbeto.android.siam.view.invitee.InviteeTabActivity;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;
import net.zalbeto.android.siam.view.terms.TermsActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public class InviteFragment extends Fragment {

    /**
     * ButterKnife fills this view field and those below in onViewCreated. They are package-visible
     * because the generated binder assigns them directly, and they are null until the bind call.
     */
    @BindView(R.id.button_delete)
    ViewGroup button_delete;

    @BindView(R.id.button_invitees)
    TextView button_invitees;

    @BindView(R.id.edit_route)
    EditText edit_route;

    @BindView(R.id.edit_end_date)
    EditText edit_end_date;

    @BindView(R.id.edit_end_hour)
    EditText edit_end_hour;

    @BindView(R.id.edit_start_date)
    EditText edit_start_date;

    @BindView(R.id.edit_start_hour)
    EditText edit_start_hour;

    @BindView(R.id.edit_event_name)
    EditText edit_event_name;

    @BindView(R.id.image_plus)
    ImageView image_plus;

    @BindView(R.id.text_delete)
    TextView text_delete;

    @BindView(R.id.view_invitee)
    ViewGroup view_invitee;

    @BindView(R.id.text_share)
    TextView text_share;

    @BindView(R.id.button_share)
    ViewGroup button_share;

    /**
     * These hold the last picked start and end day. The pickers set only the year, month and day,
     * so the time of day stays as it was when the calendar was created.
     */
    private Calendar calendarStartDate;
    private Calendar calendarEndDate;
    /**
     * Null while a new invite is being made. bindInvite sets it, and saveInvite then chooses
     * updateInvite over creating a new invite.
     */
    private Integer inviteId;
    /**
     * This value is both the request code for TermsActivity and the result code that means the
     * terms were accepted, as checked in onActivityResult.
     */
    private static final int REQUEST_ACCEPT_TERMS = 123;
    private int REQUEST_PERMISSION = 11;

    /**
     * The argument key onCreate reads the invite from. newInstance puts an empty bundle, so a
     * fragment built there starts in creation mode.
     */
    String INVITE = "INVITE";

    /**
     * The three request codes that onActivityResult uses to tell apart invitee selection, invitee
     * editing with an immediate save, and route selection.
     */
    int REQUEST_INVITEE = 1002;
    int REQUEST_INVITEE_EDIT = 1003;
    int REQUEST_ROUTE = 1004;

    DatePickerDialog.OnDateSetListener startDateListener;
    DatePickerDialog.OnDateSetListener endDateListener;

    /**
     * These use the default locale and match the text the pickers write. The hour format is
     * 24-hour, so 09:05 round-trips through the split on ':' in the hour click handlers.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    /**
     * Blocks a second save while one is in progress. It becomes true before the terms fetch or the
     * network call, and false on error, on dismissal of the success alert, or when the terms
     * screen returns without acceptance.
     */
    private boolean saving = false;

    InviteObject invite;
    String mPhoneNumber;
    /**
     * The invitee list is replaced whenever an invitee screen returns. routeList is set only by
     * setRouteEdit and is what gets saved. route_list_selected stays null until routes are picked
     * or bound, and the start pickers stay closed while it is null or empty.
     */
    ArrayList<Invitee> inviteeList = new ArrayList<>();
    ArrayList<Route> routeList = new ArrayList<>();
    ArrayList<Route> route_list_selected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A non-null invite switches onViewCreated to display mode: its fields are bound and
            // the delete button is shown.
            invite = (InviteObject) arguments.getSerializable(INVITE);
        }
    }

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new InviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is not attached here; the fragment manager attaches it to the
        // container.
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before any bound view is used. Every listener set up below depends on these
        // fields.
        ButterKnife.bind(this, view);

        // When the permission is missing on Android M or later, it is requested and the number is
        // read in onRequestPermissionsResult. Otherwise the number is read now. mPhoneNumber can
        // stay null, and openInvitee passes it on as it is.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                mPhoneNumber = telephonyManager.getLine1Number();
            }
        }

        calendarStartDate = Calendar.getInstance();
        calendarEndDate = Calendar.getInstance();

        // When a start hour is already set and routes are chosen, picking a start date recomputes
        // the end from the limit. For example, a start at 23:30 with a 90 minute limit gives an
        // end of 01:00 on the next date.
        startDateListener = (datePicker, year, month, day) -> {
            calendarStartDate.set(Calendar.YEAR, year);
            calendarStartDate.set(Calendar.MONTH, month);
            calendarStartDate.set(Calendar.DAY_OF_MONTH, day);
            edit_start_date.setText(dateFormat.format(calendarStartDate.getTime()));
            String startHourText = edit_start_hour.getText().toString();
            if (route_list_selected != null && !TextUtils.isEmpty(startHourText)) {
                Integer reservationLimit = reservationLimit();
                // The shown date and hour are turned into the server string and parsed back to get
                // a Date. If either step gives null, the end fields keep their current text.
                Date startDate = Utils.parseDateFromServer(Utils.dateToServer(edit_start_date.getText().toString(), startHourText));
                if (reservationLimit != null && startDate != null) {
                    Date endDate = addMinutesToDate(reservationLimit, startDate);
                    edit_end_date.setText(dateFormat.format(endDate));
                    edit_end_hour.setText(hourFormat.format(endDate));
                }
            }
        };

        // Changes only the end date text. The end hour has its own picker in setEndDateListener.
        endDateListener = (datePicker, year, month, day) -> {
            calendarEndDate.set(Calendar.YEAR, year);
            calendarEndDate.set(Calendar.MONTH, month);
            calendarEndDate.set(Calendar.DAY_OF_MONTH, day);
            edit_end_date.setText(dateFormat.format(calendarEndDate.getTime()));
        };

        // Start pickers open only after at least one route is chosen. That way reservationLimit()
        // has routes to read when the end is derived.
        edit_start_date.setOnClickListener(view12 -> {

            if (route_list_selected != null && route_list_selected.size() > 0) {

                DatePickerDialog datePickerDialog;
                Calendar cal = Calendar.getInstance();
                int day;
                int month;
                int year;

                // The dialog opens on the date already in the field, parsed as dd/MM/yyyy. When
                // the field is empty it opens on today.
                if (!TextUtils.isEmpty(edit_start_date.getText().toString())) {
                    cal.setTime(parseDateToCalendar(edit_start_date.getText().toString()));
                    day = cal.get(Calendar.DAY_OF_MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                } else {
                    day = cal.get(Calendar.DAY_OF_MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                }

                datePickerDialog = new DatePickerDialog(getContext(), startDateListener, year, month, day);
                datePickerDialog.show();
            } else {
                AlertHelper.showError(getContext(), getString(R.string.pick_route));
            }
        });

        edit_start_hour.setOnClickListener(view1 -> {

            if (route_list_selected != null && route_list_selected.size() > 0) {

                TimePickerDialog mTimePicker;
                Calendar cal = Calendar.getInstance();
                int hour;
                int minute;

                if (!TextUtils.isEmpty(edit_start_hour.getText().toString())) {

                    // Expects the HH:mm text written by the time picker or by bindInvite, so index
                    // 0 is the hour and index 1 the minutes.
                    String[] dateArray = edit_start_hour.getText().toString().split(":");

                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateArray[0]));
                    cal.set(Calendar.MINUTE, Integer.parseInt(dateArray[1]));
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);

                } else {
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);
                }

                // The final true argument makes the picker show a 24-hour clock, which matches the
                // HH:mm format used everywhere else.
                mTimePicker = new Utils.CustomTimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Zero-padding turns 9 and 5 into 09:05. That keeps the field in the form
                        // that the split above and Utils.dateToServer read.
                        String aTime = String.format("%02d:%02d", hourOfDay, minute);
                        edit_start_hour.setText(aTime);
                        if (route_list_selected != null) {
                            String date = edit_start_date.getText().toString();
                            String startSiamDate = Utils.dateToServer(date, aTime);

                            Date startDate = Utils.parseDateFromServer(startSiamDate);
                            Date endDate;

                            Integer reservationLimit = reservationLimit();

                            // With a reservation limit the end is fixed to start + limit and can't be edited
                            if (reservationLimit != null && startDate != null) {
                                endDate = addMinutesToDate(reservationLimit, startDate);

                                String endDateString = dateFormat.format(endDate);
                                String endHourString = hourFormat.format(endDate);

                                edit_end_date.setText(endDateString);
                                edit_end_hour.setText(endHourString);
                                edit_end_date.setEnabled(false);
                                // Removing the listeners drops the pickers that setEndDateListener
                                // may have attached for an earlier route choice. With a limit in
                                // force, the end changes only when a new start date or time is
                                // picked.
                                edit_end_date.setOnClickListener(null);
                                edit_end_date.setTextColor(getResources().getColor(R.color.gray));

                                edit_end_hour.setEnabled(false);
                                edit_end_hour.setOnClickListener(null);
                                edit_end_hour.setTextColor(getResources().getColor(R.color.gray));
                            } else {
                                // With no positive limit, the end date and hour become editable,
                                // get the blue tint and get their own pickers.
                                setEndDateListener();
                            }
                        }
                    }
                }, hour, minute, true);

                mTimePicker.show();
            } else {
                AlertHelper.showError(getContext(), getString(R.string.pick_route));
            }
        });

        // The picked routes come back under ROUTE_LIST and are handled in the REQUEST_ROUTE branch
        // of onActivityResult.
        edit_route.setOnClickListener(view13 -> startActivityForResult(new Intent(getContext(), RouteActivity.class), REQUEST_ROUTE));

        // Display mode does not call enableEdit, so the route, name and start fields keep whatever
        // enabled state the layout gives them.
        if (invite != null) {
            bindInvite(invite);
            Date now = new Date();
            Date startDate;

            try {
                // Uses the server timestamp pattern. A start still in the future offers
                // cancellation, and a past one offers removal from history. On a parse failure the
                // label keeps its layout text, but the button is still shown.
                startDate = timezoneFormat.parse(invite.getStartDate());
                if (startDate.after(now)) {
                    text_delete.setText(getResources().getString(R.string.cancel_reservation));
                } else {
                    text_delete.setText(getResources().getString(R.string.delete_from_history));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            button_delete.setVisibility(View.VISIBLE);
        } else {
            // Creation mode enables the editable fields. The invitee section is hidden when the
            // current parameters turn invites off, except on the old parameter version.
            enableEdit();

            if (!ParamsRepositoryNew.isOldVersion() && !ParamsRepositoryNew.getEnableInvite()) {
                view_invitee.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When several selected routes have a positive reservation limit, the last one in the list
     * wins. Null and zero limits are ignored, and null means no limit.
     */
    private Integer reservationLimit() {
        Integer reservationLimit = null;
        // For example, limits of 60, null and 30 give 30, and limits of 60 and 0 give 60. The
        // caller must make sure route_list_selected is not null before calling this.
        for (Route route : route_list_selected) {
            if (route.getReservationLimit() != null && route.getReservationLimit() > 0) {
                reservationLimit = route.getReservationLimit();
            }
        }
        return reservationLimit;
    }

    /**
     * Called whenever the end is free, meaning no positive limit applies. It enables both end
     * fields, tints them blue and attaches date and time pickers that only write the end fields.
     */
    void setEndDateListener() {
        edit_end_date.setEnabled(true);
        setColorEdit(edit_end_date, R.color.background_blue_siam);
        edit_end_date.setTextColor(getResources().getColor(R.color.background_blue_siam));

        edit_end_hour.setEnabled(true);
        setColorEdit(edit_end_hour, R.color.background_blue_siam);
        edit_end_hour.setTextColor(getResources().getColor(R.color.background_blue_siam));

        edit_end_date.setOnClickListener(view2 -> {

            DatePickerDialog datePickerDialog;
            Calendar cal = Calendar.getInstance();
            int day;
            int month;
            int year;

            // Opens on the end date already shown, falling back to today when the field is empty,
            // in the same way as the start picker.
            if (!TextUtils.isEmpty(edit_end_date.getText().toString())) {
                cal.setTime(parseDateToCalendar(edit_end_date.getText().toString()));
                day = cal.get(Calendar.DAY_OF_MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            } else {
                day = cal.get(Calendar.DAY_OF_MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }

            datePickerDialog = new DatePickerDialog(getContext(), endDateListener, year, month, day);
            datePickerDialog.show();
        });

        edit_end_hour.setOnClickListener(view3 -> {

            TimePickerDialog mTimePicker;
            Calendar cal = Calendar.getInstance();
            int hour;
            int minute;

            if (!TextUtils.isEmpty(edit_end_hour.getText().toString())) {

                // The same HH:mm split as for the start hour, so the text must keep the colon
                // written by the picker.
                String[] dateArray = edit_end_hour.getText().toString().split(":");

                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateArray[0]));
                cal.set(Calendar.MINUTE, Integer.parseInt(dateArray[1]));

                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);

            } else {
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
            }

            mTimePicker =
                    new Utils.CustomTimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Only the end hour text changes here. Nothing is recomputed from the
                            // start or from a route limit.
                            String aTime = String.format("%02d:%02d", hourOfDay, minute);
                            edit_end_hour.setText(aTime);

                        }
                    }, hour, minute, true);

            mTimePicker.show();
        });
    }

    /**
     * The minutes are multiplied as a long, so large limits don't overflow int arithmetic. For
     * example, 90 minutes adds 5,400,000 ms, and a start at 09:30 becomes 11:00.
     */
    static Date addMinutesToDate(int minutes, Date beforeTime) {
        long curTimeInMs = beforeTime.getTime();
        return new Date(curTimeInMs + (minutes * 60000L));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

                if (telephonyManager != null) {
                    // Returns early only when all three of these permissions are denied. If any
                    // one of them is granted, the line number is read.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mPhoneNumber = telephonyManager.getLine1Number();
                }
            }
        }
    }

    /**
     * Disables the button until the user closes the result alert, which stops repeat deletes. The
     * alerts appear only while the host activity is still alive.
     */
    @OnClick(R.id.button_delete)
    public void deleteInvite() {
        button_delete.setClickable(false);
        ApiClient.getClient(getContext()).create(Invite.class).deleteInvite(invite.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableCompletableObserver() {

            @Override
            public void onComplete() {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    AlertHelper.showAlert(getContext(), getString(R.string.invite_delete_success), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alert, int i) {
                            Intent returnIntent = new Intent();
                            // On success the host activity finishes with RESULT_OK and the deleted
                            // id under id_remove. On error it finishes without setting a result.
                            returnIntent.putExtra("id_remove", invite.getId());
                            button_delete.setClickable(true);
                            if (getActivity() != null) {
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    AlertHelper.showErrorAlert(getContext(), getString(R.string.cant_delete_invite), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface alert, int i) {
                            button_delete.setClickable(true);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Shows the share text only when the new-version parameters are loaded and have share_url
     * turned on. The end fields are not touched here; route selection decides them.
     */
    public void enableEdit() {

        if (!ParamsRepositoryNew.isOldVersion() && ParamsRepositoryNew.paramsInvite != null) {
            if (ParamsRepositoryNew.paramsInvite.getShare_url()) {
                text_share.setVisibility(View.VISIBLE);
            }
        }

        edit_route.setEnabled(true);
        setColorEdit(edit_event_name, R.color.background_blue_siam);
        // The event name, start date and start hour get the blue tint and become editable. The
        // route field is enabled so its click can open RouteActivity.
        setColorEdit(edit_event_name, R.color.background_blue_siam);
        edit_event_name.setEnabled(true);
        setColorEdit(edit_start_date, R.color.background_blue_siam);
        edit_start_date.setEnabled(true);
        setColorEdit(edit_start_hour, R.color.background_blue_siam);
        edit_start_hour.setEnabled(true);
    }

    /**
     * Fills the form from a stored invite. Server date strings are split into the shown date and
     * hour fields, routes and invitees are copied into the shared lists, and the share button is
     * offered when allowed.
     */
    private void bindInvite(final InviteObject invite) {

        String startSiamDate;
        String finshDate;

        startSiamDate = invite.getStartDate();
        finshDate = invite.getEndDate();

        // Display text comes from Utils.parseDateFromServer. The past-or-future checks below use
        // timezoneFormat instead.
        String startDate = dateFormat.format(Utils.parseDateFromServer(startSiamDate));

        String startHour = hourFormat.format(Utils.parseDateFromServer(startSiamDate));

        String endDate = dateFormat.format(Utils.parseDateFromServer(finshDate));

        String endHour = hourFormat.format(Utils.parseDateFromServer(finshDate));

        // Setting route_list_selected here lets the start pickers open for an existing invite and
        // lets reservationLimit() read its routes.
        if (invite.getRoutes() != null) {
            setRouteEdit(invite.getRoutes());
            route_list_selected = invite.getRoutes();
        }

        // Once this is set, saveInvite goes through updateInvite with this id instead of creating
        // a new invite.
        inviteId = invite.getId();

        edit_end_date.setText(endDate);
        edit_start_date.setText(startDate);
        edit_start_hour.setText(startHour);
        edit_end_hour.setText(endHour);
        edit_event_name.setText(invite.getDescription());

        if (invite.getInvitees() != null) {
            inviteeList = invite.getInvitees();
        }

        // With invitees the button shows a count, such as 3 followed by the invitees label, and
        // hides the plus icon. With none it shows the plain label and the plus icon.
        if (inviteeList.size() > 0) {
            button_invitees.setText(String.format("%d %s", inviteeList.size(), getResources().getString(R.string.invitees)));
            image_plus.setVisibility(View.GONE);
        } else {
            image_plus.setVisibility(View.VISIBLE);
            button_invitees.setText(getResources().getString(R.string.invitees));
        }

        try {
            Date startDateConvite = timezoneFormat.parse(invite.getStartDate());
            Date finishDateConvite = timezoneFormat.parse(invite.getEndDate());
            Date dateNow = new Date();
            // Sharing is only offered while the invite is not entirely in the past
            if (!startDateConvite.before(dateNow) || !finishDateConvite.before(dateNow)) {
                // All four conditions must hold: new-version parameters, their share_url flag, a
                // non-empty share url on the invite, and Utils.hasWhats being true. The url is
                // then sent as plain text through the intent from Utils.findWhatsClient, wrapped
                // in a chooser.
                if (!ParamsRepositoryNew.isOldVersion() && ParamsRepositoryNew.paramsInvite.getShare_url() && !TextUtils.isEmpty(invite.getShare_url()) && Utils.hasWhats(getContext())) {
                    button_share.setVisibility(View.VISIBLE);
                    button_share.setOnClickListener(view -> {
                        Intent findWhats = Utils.findWhatsClient(getActivity());
                        findWhats.setAction(Intent.ACTION_SEND);
                        findWhats.putExtra(Intent.EXTRA_TEXT, invite.getShare_url());
                        findWhats.setType("text/plain");
                        startActivity(Intent.createChooser(findWhats, "Share"));
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Date startDateConvite = timezoneFormat.parse(invite.getStartDate());
            Date finishDateConvite = timezoneFormat.parse(invite.getEndDate());
            if (!startDateConvite.before(new Date())) {
                finishDateConvite.before(finishDateConvite);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Field initializers run in the constructor, so this format is ready before onViewCreated uses
     * it even though it is declared here. The Z pattern reads an RFC 822 offset after the
     * milliseconds.
     */
    SimpleDateFormat timezoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Does nothing while a save is in progress. It rebuilds the whole invite from the current
     * field text each time, so unsaved edits in the fields are what get sent.
     */
    public void saveInvite() {

        if (!saving) {
            String startDate = edit_start_date.getText().toString();
            String startHour = edit_start_hour.getText().toString();
            String endDate = edit_end_date.getText().toString();
            String endHour = edit_end_hour.getText().toString();

            InviteObject requestInviteObject = new InviteObject();

            String startSiamDate;
            String finshDate;

            startSiamDate = Utils.dateToServer(startDate, startHour);
            finshDate = Utils.dateToServer(endDate, endHour);
            requestInviteObject.setStartDate(startSiamDate);
            requestInviteObject.setEndDate(finshDate);

            requestInviteObject.setDescription(edit_event_name.getText().toString());

            // Checks routeList, which only setRouteEdit fills with a non-empty list, rather than
            // route_list_selected.
            if (routeList.size() == 0) {
                AlertHelper.showError(getContext(), getString(R.string.choose_route));
                return;
            }

            requestInviteObject.setRoutes(routeList);
            requestInviteObject.setInvitees(inviteeList);

            // A new invite needs at least one invitee unless the new-version parameters have
            // share_url on. An existing invite goes to updateInvite, which applies its own invitee
            // rule.
            if (inviteId == null) {
                if (ParamsRepositoryNew.isOldVersion() || !ParamsRepositoryNew.paramsInvite.getShare_url()) {
                    if (requestInviteObject.getInvitees().size() > 0) {
                        saveToServerInvite(requestInviteObject);
                    } else {
                        AlertHelper.showError(getContext(), getString(R.string.need_intees));
                    }
                } else {
                    saveToServerInvite(requestInviteObject);
                }
            } else {
                updateInvite(requestInviteObject, inviteId);
            }
        }
    }

    /**
     * Wraps the Gson JSON text as a request body with a JSON UTF-8 media type for the Retrofit
     * calls.
     */
    private RequestBody parseToResqueBody(String requestBody) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
    }

    /**
     * The last step of creating an invite, reached directly, after the terms check, or after the
     * terms are accepted. On success saving stays true until the alert is dismissed and the
     * activity finishes with RESULT_OK, so the form can't be sent twice.
     */
    private void continueSaveToServerInvite(InviteObject invite) {

        saving = true;
        ProgressDialog progressDoalog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        String requestBody = new Gson().toJson(invite);

        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // Once the fragment is detached, getContext and getActivity are no longer usable,
                // so success handling stops here.
                if (!isAdded()) {
                    return;
                }
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    progressDoalog.dismiss();
                }
                AlertHelper.showAlert(getContext(), getString(R.string.invite_save_success), (alert, i) -> {
                    saving = false;
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                });

            }

            @Override
            public void onError(Throwable e) {
                saving = false;
                // This default message stays when the error is not an HttpException. A body that
                // isn't JSON, or has no errors array, is shown as the raw body text, because that
                // text is assigned before the JSON parse.
                String errorDescription = "Não foi possível salvar o convite";
                progressDoalog.dismiss();
                try {
                    // The expected error body looks like {"errors":["message",...]}, and only the
                    // first message is shown.
                    errorDescription = ((HttpException) e).response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(errorDescription);
                    JSONArray array = jsonObject.getJSONArray("errors");
                    errorDescription = (String) array.get(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String finalErrorDescription = errorDescription;
                errorSave(finalErrorDescription);
            }
        };

        ApiClient.getClient(getContext()).
                create(net.zalbeto.android.siam.request.Invite.class).saveInvite(parseToResqueBody(requestBody)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * When the stored version is at or above the threshold, the terms list is fetched first. Only
     * the term with id 2 matters: if it needs agreement, the flow goes to TermsActivity;
     * otherwise, or when no such term exists, the save continues. A missing version skips the
     * check.
     */
    private void saveToServerInvite(InviteObject invite) {
        String version = PersistenceHelper.with(getContext()).get("version");
        if (version != null && new Versao(version).greaterOrEquals(new Versao("0.18.3"))) {
            saving = true;
            ProgressDialog progressDoalog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

            // The callback runs on the main thread only while this fragment's lifecycle is at
            // least started. The progress dialog is dismissed before the result is examined.
            Api.TermsOfUseV1.get(getContext()).observe(this, apiResponse -> {
                progressDoalog.dismiss();
                if (ApiResponse.isSuccess(apiResponse) && apiResponse.data != null) {
                    boolean termFound = false;
                    for (TermsOfUse termsOfUse : apiResponse.data) {
                        if (termsOfUse.id == 2) {
                            termFound = true;
                            // The invite is kept until the terms screen returns its result
                            if (termsOfUse.need_agree_term) {
                                invite.setTermsOfUse(new TermsOfUsePost());
                                invite.getTermsOfUse().term_id = termsOfUse.id;
                                String jsonString = new Gson().toJson(invite);
                                // The invite, now carrying the term id, is kept under invite_json.
                                // The REQUEST_ACCEPT_TERMS branch of onActivityResult reads it
                                // back after TermsActivity returns.
                                new PersistenceHelper(getContext()).save("invite_json", jsonString);
                                TermsActivity.startForResult(InviteFragment.this, REQUEST_ACCEPT_TERMS, termsOfUse);
                            } else {
                                continueSaveToServerInvite(invite);
                            }
                            break;
                        }
                    }
                    if (!termFound) {
                        continueSaveToServerInvite(invite);
                    }
                } else {
                    // Resetting saving here lets the user tap save again after a failed terms
                    // fetch.
                    saving = false;
                    AlertHelper.showError(getContext(), "Não foi possível buscar os termos de uso. Tente novamente mais tarde.");
                }
            });
        } else {
            continueSaveToServerInvite(invite);
        }
    }

    /**
     * An update proceeds when the stored version is new enough or the invite has at least one
     * invitee; otherwise only an error is shown. On success the activity finishes with RESULT_OK,
     * just as after creating an invite.
     */
    private void updateInvite(InviteObject invite, Integer inviteId) {
        String version = PersistenceHelper.with(getContext()).get("version");
        if ((version != null && new Versao(version).greaterOrEquals(new Versao("0.18.3"))) || (invite.getInvitees() != null && !invite.getInvitees().isEmpty())) {
            saving = true;
            ProgressDialog progressDoalog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

            String requestBody = new Gson().toJson(invite);

            DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (!isAdded()) {
                        return;
                    }
                    // Unlike the create path, this check does not first test getActivity for null;
                    // it relies on the isAdded check above.
                    if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        progressDoalog.dismiss();
                    }
                    AlertHelper.showAlert(getContext(), getString(R.string.invite_update_success), (alert, i) -> {
                        saving = false;
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    saving = false;
                    String errorDescription = "Não foi possível atualizar o convite";
                    progressDoalog.dismiss();
                    try {
                        // Error text is pulled the same way as in continueSaveToServerInvite: the
                        // first entry of an errors array, the raw body, or the default message.
                        errorDescription = ((HttpException) e).response().errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorDescription);
                        JSONArray array = jsonObject.getJSONArray("errors");
                        errorDescription = (String) array.get(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    String finalErrorDescription = errorDescription;
                    errorSave(finalErrorDescription);
                }
            };

            ApiClient.getClient(getContext()).
                    create(net.zalbeto.android.siam.request.Invite.class).editInvite(parseToResqueBody(requestBody), inviteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            AlertHelper.showError(getContext(), "Para editar um convite é necessário que haja pelo menos um convidado.");
        }
    }

    /**
     * The current list is passed only when it is not empty. The REQUEST_INVITEE_EDIT result
     * replaces the list and saves the invite right away.
     */
    public void editInvitees() {
        Intent intent = new Intent(getContext(), InviteeActivity.class);
        if (inviteeList.size() > 0) {
            intent.putExtra("INVITEE_LIST", inviteeList);
        }
        startActivityForResult(intent, REQUEST_INVITEE_EDIT);
    }

    void errorSave(String error) {
        AlertHelper.showError(getContext(), error);
    }

    /**
     * Joins the route descriptions with ", ", so routes A and B show as "A, B". A non-empty list
     * becomes routeList. An empty list only clears the text and leaves routeList as it was.
     */
    public void setRouteEdit(ArrayList<Route> routes) {

        if (routes.size() > 0) {

            String delimiter = "";
            routeList = routes;
            StringBuilder stringBuilder = new StringBuilder();
            for (Route r : routes) {
                stringBuilder.append(delimiter);
                stringBuilder.append(r.getDescription());
                delimiter = ", ";

                Integer reservationLimit = r.getReservationLimit();
                if (reservationLimit != null) {
                    String date = edit_start_hour.getText().toString();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.add(Calendar.MINUTE, reservationLimit);

                } else {
                    // Only the enabled state changes here. The tint and the pickers come from
                    // setEndDateListener.
                    edit_end_date.setEnabled(true);
                    edit_end_hour.setEnabled(true);
                }
            }

            edit_route.setText(stringBuilder.toString());
        } else {
            edit_route.setText("");
        }
    }

    /**
     * SRC_ATOP paints the color only where the background drawable is already drawn, so its shape
     * is kept while the color is replaced.
     */
    private void setColorEdit(EditText editText, int color) {
        editText.getBackground().setColorFilter(getResources().getColor(color),
                PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * An invite that already has an id opens InviteeTabActivity with the whole invite. Otherwise
     * InviteeActivity opens with the phone number and the current list, but only when invites are
     * turned on or the old parameter version is in use; in any other case nothing opens.
     */
    @OnClick(R.id.button_invitees)
    public void openInvitee() {

        Intent intent = new Intent(getContext(), InviteeActivity.class);
        intent.putExtra("USER_PHONE", mPhoneNumber);

        if (invite != null) {

            if (invite.getId() != null) {
                intent = new Intent(getContext(), InviteeTabActivity.class);
                intent.putExtra("INVITE", invite);

                startActivityForResult(intent, REQUEST_INVITEE);
                return;
            }
        }

        if (ParamsRepositoryNew.getEnableInvite() || ParamsRepositoryNew.isOldVersion()) {
            intent.putExtra("INVITEE_LIST", inviteeList);
            startActivityForResult(intent, REQUEST_INVITEE);
        }
    }

    /**
     * Parses the dd/MM/yyyy field text with Locale.US and returns null when the text does not
     * parse.
     */
    private Date parseDateToCalendar(String datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        Date date = null;
        try {
            date = dateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_INVITEE && resultCode == Activity.RESULT_OK) {
            // Reads data without a null check, so a RESULT_OK reply is expected to always carry an
            // intent.
            Serializable serializable = data.getSerializableExtra("INVITEE_LIST");

            if (serializable != null) {

                // The list is replaced as a whole by an unchecked cast, and an empty list resets
                // the button to its plain label with the plus icon.
                inviteeList = (ArrayList<Invitee>) serializable;
                if (inviteeList.size() > 0) {
                    button_invitees.setText(String.format("%d %s", inviteeList.size(), getResources().getString(R.string.invitees)));
                    image_plus.setVisibility(View.GONE);
                } else {
                    image_plus.setVisibility(View.VISIBLE);
                    button_invitees.setText(getResources().getString(R.string.invitees));
                }
            }
        } else if (requestCode == REQUEST_INVITEE_EDIT && resultCode == Activity.RESULT_OK) {

            Serializable serializable = data.getSerializableExtra("INVITEE_LIST");

            if (serializable != null) {

                inviteeList = (ArrayList<Invitee>) serializable;
                if (inviteeList.size() > 0) {
                    button_invitees.setText(String.format("%d %s", inviteeList.size(), getResources().getString(R.string.invitees)));
                    image_plus.setVisibility(View.GONE);
                } else {
                    image_plus.setVisibility(View.VISIBLE);
                    button_invitees.setText(getResources().getString(R.string.invitees));
                }
                // Saving right after the invitee edit makes the new list persistent without a
                // separate save action.
                saveInvite();
            }
        } else if (requestCode == REQUEST_ROUTE && resultCode == Activity.RESULT_OK) {
            Serializable serializable = data.getSerializableExtra("ROUTE_LIST");

            if (serializable != null) {
                // The end fields are cleared on every new route selection, so an end derived from
                // the previous routes' limit does not carry over. With a limit, the end is filled
                // again when a start time, or a start date with a time set, is picked.
                edit_end_date.setText("");
                edit_end_hour.setText("");

                // After setRouteEdit, a non-empty list is shared by route_list_selected and
                // routeList. An empty list leaves route_list_selected empty, so the start pickers
                // stay closed.
                route_list_selected = (ArrayList<Route>) serializable;
                setRouteEdit(route_list_selected);

                Integer reservationLimit = reservationLimit();

                // Without any positive limit, the end fields become editable here. With a limit,
                // they stay as they were until a start date or time pick computes them.
                if (reservationLimit == null) {
                    setEndDateListener();
                }

            }
        } else if (requestCode == REQUEST_ACCEPT_TERMS) {
            // Acceptance is signalled by a result code equal to REQUEST_ACCEPT_TERMS, not by
            // RESULT_OK. Any other result clears saving so the user can try again.
            if (resultCode == REQUEST_ACCEPT_TERMS) {
                PersistenceHelper persistenceHelper = new PersistenceHelper(getContext());
                String inviteString = persistenceHelper.get("invite_json");
                // Restores the invite stored in saveToServerInvite, including the term id that was
                // set before TermsActivity was opened.
                InviteObject inviteObj = new Gson().fromJson(inviteString, InviteObject.class);
                LocationHelper.getLastLocation(getContext(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A location object is always attached. Latitude and longitude are filled
                        // only when a last location exists, and the save continues either way.
                        inviteObj.getTermsOfUse().location = new TermsOfUsePost.Location();
                        if (location != null) {
                            inviteObj.getTermsOfUse().location.latitude = location.getLatitude();
                            inviteObj.getTermsOfUse().location.longitude = location.getLongitude();
                        }
                        continueSaveToServerInvite(inviteObj);
                    }
                });
            } else {
                saving = false;
            }
        }
    }
}
