package net.zalbeto.android.siam.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.DashboardContract2;
import net.zalbeto.android.siam.model.Dashboard;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;

/**
 * Shows the condition of one dashboard device chosen by dashboard and device index, loading the
 * dashboards first if none are cached yet. The condition is edited in DeviceParamFragment; when it
 * closes (OK or back), this screen closes too.
 */
public class DeviceParamActivity extends PresenterActivity<Presenter2> {

    private static final String EXTRA_GROUP_INDEX = "group_index";
    private static final String EXTRA_DEVICE_INDEX = "device_index";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.device_name)
    TextView deviceName;

    /**
     * The indexes are positions in the presenter's dashboard list and in that dashboard's
     * parameters, not ids.
     */
    public static void start(Context context, int groupIndex, int deviceIndex) {
        Intent starter = new Intent(context, DeviceParamActivity.class);
        starter.putExtra(EXTRA_GROUP_INDEX, groupIndex);
        starter.putExtra(EXTRA_DEVICE_INDEX, deviceIndex);
        context.startActivity(starter);
    }

    @Override
    protected Presenter2 injectPresenter(Context context) {
        return new DashboardContract2(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_param);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) finish();
        });

        // Null means not loaded yet; init() runs only once the dashboards exist, either right away
        // or from the load callback.
        if (getPresenter().getDashboardList() == null) {
            try {
                getPresenter().request().loadDashboard(new Callback<List<Dashboard>>() {
                    @Override
                    public void onSuccess(List<Dashboard> list) {
                        init();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(DeviceParamActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (NoInternetException e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else
            init();
    }

    private void init() {
        // -1 is the value when an extra is absent; start() always supplies both extras.
        int groupIndex = getIntent().getIntExtra(EXTRA_GROUP_INDEX, -1);
        int deviceIndex = getIntent().getIntExtra(EXTRA_DEVICE_INDEX, -1);

        Dashboard.Parameter parameter = getPresenter().getDashboardList().get(groupIndex).getParameters().get(deviceIndex);
        getPresenter().selectParameter(parameter);
        getPresenter().selectDevice(parameter.getDevice());

        deviceName.setText(parameter.getDevice().getName());
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, new DeviceParamFragment()).addToBackStack(null).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, and the result of super is still returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
