/*
 * Shows a list fed by the Presenter2 that onCreate builds. onViewCreated finds the views, sets the
 * swipe listener and starts the first load. Both presenter paths answer through this fragment's
 * onSuccess or onError. Each answer stops the refresh spinner and hides the progress bar, then
 * either fills a new GatewayAdapter or shows a message in textEmpty. Answers that arrive after the
 * view is gone are dropped.
 */
package net.zalbeto.android.siam.view.gateway;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.GatewayContract2;
import net.zalbeto.android.siam.model.Gateway;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;

/**
 * The user's gateways, in their stored order; a tap opens the gateway's stages and a swipe reloads
 * the list from the server.
 */
public class GatewayListFragment extends Fragment implements Callback<List<Gateway>> {

    private Presenter2 presenter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView textEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GatewayContract2 is the Presenter2 used here. It is created before the view, so load can
        // use it from onViewCreated.
        presenter = new GatewayContract2(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gateway_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        textEmpty = view.findViewById(R.id.text_empty);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A swipe passes true, so the presenter's reload path runs instead of loadGateways.
        swipeRefreshLayout.setOnRefreshListener(() -> load(true));
        // Runs after every view field is set, because the callbacks write to them.
        load(false);
    }

    /**
     * The first load may come from the cache; a refresh always asks the server.
     */
    private void load(boolean refresh) {
        try {
            if (refresh)
                presenter.reload(this);
            else
                presenter.request().loadGateways(this);
        } catch (NoInternetException e) {
            // NoInternetException is caught here, so the missing connection is shown through the
            // same onError path as a server error.
            onError(e.getMessage());
        }
    }

    @Override
    public void onSuccess(List<Gateway> gateways) {
        // A result can arrive after onDestroyView, when getView() is null and the fields point to
        // detached views; nothing is updated then.
        if (getView() == null) return;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // The text is reset each time because an earlier onError may have left an error message in
        // the same view.
        textEmpty.setText(R.string.ambience_no_gateway);
        // For an empty list the message shows and the adapter below is still set, with zero rows.
        textEmpty.setVisibility(gateways.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new GatewayAdapter(gateways));
    }

    @Override
    public void onError(String message) {
        if (getView() == null) return;
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // The adapter is not touched, so rows from an earlier success stay visible under the
        // message.
        textEmpty.setText(message);
        textEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Rows hold the gateway's name; the row's position is the gateway's position in the cached
     * list, which GatewayActivity reads.
     */
    class GatewayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The received list is kept as given, not copied.
         */
        private final List<Gateway> gateways;

        GatewayAdapter(List<Gateway> gateways) {
            this.gateways = gateways;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // inflated row is used as a TextView in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gateway, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(gateways.get(position).getName());
            // The position is read when the row is tapped, not when it is bound, so it matches the
            // row's current place.
            holder.itemView.setOnClickListener(v -> GatewayActivity.start(v.getContext(), holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return gateways.size();
        }
    }
}
