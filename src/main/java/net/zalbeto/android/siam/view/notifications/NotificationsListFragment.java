/*
 * Shows notifications in a paged list whose pages are fetched by the package's ViewModel, which
 * calls back into setNotifications and setError on the main thread. The progress bar stays visible
 * until the first result arrives, and the empty text shows either a no-data message or a default
 * error. Paging is driven by the adapter: binding the last row asks the ViewModel for the next
 * page, and two flags keep it to one request at a time and stop requests once an empty page
 * arrives.
 */
package net.zalbeto.android.siam.view.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Notification;
import net.zalbeto.android.siam.util.FormatHelper;

public class NotificationsListFragment extends Fragment {

    /**
     * Created in onViewCreated; the adapter calls it for further pages, and it keeps the page
     * counter.
     */
    private ViewModel mViewModel;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.text_empty)
    TextView textEmpty;

    public NotificationsListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.notifications_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new ViewModel is made each time the view is created, so its page counter starts over
        // and this first call fetches page 1.
        mViewModel = new ViewModel(this);
        mViewModel.getNotifications(getContext());
    }

    // Methods to ViewModel

    void setNotifications(List<Notification> notifications) {
        // There are three cases. A non-empty page is shown or appended. An empty page after shown
        // rows ends pagination and keeps them. A null result or an empty first page clears the
        // list and shows the empty message.
        progressBar.setVisibility(View.GONE);
        if (notifications != null && notifications.size() > 0) {
            // The first non-empty page creates the adapter, which then owns this list; later pages
            // are appended to it.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(new NotificationsAdapter(notifications));
            } else {
                ((NotificationsAdapter) recyclerView.getAdapter()).addNotifications(notifications);
            }
            textEmpty.setVisibility(View.GONE);
        } else if (notifications != null && notifications.size() == 0 && recyclerView.getAdapter() != null) {
            // isLoadingPage is left set here, and together with the cleared pagination flag it
            // keeps onBindViewHolder from asking for more.
            NotificationsAdapter notificationsAdapter =
                    ((NotificationsAdapter) recyclerView.getAdapter());
            if (notificationsAdapter != null) {
                notificationsAdapter.cancelPagination();
            }
        } else {
            recyclerView.setAdapter(null);
            textEmpty.setVisibility(View.VISIBLE);
            textEmpty.setText("Não há notificações.");
        }
    }

    /**
     * The exception is not read; the text shown comes from R.string.error_default.
     */
    void setError(Exception e) {
        // With no rows shown, the error replaces the spinner. With rows shown, only the loading
        // flag is reset, so binding the last row again asks for the page the ViewModel stepped
        // back to.
        if (recyclerView.getAdapter() == null) {
            progressBar.setVisibility(View.GONE);
            textEmpty.setVisibility(View.VISIBLE);
            textEmpty.setText(R.string.error_default);
        } else {
            ((NotificationsAdapter) recyclerView.getAdapter()).isLoadingPage = false;
        }
    }

    // Classes

    public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

        /**
         * The list passed to the constructor, which grows in place as pages are appended.
         */
        private final List<Notification> notificationList;

        /**
         * True until cancelPagination; while false, binding the last row fetches nothing.
         */
        private boolean isPaginationActive;

        /**
         * Set when binding the last row requests a page, and reset by addNotifications or
         * setError, so at most one page request runs at a time.
         */
        private boolean isLoadingPage;

        public NotificationsAdapter(List<Notification> notificationList) {
            this.notificationList = notificationList;
            this.isPaginationActive = true;
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
            return new NotificationViewHolder(root);
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            final Notification notification = notificationList.get(position);
            holder.view_priority.setBackgroundResource(getPriorityBackground(notification.priority));
            holder.text_title.setText(notification.title);
            holder.text_datetime.setText(FormatHelper.parseAndFormatDateTime(notification.datetime));
            // Each row opens NotificationActivity for the notification bound to it.
            holder.itemView.setOnClickListener(view -> NotificationActivity.start(view.getContext(), notification));
            // Example: with 20 rows, binding position 19 requests the next page if pagination is
            // active and no page is loading.
            if (isPaginationActive && !isLoadingPage &&
                    holder.getAdapterPosition() == getItemCount() - 1) {
                isLoadingPage = true;
                mViewModel.getNotifications(getContext());
            }
        }

        @Override
        public int getItemCount() {
            return notificationList.size();
        }

        public void addNotifications(List<Notification> notifications) {
            notificationList.addAll(notifications);
            isLoadingPage = false;
            // Refreshes every row rather than only the inserted range.
            notifyDataSetChanged();
        }

        public void cancelPagination() {
            isPaginationActive = false;
        }

        /**
         * Maps priorities 1 to 5 to their colour resources; any other value, such as 0 or 6, gets
         * the default colour.
         */
        private int getPriorityBackground(int asInteger) {
            switch (asInteger) {
                case 1:
                    return R.color.priority_1;
                case 2:
                    return R.color.priority_2;
                case 3:
                    return R.color.priority_3;
                case 4:
                    return R.color.priority_4;
                case 5:
                    return R.color.priority_5;
                default:
                    return R.color.priority_default;
            }
        }

        /**
         * Holds one row's priority strip, title and date text, bound when the holder is created.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.view_priority)
            View view_priority;

            @BindView(R.id.text_title)
            TextView text_title;

            @BindView(R.id.text_datetime)
            TextView text_datetime;


            public NotificationViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
