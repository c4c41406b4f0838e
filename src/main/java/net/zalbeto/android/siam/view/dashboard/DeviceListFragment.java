package net.zalbeto.android.siam.view.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.DashboardContract2;
import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.view.search.SearchActivity;

/**
 * The devices of the user's dashboard with the condition each must meet, and whether the dashboard
 * is all right now. A device found by search is added; a tap opens its condition
 * (DeviceParamActivity); the menu saves the dashboard.
 */
public class DeviceListFragment extends PresenterActivity.PresenterFragment<Presenter2> {

    private static final int REQUEST_SEARCH_DEVICE = 1;

    @BindView(R.id.lesson)
    View lessonView;
    @BindView(R.id.search_device)
    Button searchDevice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TextView dashboardStatus;

    @Override
    protected Presenter2 injectPresenter(Context context) {
        return new DashboardContract2(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        dashboardStatus = view.findViewById(R.id.dashboard_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getPresenter().getDashboard() == null)
            load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A condition edited in DeviceParamActivity shows when coming back.
        show();
    }

    /**
     * Loads and evaluates the dashboards, then shows the first one; with none, a new one is
     * started.
     */
    private void load() {
        try {
            getPresenter().request().loadDashboard(new Callback<List<Dashboard>>() {
                @Override
                public void onSuccess(List<Dashboard> dashboards) {
                    if (dashboards.isEmpty())
                        dashboards.add(getPresenter().newDashboard());
                    getPresenter().selectDashboard(dashboards.get(0));
                    show();
                }

                @Override
                public void onError(String message) {
                    AlertHelper.showError(getContext(), message);
                }
            });
        } catch (NoInternetException e) {
            AlertHelper.showError(getContext(), e.getMessage());
        }
    }

    private void show() {
        Dashboard dashboard = getPresenter().getDashboard();
        if (dashboard == null || getView() == null) return;
        String name = dashboard.getName() == null ? "" : dashboard.getName();
        dashboardStatus.setText(getString(dashboard.isAlRight() ? R.string.ambience_dashboard_all_right : R.string.ambience_dashboard_not_right, name));
        recyclerView.setAdapter(new ParameterAdapter(dashboard.getParameters()));
    }

    void onClickSearchDevice() {
        SearchActivity.startForResult(this, REQUEST_SEARCH_DEVICE);
    }

    void onClickHideLesson() {
        lessonView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH_DEVICE && resultCode == Activity.RESULT_OK && data != null) {
            getPresenter().addDeviceFromResult(data.getIntExtra(SearchActivity.RESULT_SEARCH_RESULTS_POSITION, -1));
            show();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.dashboard_device_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.save_dashboard) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the whole dashboard, then loads it again so it is evaluated and its new entries get
     * their ids.
     */
    private void save() {
        try {
            getPresenter().request().save(getPresenter().getDashboard(), getPresenter().getParametersToRemove(), new Callback() {
                @Override
                public void onSuccess(Object data) {
                    Toast.makeText(getContext(), R.string.ambience_dashboard_saved, Toast.LENGTH_SHORT).show();
                    load();
                }

                @Override
                public void onError(String message) {
                    AlertHelper.showError(getContext(), message);
                }
            });
        } catch (NoInternetException e) {
            AlertHelper.showError(getContext(), e.getMessage());
        }
    }

    /**
     * The condition of an actuator is its state; that of any other device the range of its value.
     */
    private String condition(Dashboard.Parameter.Device device) {
        if (device.isActuator())
            return getString(device.isStatusON() ? R.string.on : R.string.off);
        return getString(R.string.ambience_dashboard_range, text(device.getValueFrom()), text(device.getValueTo()));
    }

    private static String text(Double value) {
        return value == null ? "–" : String.valueOf(value);
    }

    /**
     * One row per parameter of the dashboard, in its order; the position is the parameter's index
     * that DeviceParamActivity reads.
     */
    class ParameterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Dashboard.Parameter> parameters;

        ParameterAdapter(List<Dashboard.Parameter> parameters) {
            this.parameters = parameters;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dashboard_device, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Dashboard.Parameter.Device device = parameters.get(position).getDevice();
            ((TextView) holder.itemView.findViewById(R.id.device_name)).setText(device.getName());
            ((TextView) holder.itemView.findViewById(R.id.device_condition)).setText(condition(device));
            holder.itemView.setOnClickListener(v -> DeviceParamActivity.start(v.getContext(),
                    getPresenter().getDashboardList().indexOf(getPresenter().getDashboard()), holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return parameters.size();
        }
    }
}
