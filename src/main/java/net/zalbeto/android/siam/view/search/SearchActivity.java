/*
 * Shows a searchable list of environments, devices, cameras and programs. A tap either opens the
 * matching screen or, in gateway mode, returns the chosen item's position to the calling fragment.
 * onCreate stores the gateway flag on the presenter and asks it for the full list. Once that list
 * arrives, init installs the adapter and the query listener, so typing filters only after the
 * first load. Each query change clears the list, shows the progress bar and swaps in a new adapter
 * built from the presenter's filtered results, and SearchResultAdapter picks a layout and a click
 * action by each item's type code.
 */
package net.zalbeto.android.siam.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.SearchContract;
import net.zalbeto.android.siam.model.Device;
import net.zalbeto.android.siam.model.SearchResult;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.ambiences.AmbienceActivity;
import net.zalbeto.android.siam.view.programs.ProgramActivity;

public class SearchActivity extends PresenterActivity<SearchActivity.Presenter> {

    /**
     * Plain launch with no extra set, so the gateway flag reads as false and taps open the
     * matching screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Returns a SearchContract built with this context as the screen's presenter, which means it
     * must implement the Presenter interface below.
     */
    @Override
    protected net.zalbeto.android.siam.view.search.SearchActivity.Presenter injectPresenter(Context context) {
        return new SearchContract(context);
    }

    /**
     * Intent extra key for the boolean gateway flag read in onCreate.
     */
    public static final String EXTRA_FOR_GATEWAY = "is_for_gateway";
    /**
     * Launches in gateway mode from a fragment. The tapped device or camera comes back to that
     * fragment's onActivityResult under requestCode, with RESULT_OK and the position extra.
     */
    public static void startForResult(Fragment fragment, int requestCode){
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra(EXTRA_FOR_GATEWAY, true);
        fragment.startActivityForResult(intent, requestCode);
    }


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come after setContentView, since the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        // The toolbar becomes the action bar first, so getSupportActionBar returns it. The up
        // arrow then arrives as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        try {
            // The flag is stored on the presenter before loading, and the click handlers read it
            // back later through isForGateway.
            boolean isForGateway = getIntent().getBooleanExtra(EXTRA_FOR_GATEWAY, false);
            getPresenter().setIsForGateway(isForGateway);
            getPresenter().loadSearchableItems(new net.zalbeto.android.siam.view.search.SearchActivity.Presenter.Callback() {
                @Override
                public void onSuccess(List<? extends SearchResult> results) {
                    init(results);
                }

                @Override
                public void onError(String message) {
                    progressBar.setVisibility(View.GONE);
                    Utils.hideKeyboard(SearchActivity.this, searchView);
                    Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoInternetException e) {
            // This is raised by loadSearchableItems itself rather than through the callback. init
            // never runs, so the list stays empty and typing in the search view does nothing.
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Completes the first load by hiding the progress bar and showing the full list, and only then
     * attaches the query listener, so filtering starts once the initial list is on screen.
     */
    private void init(List<? extends SearchResult> results) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SearchResultAdapter(results));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Close the keyboard as soon as the user starts dragging the list
                View focusedView = getCurrentFocus();
                if (focusedView != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(SearchActivity.this, focusedView);
                }

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // results already follow each keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {

                // The old adapter is removed at once so stale rows can't be tapped while the new
                // filter runs, and the progress bar covers the gap.
                recyclerView.setAdapter(null);
                progressBar.setVisibility(View.VISIBLE);

                // Each change asks the presenter for a fresh filtered list, and a successful reply
                // replaces the adapter with one built from that list.
                getPresenter().filter(newText, new net.zalbeto.android.siam.view.search.SearchActivity.Presenter.Callback() {
                    @Override
                    public void onSuccess(List<? extends SearchResult> results) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(new SearchResultAdapter(results));
                    }

                    @Override
                    public void onError(String message) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

                // True marks the text change as handled here.
                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes this screen. Every item, this one included, still goes on
        // to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Operations the screen needs from its presenter. The click handlers treat an index of -1 as
     * no match, and indexOf supplies the position sent back in gateway mode.
     */
    public interface Presenter {

        boolean isForGateway();
        void setIsForGateway(boolean isForGateway);
        /**
         * Can throw before any callback fires; otherwise results and errors come back through
         * Callback.
         */
        void loadSearchableItems(net.zalbeto.android.siam.view.search.SearchActivity.Presenter.Callback callback) throws NoInternetException;
        void filter(String query, net.zalbeto.android.siam.view.search.SearchActivity.Presenter.Callback callback);
        int indexOf(SearchResult result);
        int indexOfAmbience(SearchResult result);
        int indexOfCamera(SearchResult result);
        int indexOfProgram(SearchResult result);

        interface Callback {
            void onSuccess(List<? extends SearchResult> results);
            void onError(String message);
        }

    }

    /**
     * Adapter over one fixed result list. A new instance is made for every load and every filter
     * instead of updating this one.
     */
    class SearchResultAdapter extends RecyclerView.Adapter<net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder> {

        private List<? extends SearchResult> results;

        public SearchResultAdapter(List<? extends SearchResult> results) {
            this.results = results;
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type code doubles as the view type, so rows of different kinds are never
            // recycled into each other's holders.
            return results.get(position).getResultType();
        }

        @Override
        public net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Only type 0 gets the header layout, and every other code inflates the result row.
            // For example, a camera (type 3) uses list_item_search_result.
            int id = viewType == 0 ? R.layout.list_item_search_header : R.layout.list_item_search_result;
            View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);

            // The view type is passed on so the holder knows whether to bind the row's child
            // views.
            return new net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder(view, viewType);

        }

        @Override
        public void onBindViewHolder(final net.zalbeto.android.siam.view.search.SearchActivity.SearchResultAdapter.SearchResultHolder holder, int position) {

            // Holders are reused, so each branch sets the subtitle and replaces the click listener
            // rather than relying on what the previous row left.
            final SearchResult result = results.get(position);

            // 0 header, 1 environment, 2 device, 3 camera, 4 program
            switch (result.getResultType()) {
                case 0:
                    // Casting the whole row works because the header layout's root is a TextView.
                    TextView textView = (TextView) holder.itemView;
                    textView.setText(result.getResultName());
                    break;
                case 1:
                    holder.resultIcon.setImageResource(R.drawable.siam_mobile_icon_ambiente_off);
                    holder.resultName.setText(result.getResultName());
                    holder.resultType.setText(null);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            
                            // Opens AmbienceActivity at the index the presenter finds for this
                            // environment, then closes search. If the index is -1, the tap does
                            // nothing.
                            int index = getPresenter().indexOfAmbience(result);
                            
                            if (index > -1) {
                                AmbienceActivity.start(holder.itemView.getContext(), index);
                                finish();
                            }
                            
                        }
                    });
                    break;
                case 2:
                    holder.resultIcon.setImageResource(R.drawable.siam_mobile_icon_ambiente_off);
                    holder.resultName.setText(result.getResultName());
                    // Only device results are cast to Device, so their current state can be shown
                    // as the row's subtitle.
                    Device device = (Device) result;
                    holder.resultType.setText(device.getActualState());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int indexOfResultInList = getPresenter().indexOf(result);

                            // In gateway mode the tap ends the screen with the item's position as
                            // the result and skips navigation.
                            if (getPresenter().isForGateway()) {
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_SEARCH_RESULTS_POSITION, indexOfResultInList);
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }

                            // Outside gateway mode the device opens the environment index the
                            // presenter returns for it.
                            int index = getPresenter().indexOfAmbience(result);

                            if (index > -1) {
                                AmbienceActivity.start(holder.itemView.getContext(), index);
                                finish();
                            }

                        }
                    });
                    break;
                case 3:
                    holder.resultIcon.setImageResource(R.drawable.siam_mobile_icon_ambiente_off);
                    holder.resultName.setText(result.getResultName());
                    holder.resultType.setText(null);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int indexOfResultInList = getPresenter().indexOf(result);

                            if (getPresenter().isForGateway()) {
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_SEARCH_RESULTS_POSITION, indexOfResultInList);
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }

                            int index = getPresenter().indexOfAmbience(result);
                            // A camera needs both its environment index and its position within
                            // it. If either lookup gives -1, the tap does nothing.
                            int position = getPresenter().indexOfCamera(result);

                            if (index > -1 && position > -1) {
                                AmbienceActivity.start(holder.itemView.getContext(), index, position);
                                finish();
                            }
                            
                        }
                    });
                    break;
                case 4:
                    holder.resultIcon.setImageResource(R.drawable.siam_mobile_icon_programas_off);
                    holder.resultName.setText(result.getResultName());
                    holder.resultType.setText(null);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            
                            // Programs open ProgramActivity with the presenter's program index and
                            // have no gateway branch.
                            int index = getPresenter().indexOfProgram(result);
                            ProgramActivity.start(holder.itemView.getContext(), index);
                            finish();
                            
                        }
                    });
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        /**
         * Holds one row. For header rows the three fields stay null because binding is skipped.
         */
        class SearchResultHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.result_icon) ImageView resultIcon;
            @BindView(R.id.result_name) TextView resultName;
            @BindView(R.id.result_type) TextView resultType;

            SearchResultHolder(View itemView, int viewType) {
                super(itemView);
                // Header rows are a plain TextView without these child views
                if (viewType != 0) {
                    ButterKnife.bind(this, itemView);
                }
            }

        }

    }

    /**
     * Result extra key that carries the int from presenter indexOf for the picked device or
     * camera.
     */
    public static final String RESULT_SEARCH_RESULTS_POSITION = "search_results_position";
    
}
