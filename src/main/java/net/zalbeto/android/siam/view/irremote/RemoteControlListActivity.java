/*
 * Screen that lists every device attached to an infrared remote control and opens a control screen
 * when one is tapped. On create it binds its views, shows a blocking progress dialog and asks the
 * presenter for the remote control devices. The callback either fills the recycler view with an
 * adapter over the returned list or shows the error, and every path closes the dialog first. The
 * adapter maps each device to a row with its name and equipment name, and a tap starts the air
 * conditioner screen only for equipment id 1.
 */
package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.RemoteControlContract;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.NoInternetException;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.view.irremote.walldevice.AirConditionerActivity;

@Deprecated
public class RemoteControlListActivity extends PresenterActivity<Presenter2> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected Presenter2 injectPresenter(Context context) {
        // The presenter comes from RemoteControlContract built with this context, and onCreate
        // later reaches it through getPresenter().
        return new RemoteControlContract(context);
    }

    /**
     * The intent has no extras, so the screen always loads the full list itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RemoteControlListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control_list);
        // Binding must come after setContentView, or the toolbar and recycler view would not be
        // found, and before setSupportActionBar, which uses the toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Controles IR");

        // Indeterminate and not cancelable, so the user cannot leave this wait; only dismiss() in
        // the callback or in the catch block closes it.
        final ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.wait), true, false);

        try {

            // The request runs in the background; until a callback arrives the recycler view has
            // no adapter and shows nothing.
            getPresenter().request().getRemoteControls(new Callback<List<RemoteControl.Device>>() {
                @Override
                public void onSuccess(List<RemoteControl.Device> response) {
                    dialog.dismiss();
                    // The layout manager is set only on success, so on error the list stays empty
                    // with just the alert.
                    recyclerView.setLayoutManager(new LinearLayoutManager(RemoteControlListActivity.this));
                    recyclerView.setAdapter(new DeviceRemoteControlAdapter(response));
                }

                @Override
                public void onError(String message) {
                    dialog.dismiss();
                    AlertHelper.showError(RemoteControlListActivity.this, message);
                }
            });

        } catch (NoInternetException e) {
            // With no connection the request never starts, so this path must close the dialog
            // itself or it would stay up.
            e.printStackTrace();
            dialog.dismiss();
            AlertHelper.showError(RemoteControlListActivity.this, e.getMessage());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on in onCreate ends the screen; the event is still passed to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class, so it can use the activity as the context to start the next screen.
     */
    class DeviceRemoteControlAdapter extends RecyclerView.Adapter<DeviceRemoteControlAdapter.DeviceRemoteControlViewHolder> {

        final List<RemoteControl.Device> deviceRemoteControlList;

        public DeviceRemoteControlAdapter(List<RemoteControl.Device> deviceRemoteControlList) {
            this.deviceRemoteControlList = deviceRemoteControlList;
        }

        @Override
        public DeviceRemoteControlViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_irremote_profile, viewGroup, false);
            return new DeviceRemoteControlViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DeviceRemoteControlViewHolder viewHolder, int pos) {
            // The list is the one handed to the constructor; getItemCount reads the same list, so
            // pos is always in range.
            RemoteControl.Device device = deviceRemoteControlList.get(pos);
            viewHolder.title.setText(device.getNome());
            viewHolder.subtitle.setText(device.getRemoteControl().getEquipmentName());

            // A new listener is set on each bind, so a recycled row never keeps the device it
            // showed before.
            viewHolder.clickableItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Equipment id 1 is the air conditioner
                    if (device.getRemoteControl().getEquipmentId() == 1) {
                        // The position is read when the tap happens, not taken from pos, so it is
                        // the row's current place in the adapter.
                        AirConditionerActivity.start(RemoteControlListActivity.this, viewHolder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return deviceRemoteControlList.size();
        }

        class DeviceRemoteControlViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.subtitle)
            TextView subtitle;
            @BindView(R.id.clickable_item)
            View clickableItem;

            DeviceRemoteControlViewHolder(View itemView) {
                super(itemView);
                // Fills the three fields through the holder binding class, which throws if the row
                // layout lacks any of them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
