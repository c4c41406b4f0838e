/*
 * Loads invites with an RxJava Single that runs on the io scheduler and delivers on the main
 * thread, then hands a copy of the list to the adapter. REQUEST_ADD and REQUEST_VIEW go to the
 * new-invite and view activities, and onActivityResult either drops one invite by id or reloads
 * everything. Two views mark an empty list: emptyInvite, which the adapter shows after a
 * successful empty load or when the last invite is removed, and textEmpty, which loaded shows on
 * failure.
 */
package net.zalbeto.android.siam.view.invites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.InviteObject;
import net.zalbeto.android.siam.request.Invite;
import net.zalbeto.android.siam.request.retrofit.ApiClient;
import net.zalbeto.android.siam.util.Utils;

/**
 * The user's invites as the server lists them. A tap opens one; the button starts a new one.
 */
public class InviteFragmentList extends Fragment {

    /**
     * Both request codes are checked by no one: onActivityResult reacts to the result code and
     * extras only.
     */
    static final int REQUEST_ADD = 1;
    static final int REQUEST_VIEW = 2;

    /**
     * Created with the fragment, not the view, so its list survives view recreation and
     * onViewCreated attaches it again.
     */
    private final InviteAdapter adapter = new InviteAdapter();
    private SwipeRefreshLayout swipeRefresh;
    private View progressBar;
    private View emptyInvite;
    private View textEmpty;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyInvite = view.findViewById(R.id.empty_invite);
        textEmpty = view.findViewById(R.id.text_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::getInvites);
        view.findViewById(R.id.button_new_invite).setOnClickListener(v -> NewInviteActivity.startForResult(this, REQUEST_ADD));
        getInvites();
    }

    public void getInvites() {
        // During a swipe the refresh spinner already shows, so the progress bar is shown only for
        // other loads.
        if (!swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.getClient(getContext()).create(Invite.class).getInvite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<List<InviteObject>>() {
                    @Override
                    public void onSuccess(List<InviteObject> invites) {
                        // The result can come after the fragment is detached; then the views are
                        // left alone.
                        if (isAdded()) {
                            loaded(false);
                            // A copy, so the adapter's remove edits its own list and never the one
                            // from the server.
                            adapter.setList(new ArrayList<>(invites));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            // On failure the adapter keeps its previous rows and textEmpty
                            // appears.
                            loaded(true);
                        }
                    }
                });
    }

    private void loaded(boolean failed) {
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // A successful load hides any earlier failure text.
        textEmpty.setVisibility(failed ? View.VISIBLE : View.GONE);
    }

    /**
     * A deleted invite comes back as "id_remove" and leaves the list; any other change reloads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("id_remove")) {
                // The extra must be an Integer, or the cast fails.
                adapter.remove((Integer) data.getSerializableExtra("id_remove"));
            } else {
                getInvites();
            }
        }
    }

    class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.InviteHolder> {
        private List<InviteObject> invites = new ArrayList<>();
        /**
         * Both formats use the device's default locale and time zone.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");

        void setList(List<InviteObject> list) {
            invites = list;
            notifyDataSetChanged();
            // Updated here so the placeholder always matches the list just set.
            emptyInvite.setVisibility(invites.isEmpty() ? View.VISIBLE : View.GONE);
        }

        void remove(Integer id) {
            // Only the first invite with a matching id is removed. With no match nothing changes,
            // but the empty view is still refreshed.
            for (int i = 0; i < invites.size(); i++) {
                if (id.equals(invites.get(i).getId())) {
                    invites.remove(i);
                    // Notifying one removal animates just that row instead of rebinding all.
                    notifyItemRemoved(i);
                    break;
                }
            }
            emptyInvite.setVisibility(invites.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @NonNull
        @Override
        public InviteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InviteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_invite, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InviteHolder holder, int position) {
            InviteObject invite = invites.get(position);
            holder.description.setText(invite.getDescription());
            Date start = Utils.parseDateFromServer(invite.getStartDate());
            Date end = Utils.parseDateFromServer(invite.getEndDate());
            // Past invites show the day in gray; the others the day and hour in blue.
            if (start == null || end == null) {
                // If either date does not parse, the text is blanked but its color stays whatever
                // the recycled holder had.
                holder.date.setText("");
            } else if (end.before(new Date())) {
                holder.date.setTextColor(getResources().getColor(R.color.text_gray));
                holder.date.setText(dateFormat.format(start));
            } else {
                holder.date.setTextColor(getResources().getColor(R.color.background_blue_siam));
                // Formats as the start day, the localized "at" string, and the start time as
                // hours:minutes.
                holder.date.setText(String.format("%s %s %s", dateFormat.format(start), getString(R.string.at), hourFormat.format(start)));
            }
            // The lambda captures this row's invite, so a tap opens the one bound here.
            holder.itemView.setOnClickListener(v -> InviteActivity.startForResult(InviteFragmentList.this, invite, REQUEST_VIEW));
        }

        @Override
        public int getItemCount() {
            return invites.size();
        }

        class InviteHolder extends RecyclerView.ViewHolder {
            final TextView description;
            final TextView date;

            InviteHolder(View itemView) {
                super(itemView);
                description = itemView.findViewById(R.id.item_description_invite);
                date = itemView.findViewById(R.id.item_date_invite);
            }
        }
    }
}
