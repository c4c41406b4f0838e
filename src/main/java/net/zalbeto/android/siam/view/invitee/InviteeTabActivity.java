/*
 * Shows a reservation's invitees in a tabbed pager, split by attendance and by confirmation.
 * onCreate reads the intent: a positive "INVITEE" id fetches the invite through the Reservation
 * API, with the request on the io scheduler and the pager built on the main thread, while an
 * "INVITE" extra builds the pager at once. PagerAdapter sorts the invitees into five lists in its
 * constructor. A date check then picks either five tabs (present, away, confirmed, declined,
 * pending) or only the three confirmation tabs. Each tab is a PageFragment that shows its list in
 * a RecyclerView through InviteeAdapter, and the one Disposable field holding the request is
 * disposed in onDestroy.
 */
package net.zalbeto.android.siam.view.invitee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.object.Invitee;
import net.zalbeto.android.siam.request.Reservation;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.view.invitee.adapter.InviteeAdapter;

public class InviteeTabActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, like the other view fields, so they stay null until
     * that call.
     */
    @BindView(R.id.tablayout)
    CustomTabLayout tabLayout;
    @BindView(R.id.text_empty)
    TextView text_empty;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Holds the reservation request so onDestroy can cancel it; it stays null when the screen
     * opens with an INVITE extra.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitee_tab);
        // Must follow setContentView so the views exist, and must precede both loaders below,
        // which touch progressBar and viewPager.
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the reservation branch runs only for a positive id;
        // otherwise the INVITE extra is used, and if both are absent no adapter is ever set.
        Integer reservationId = getIntent().getIntExtra("INVITEE",0);
        InviteObject invite = (InviteObject) getIntent().getSerializableExtra("INVITE");
        if(reservationId>0) {
            String dateReservation = getIntent().getStringExtra("DATE_RESERVATION");
            String endDateReservation = getIntent().getStringExtra("END_DATE_RESERVATION");
            getInvitesFromReservation(reservationId,dateReservation,endDateReservation);
        }
        else if(invite != null) {
            getInvitesFromInvite(invite.getInvitees(),invite.getStartDate());
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null)
            disposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.menu_back)
    public void back(){
        onBackPressed();
    }

    /**
     * The invitees are already in hand, so the spinner is hidden and the pager is built
     * synchronously.
     */
    private void getInvitesFromInvite(ArrayList<Invitee> invitees,String startDate)
    {
        progressBar.setVisibility(View.GONE);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),invitees,isActiveInvite(startDate)));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns true only when the parsed start is not before the current time. For example, a start
     * one hour ahead gives true, and one an hour ago gives false. Any parse failure, including a
     * null string, gives false, which selects the five-tab layout. The pattern expects a timestamp
     * with milliseconds followed by a numeric zone offset.
     */
    private Boolean isActiveInvite(String startDate){
       try {
           final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
           final Date date = sdf.parse(startDate);
           final Date dateEnd = sdf.parse(startDate);
           final Date currentDate = new Date();

           if (date.before(currentDate))
               return false;
           return !dateEnd.before(currentDate);
       }
       catch (final Exception e) {
           return false;
       }
    }
    /**
     * True only when both start and end are at or after the current time; either one in the past,
     * or a parse failure, gives false.
     */
    private Boolean isActiveInviteReservation(String startDate,String endDate){
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
            final Date date = sdf.parse(startDate);
            final Date dateEnd = sdf.parse(endDate);
            final Date currentDate = new Date();

            if (date.before(currentDate)| dateEnd.before(currentDate))
                return false;
            return true;
        }
        catch (final Exception e) {
            return false;
        }
    }
    /**
     * Shows the spinner, then requests the invite for this reservation; observeOn puts both
     * callbacks on the main thread so they may touch views.
     */
    private void getInvitesFromReservation(Integer reservationID,String dateReservation,String endDate)
    {
        progressBar.setVisibility(View.VISIBLE);
        disposable = ApiClient.getClient(getApplicationContext()).create(Reservation.class).getInviteFromRervation(reservationID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<InviteObject>() {
                    @Override
                    public void onSuccess(InviteObject value) {
                        progressBar.setVisibility(View.GONE);
                        // On success the tab count follows the returned invite's start date, not
                        // the dates passed in the intent.
                        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),value.getInvitees(),isActiveInvite(value.getStartDate())));
                        tabLayout.setupWithViewPager(viewPager);
                    }
                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // On failure the pager is still built, with empty lists so every tab title
                        // reads 0, and the intent's reservation dates choose the tab count.
                        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(),new ArrayList<>(),isActiveInviteReservation(dateReservation,endDate)));
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
    }

    /**
     * Splits the invitees once in the constructor; the tab count, tabTitles and getItem must all
     * follow the same tab order.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Stays 5 unless the constructor sees an active invite and sets it to 3.
         */
        int PAGE_COUNT=5;
        boolean isActive = false;
        private String tabTitles[] ;
        private List<Invitee>listPresent = new ArrayList<>();
        private List<Invitee>listConfirmed= new ArrayList<>();
        private List<Invitee>listDeclined= new ArrayList<>();
        private List<Invitee>listPending= new ArrayList<>();
        private List<Invitee>listAway= new ArrayList<>();

        public PagerAdapter(FragmentManager fm,List<Invitee>invitees,Boolean isActive) {
            super(fm);
            this.isActive = isActive;
            // Only the page count depends on this check; the sorting loop below runs in both
            // cases.
            if(isActive)
                PAGE_COUNT = 3;
                // Each invitee lands in exactly one of present or away, and in exactly one of
                // pending, confirmed or declined, because getConfirmed has three states and null
                // means pending. For example, an invitee who is present but has null confirmation
                // goes into listPresent and listPending.
                if(invitees != null && invitees.size() > 0 ) {
                    for (Invitee invitee : invitees) {
                        if (invitee.getPresent()) {
                            listPresent.add(invitee);
                        } else if (!invitee.getPresent()) {
                            listAway.add(invitee);

                        }
                        if (invitee.getConfirmed() == null) {
                            listPending.add(invitee);
                        } else if (invitee.getConfirmed()) {
                            listConfirmed.add(invitee);
                        } else if (!invitee.getConfirmed()) {
                            listDeclined.add(invitee);
                        }
                    }
                }

            // Each title is the count, a newline, then the label; two confirmed invitees give "2"
            // above the confirmed label.
            int index = 0;
            if(!isActive) {
                tabTitles = new String[5];
                tabTitles[index++] = listPresent.size() + "\n" + getResources().getString(R.string.present);
                tabTitles[index++] = listAway.size() + "\n" + getResources().getString(R.string.alway);
                tabTitles[index++] = listConfirmed.size() + "\n" + getResources().getString(R.string.confirmed);
                tabTitles[index++] = listDeclined.size() + "\n" + getResources().getString(R.string.declined);
                tabTitles[index++] = listPending.size() + "\n" + getResources().getString(R.string.pending);
            }
            else {
                tabTitles = new String[3];
                tabTitles[index++] = listConfirmed.size() + "\n" + getResources().getString(R.string.confirmed);
                tabTitles[index++] = listDeclined.size() + "\n" + getResources().getString(R.string.declined);
                tabTitles[index++] = listPending.size() + "\n" + getResources().getString(R.string.pending);
            }
        }

        /**
         * Builds a new fragment on each call and hands it the list whose position matches
         * tabTitles. FragmentPagerAdapter calls this only when the FragmentManager has no fragment
         * for the position yet.
         */
        @Override
        public Fragment getItem(int position) {
            PageFragment fragment = PageFragment.newInstance(position);
            if(isActive) {
                if (position == 0)
                    fragment.setList(listConfirmed);
                else if (position == 1)
                    fragment.setList(listDeclined);
                else if (position == 2)
                    fragment.setList(listPending);
            }
            else {
                if (position == 0)
                    fragment.setList(listPresent);
                else if (position == 1)
                    fragment.setList(listAway);
                else if (position == 2)
                    fragment.setList(listConfirmed);
                else if (position == 3)
                    fragment.setList(listDeclined);
                else if (position == 4)
                    fragment.setList(listPending);
            }
            return fragment;
        }

        /**
         * A fragment that the FragmentManager restores after recreation has a null list, because
         * only the page index is kept in its arguments. In that case a throwaway fragment is built
         * through getItem and its list is copied over.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PageFragment fragment = (PageFragment) super.instantiateItem(container, position);
            if (fragment.list == null)
                fragment.setList(((PageFragment) getItem(position)).list);
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Static, so the framework can recreate it through the no-argument constructor. Only the page
     * index survives recreation; the list field must be set again by the pager.
     */
    public static class PageFragment extends Fragment {

        public static final String ARG_PAGE = "ARG_PAGE";
        List<Invitee>list;

        public static PageFragment newInstance(int page) {
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, page);
            PageFragment fragment = new PageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * May run before or after the view exists: with a view the RecyclerView's adapter is
         * replaced now, and otherwise onCreateView picks up the stored list.
         */
        public void setList(List<Invitee>list){
            this.list=list;
            if (getView() != null && list != null)
                ((RecyclerView) getView().findViewById(R.id.recycler)).setAdapter(new InviteeAdapter(list));
        }
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The layout must contain R.id.recycler, which is looked up here and again in setList.
            View view = inflater.inflate(R.layout.view_pager_ivetee, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            if (list!=null)
                recyclerView.setAdapter(new InviteeAdapter(list));

            return view;
        }
    }
}
