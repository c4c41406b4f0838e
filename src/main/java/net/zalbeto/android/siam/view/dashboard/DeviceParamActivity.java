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
import net.zalbeto.android.siam.contract.DashboardContract;
import net.zalbeto.android.siam.io.DashboardRequest;
import net.zalbeto.android.siam.model.DashGroup;
import net.zalbeto.android.siam.model.DashboardDevice;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.PresenterActivity;

/**
 * Shows one device chosen by group and device index, loading the dashboard first if the presenter
 * holds none yet.
 */
public class DeviceParamActivity extends PresenterActivity<Presenter> {

    private static final String EXTRA_GROUP_INDEX = "group_index";
    private static final String EXTRA_DEVICE_INDEX = "device_index";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.device_name)
    TextView deviceName;

    /**
     * The indexes are positions in the presenter's group list and in that group's device list, not
     * ids.
     */
    public static void start(Context context, int groupIndex, int deviceIndex) {
        Intent starter = new Intent(context, DeviceParamActivity.class);
        starter.putExtra(EXTRA_GROUP_INDEX, groupIndex);
        starter.putExtra(EXTRA_DEVICE_INDEX, deviceIndex);
        context.startActivity(starter);
    }

    @Override
    protected Presenter injectPresenter(Context context) {
        return new DashboardContract(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_param);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Null means not loaded yet; init() runs only once the groups exist, either right away or
        // from the load callback.
        if (getPresenter().getDashboardGroups() == null) {
            try {
                getPresenter().request().loadDashboard(new DashboardRequest.Callback.Load() {
                    @Override
                    public void onSuccess(List<DashGroup> list) {
                        getPresenter().setDashboardGroups(list);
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

        DashboardDevice device = getPresenter().getDashboardGroups().get(groupIndex).getDevices().get(deviceIndex);

        deviceName.setText(device.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, and the result of super is still returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
