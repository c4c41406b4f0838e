/*
 * Shows a pull-to-refresh list of favourites that subclasses back with a presenter from
 * injectPresenter. After the view is created, fields are bound and load asks the presenter for
 * favourites; on success the list is shown through a new FavouriteAdapter, and on failure the
 * empty text appears. In each row, tapping the item passes it to the presenter's onClick. Tapping
 * the button flips the flag, saves it, re-sorts the adapter's list in place through the presenter
 * and scrolls back to the top.
 */
package net.zalbeto.android.siam.view.absFavouriteListFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.model.Favourite;
import net.zalbeto.android.siam.presenter.NoInternetException;

public abstract class AbsFavouriteListFragment extends Fragment {

    /**
     * Raw Presenter type; set once in onCreate and read by load and by the adapter's click
     * handlers.
     */
    private Presenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // A presenter already present is kept; injectPresenter runs only while the field is null.
        if (presenter == null)
            presenter = injectPresenter();
    }

    protected abstract Presenter injectPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_abs_favourite_list, container, false);
    }


    void load() {
        // The list stays hidden until onSuccess shows it again.
        mRecyclerView.setVisibility(View.GONE);

        // With no presenter nothing further happens, so the refresh indicator is not cleared.
        if (presenter != null) {
            try {
                presenter.loadFavourites(new LoadCallback() {
                    @Override
                    public void onSuccess(List<? extends Favourite> list) {
                        swipeRefreshLayout.setRefreshing(false);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Every success builds a new layout manager and adapter, so rows and
                        // scroll position start over.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRecyclerView.setAdapter(new FavouriteAdapter(list));
                        mProgressBar.setVisibility(View.GONE);
                        textEmpty.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        swipeRefreshLayout.setRefreshing(false);
                        mProgressBar.setVisibility(View.GONE);
                        textEmpty.setVisibility(View.VISIBLE);
                    }
                });
            } catch (NoInternetException e) {
                // A missing connection reported as a thrown exception gets the same screen state
                // as onError.
                e.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
                textEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come first, because load and the refresh listener touch the bound views.
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });

        load();
    }

    public interface LoadCallback {
        void onSuccess(List<? extends Favourite> list);

        void onError(String errorMessage);
    }

    public interface Presenter<T extends Favourite> {
        void loadFavourites(LoadCallback callback) throws NoInternetException;

        void onClick(int pos, T favourite);

        void saveFavourite(T favourite);

        boolean isSavedAsFavourite(T favourite);

        int sortList(List<? extends Favourite> list, int position);
    }

    /**
     * Holds the same list object the presenter sorts, so sortList reorders these rows directly.
     */
    class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

        private final List<? extends Favourite> favouriteList;
        private RecyclerView mRecyclerView;

        public FavouriteAdapter(List<? extends Favourite> list) {
            favouriteList = list;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Kept so the button handler can scroll this RecyclerView back to the top.
            mRecyclerView = recyclerView;

        }

        @NonNull
        @Override
        public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_default_favourite, parent, false);
            return new FavouriteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {

            // The item is captured at bind time, while clicks look up the holder's current adapter
            // position.
            final Favourite favourite = favouriteList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onClick(holder.getAdapterPosition(), favourite);
                }
            });
            Favourite model = favouriteList.get(position);
            holder.title.setText(model.getFavouriteName());

            holder.favourite.setActivated(favourite.isFavourite());
            holder.favourite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling comes first so the saved value and the sort key both see the new
                    // state; notifyDataSetChanged then rebinds every row in its new order.
                    favourite.toggleFavourite();
                    presenter.saveFavourite(favourite);
                    presenter.sortList(favouriteList, holder.getAdapterPosition());
                    notifyDataSetChanged();
                    // Sets the pressed button's state right away, ahead of the rebind.
                    v.setActivated(favourite.isFavourite());
                    // After sorting, favourites are at the top, so position 0 is scrolled into
                    // view.
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return favouriteList.size();
        }

        class FavouriteViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name)
            TextView title;
            @BindView(R.id.favourite)
            ImageButton favourite;

            public FavouriteViewHolder(View itemView) {
                super(itemView);
                // Fills title and favourite through the generated holder binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
