/*
 * Lists reservations under an active header and a history header. The new-reservation screen can
 * only be opened after the environment request has returned at least one environment.
 * getReservation sends the environment and reservation requests together; each handler sets its
 * own loaded flag, and whichever finishes second hides the progress bar. The reservation result
 * becomes a new ReservationAdapter, which flattens headers and reservations into one list and
 * picks each row type by the element's class. Loading runs when the view is created, on
 * pull-to-refresh and on any RESULT_OK returned to this fragment, and onDestroyView clears pending
 * subscriptions.
 */
package net.zalbeto.android.siam.view.reservation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.ReservationObject;
import net.zalbeto.android.siam.object.reservation.EnvironmentObject;
import net.zalbeto.android.siam.request.Environment;
import net.zalbeto.android.siam.request.Reservation;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;

public class ReservationListFragment extends Fragment {

    /**
     * Gates the new-reservation flow: false until the environment request returns a non-empty
     * list, and set back to false when that request fails.
     */
    private boolean hasEnviroment = false;
    /**
     * Both loaded flags are reset by each getReservation call. Whichever response arrives second
     * sees the other flag set and hides the progress bar, so the spinner stays until both requests
     * have finished.
     */
    private boolean enviromentLoaded = false;
    private boolean reservationtLoaded = false;
    /**
     * Holds both request subscriptions. clear in onDestroyView disposes in-flight ones so their
     * callbacks do not touch views that are gone. Unlike dispose, it leaves the container usable
     * for the next getReservation after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.text_empty)
    TextView textEmpty;

    @BindView(R.id.empty_reservation)
    View empty_reservation;

    @BindView(R.id.recycler_view_reservation)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    /**
     * Adds the add_reservation item; this callback runs only because onCreate calls
     * setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_reservation_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar item shares the button's handler, so the same environment check guards both
        // entry points.
        if (item.getItemId() == R.id.add_reservation) {
            onClickNewReservation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reservation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before anything below touches the bound fields, which are null until then.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        getReservation();

        // Pull-to-refresh reruns the same two requests.
        swipe_refresh.setOnRefreshListener(this::getReservation);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Starts the environment and reservation requests in parallel on io threads and handles both
     * on the main thread. Neither waits for the other; loading is only finished when both flags
     * are set.
     */
    public void getReservation(){

        enviromentLoaded = false;
        reservationtLoaded = false;

        // During a swipe refresh its own indicator already shows, so the central progress bar
        // appears only for loads started in other ways.
        if (!swipe_refresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        disposables.add(ApiClient.getClient(getContext()).create(Environment.class).getEnvironment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<EnvironmentObject>>() {
                    @Override
                    public void onSuccess(List<EnvironmentObject> environmentObjects) {

                        // A response can arrive after the fragment has left its activity; the
                        // result is then dropped and the flag stays false.
                        if (ReservationListFragment.this.isAdded()) {
                            // Any environment at all is enough. A list of size 0 makes the
                            // new-reservation button show an error instead of opening the form.
                            hasEnviroment = environmentObjects.size() > 0;

                            enviromentLoaded = true;
                            if (reservationtLoaded) {
                                swipe_refresh.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed environment request counts as having none, yet still marks the
                        // request finished so the spinner can be hidden.
                        hasEnviroment = false;

                        enviromentLoaded = true;
                        if (reservationtLoaded) {
                            swipe_refresh.setRefreshing(false);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }));

        disposables.add(ApiClient
                .getClient(getContext())
                .create(Reservation.class)
                .getReservation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<ReservationObject>>() {
                    @Override
                    public void onSuccess(List<ReservationObject> reservationObjects) {
                        // The refresh indicator stops as soon as reservations arrive, without
                        // waiting for the environment request; only the progress bar waits for
                        // both.
                        swipe_refresh.setRefreshing(false);
                        if (ReservationListFragment.this.isAdded()) {
                            // Hides error text that a previous failed load may have left visible.
                            textEmpty.setVisibility(View.GONE);

                            // A fresh adapter is built on every successful load, replacing the old
                            // one. An empty list swaps the recycler for the empty-state view
                            // instead.
                            if (reservationObjects.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                empty_reservation.setVisibility(View.GONE);
                                recyclerView.setAdapter(new ReservationAdapter(reservationObjects));
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                empty_reservation.setVisibility(View.VISIBLE);
                            }

                            reservationtLoaded = true;
                            if (enviromentLoaded) {
                                swipe_refresh.setRefreshing(false);
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps what it showed before and the error text is
                        // shown. The progress bar hides only if the environment request already
                        // finished; otherwise that request's callback hides it.
                        swipe_refresh.setRefreshing(false);
                        reservationtLoaded = true;
                        if (enviromentLoaded) {
                            progressBar.setVisibility(View.GONE);
                        }
                        textEmpty.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Request code passed when opening the new-reservation screen.
     */
    public static final int REQUEST_ADD = 1;

    /**
     * Reached from both the layout button and the toolbar item. Before the first environment
     * response hasEnviroment is false, so early taps show the error.
     */
    @OnClick(R.id.button_new_reservation)
    void onClickNewReservation(){
        if (hasEnviroment){
            NewReservationActivity.startForResult(this, REQUEST_ADD);
        }else{
            AlertHelper.showError(getContext(), getString(R.string.dont_have_enviroments));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a full reload, whatever the request code.
        if (resultCode == Activity.RESULT_OK){
            getReservation();
        }
    }

    /**
     * Shows a flat list that mixes String section headers with ReservationObject rows. Each
     * position's view type follows from the element's class, and holders are cast to match.
     */
    public class ReservationAdapter extends RecyclerView.Adapter {

        private final static int TYPE_HEADER = 0;
        private final static int TYPE_ITEM = 1;

        /**
         * Example: two reservations ending later and one that already ended give [active header,
         * future 1, future 2, history header, past 1], five positions in all.
         */
        List<Object> reservationsList = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
        /**
         * Parses the API's date strings: date, a literal T, time with milliseconds, then a numeric
         * zone offset such as -0300. Strings in any other form fail to parse.
         */
        SimpleDateFormat timezoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        List<ReservationObject> reservationObjectListFuture = new ArrayList<>();
        List<ReservationObject> reservationObjectListHistory = new ArrayList<>();

        /**
         * Splits reservations by end date against the moment the adapter is built. A reservation
         * that ended before then goes to history; otherwise it goes to the active group. Input
         * order is kept inside each group.
         */
        public ReservationAdapter(List<ReservationObject> reservationObjects) {
            for (ReservationObject r: reservationObjects) {
                try {
                    Date endDate = timezoneFormat.parse(r.getEndDate());

                    if (endDate.before(new Date())) {
                        reservationObjectListHistory.add(r);
                    }else{
                        reservationObjectListFuture.add(r);
                    }

                } catch (ParseException e) {
                    // A reservation whose end date cannot be parsed is logged and left out of both
                    // groups, so it never appears in the list.
                    e.printStackTrace();
                }
            }

            // A header is added only for a non-empty group, so if every entry failed to parse the
            // adapter has no items.
            if (reservationObjectListFuture.size() > 0) {
                reservationsList.add(getString(R.string.reservation_active));
                reservationsList.addAll(reservationObjectListFuture);
            }

            if (reservationObjectListHistory.size() > 0) {
                reservationsList.add(getString(R.string.history_reservation));
                reservationsList.addAll(reservationObjectListHistory);
            }
        }

        /**
         * Header strings, and anything else that is not a ReservationObject, map to TYPE_HEADER.
         */
        @Override
        public int getItemViewType(int position) {
            Object o = reservationsList.get(position);
            if (o instanceof ReservationObject){
                return TYPE_ITEM;
            }
            return TYPE_HEADER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_ITEM){
                return new ReservationViewHolder(layoutInflater.inflate(R.layout.list_item_reservation, parent,false));
            }
            return new HeaderReservationHolder(layoutInflater.inflate(R.layout.item_reservation_header, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (getItemViewType(position) == TYPE_HEADER){

                String headerText = (String) reservationsList.get(position);
                HeaderReservationHolder headerHolder = (HeaderReservationHolder) holder;
                headerHolder.headerReservation.setText(headerText);

                // Headers are told apart by their text. Holders are reused, so the history header
                // must restore the holder's original colors or it could keep the blue of an active
                // header it showed earlier.
                if (headerText.equals(getString(R.string.reservation_active))){
                    headerHolder.headerReservation.setTextColor(getResources().getColor(R.color.text_blue_siam));
                } else {
                    headerHolder.headerReservation.setTextColor(headerHolder.defaultColors);
                }

            }else{
                final ReservationObject reservation = (ReservationObject) reservationsList.get(position);

                ReservationViewHolder reservationViewHolder = (ReservationViewHolder) holder;

                reservationViewHolder.reservationDescription.setText(reservation.getDescription());
                // Text and share icon are reset first because the holder may be reused. If parsing
                // below fails, the row keeps a blank date and no icon.
                reservationViewHolder.reservationDate.setText("");
                reservationViewHolder.img_share.setVisibility(View.GONE);

                try {
                    Date startDate = timezoneFormat.parse(reservation.getStartDate());
                    Date endDate = timezoneFormat.parse(reservation.getEndDate());
                    String date = dateFormat.format(startDate);
                    String hour = hourFormat.format(startDate);

                    Date now = new Date();

                    // Both dates in the past mean the reservation is over: gray date only, no
                    // time. Any other case, such as one that started earlier and ends later,
                    // counts as active and shows date and time in blue.
                    if (startDate.before(now) && endDate.before(now)){
                        reservationViewHolder.reservationDate.setTextColor(getResources().getColor(R.color.text_gray));
                        reservationViewHolder.reservationDate.setText(date);
                        reservationViewHolder.img_share.setVisibility(View.GONE);
                    }
                    else {
                        reservationViewHolder.reservationDate.setTextColor(getResources().getColor(R.color.background_blue_siam));
                        reservationViewHolder.reservationDate.setText(String.format("%s %s %s", date, getResources().getString(R.string.at), hour));

                        InviteObject invite = reservation.getInvite();

                        // The share icon appears only when all four conditions hold. The params
                        // must not be the old version, and the share-url setting must be on. The
                        // invite must carry a share URL, and Utils.hasWhats must return true for
                        // this context.
                        if (!ParamsRepositoryNew.isOldVersion() && ParamsRepositoryNew.paramsInvite.getShare_url() && !TextUtils.isEmpty(invite.getShare_url()) && Utils.hasWhats(reservationViewHolder.itemView.getContext())){
                            reservationViewHolder.img_share.setVisibility(View.VISIBLE);
                            // The tap takes the intent from Utils.findWhatsClient and sends the
                            // share URL as plain text through a chooser.
                            reservationViewHolder.img_share.setOnClickListener(v -> {
                                Intent intent = Utils.findWhatsClient(getActivity());
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, invite.getShare_url());
                                intent.setType("text/plain");
                                startActivity(Intent.createChooser(intent, "Compartilhar"));
                            });
                        }else{
                            // Hidden explicitly because a reused holder may still show the icon
                            // from another reservation. Its old click listener stays attached but
                            // cannot be tapped while the icon is gone.
                            reservationViewHolder.img_share.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    // Any failure while parsing or formatting is only logged, leaving the reset
                    // state from above.
                    e.printStackTrace();
                }

                // The row opens the reservation screen for this item whatever happened above,
                // including rows whose dates failed to parse.
                reservationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReservationActivity.start(ReservationListFragment.this, reservation);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts header positions as well as reservation rows.
            return reservationsList.size();
        }

        public class HeaderReservationHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.header_item_reservation)
            TextView headerReservation;

            /**
             * Captured in the constructor before any color is changed, so it holds the layout's
             * original header colors.
             */
            final ColorStateList defaultColors;

            HeaderReservationHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                defaultColors = headerReservation.getTextColors();
            }
        }

        public class ReservationViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_description_reservation)
            TextView reservationDescription;

            @BindView(R.id.item_date_reservation)
            TextView reservationDate;

            @BindView(R.id.img_share)
            ImageView img_share;

            ReservationViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
