package net.zalbeto.android.siam.view.irremote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.ObservableAdapter;

/**
 * Hosts the remote-control list and, stacked on it, the per-device remote screens, all in
 * R.id.content.
 */
public class RemoteControlActivity extends AppCompatActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RemoteControlActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private RemoteControlViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);
        // Must follow setContentView, since the toolbar and progress bar are looked up in that
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar having just installed the toolbar, so the action bar is
        // non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewModel = new RemoteControlViewModel();
        // The list fragment is placed only once this load succeeds. On error the dialog shows and
        // content stays empty. The load may end after the screen was left (the list then shows on
        // return) or destroyed by a rotation (the new screen loads its own).
        viewModel.getRemoteControls(getApplicationContext(), new Callback<List<RemoteControl.Device>>() {
            @Override
            public void onSuccess(List<RemoteControl.Device> data) {
                progressBar.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, new RemoteControlListFragment()).commitAllowingStateLoss();
            }

            @Override
            public void onError(String message) {
                if (isDestroyed()) return;
                progressBar.setVisibility(View.GONE);
                new AlertDialog.Builder(RemoteControlActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(message)
                        .show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, so it pops an open device screen before leaving the
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the device list and registers itself as the adapter's click observer.
     */
    public static class RemoteControlListFragment extends Fragment implements ObservableAdapter.Observer<RemoteControl.Device> {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.text_empty)
        TextView textEmpty;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is not attached to container here, because the fragment manager attaches
            // it.
            return inflater.inflate(R.layout.fragment_remote_control, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ButterKnife.bind(this, view);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Title and subtitle are set each time the view is created, so they come back when
            // returning to the list through the back stack.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.remote_controls);
                actionBar.setSubtitle(null);
            }

            // Loads the list again itself, independently of the load the activity ran.
            RemoteControlViewModel viewModel = new RemoteControlViewModel();
            viewModel.getRemoteControls(getContext(), new Callback<List<RemoteControl.Device>>() {
                @Override
                public void onSuccess(List<RemoteControl.Device> data) {
                    RemoteControlDeviceAdapter adapter = new RemoteControlDeviceAdapter(data);
                    adapter.addObserver(RemoteControlListFragment.this);
                    recyclerView.setAdapter(adapter);
                    // The empty message shows only for a null or empty result. Otherwise
                    // text_empty keeps its layout state.
                    if (data == null || data.size() == 0) {
                        textEmpty.setText(R.string.no_remote_control);
                        textEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String message) {
                    textEmpty.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * A remote screen that the system re-created has no device, since setDevice is not called
         * again: it goes back to this list. Returns whether it did.
         */
        static boolean backWithoutDevice(Fragment screen, RemoteControl.Device device) {
            if (device != null) return false;
            screen.getFragmentManager().popBackStack();
            return true;
        }

        /**
         * Equipment ids 1 to 9 each map to one remote screen. Any other id leaves newFragment null
         * and the click does nothing.
         */
        @Override
        public void onClickFromAdapter(RemoteControl.Device item) {
            // Open the remote screen that matches the device's equipment type
            Fragment newFragment = null;
            switch (item.getRemoteControl().getEquipmentId()) {
                case 1: {
                    newFragment = new AirConditionerFragment();
                    ((AirConditionerFragment)newFragment).setDevice(item);
                    break;
                }
                case 2: {
                    newFragment = new CurtainFragment();
                    ((CurtainFragment)newFragment).setDevice(item);
                    break;
                }
                case 3: {
                    newFragment = new AirCurtainFragment();
                    ((AirCurtainFragment)newFragment).setDevice(item);
                    break;
                }
                case 4: {
                    newFragment = new DecoderFragment();
                    ((DecoderFragment)newFragment).setDevice(item);
                    break;
                }
                case 5: {
                    newFragment = new LampFragment();
                    ((LampFragment)newFragment).setDevice(item);
                    break;
                }
                case 6: {
                    newFragment = new MiniSystemFragment();
                    ((MiniSystemFragment)newFragment).setDevice(item);
                    break;
                }
                case 7: {
                    newFragment = new ShutterFragment();
                    ((ShutterFragment)newFragment).setDevice(item);
                    break;
                }
                case 8: {
                    newFragment = new ProjectorFragment();
                    ((ProjectorFragment)newFragment).setDevice(item);
                    break;
                }
                case 9: {
                    newFragment = new TvHomeTheaterFragment();
                    ((TvHomeTheaterFragment)newFragment).setDevice(item);
                    break;
                }
            }
            if (newFragment != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // The last two animations play when this entry is popped off the back stack.
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // Replaces the list in the container it was added to, whichever activity shows it.
                transaction.replace(getId(), newFragment);
                // Kept on the back stack so back returns to the list rather than closing the
                // activity.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }

        /**
         * Wraps the given list without copying it, and getItemCount reads its size on every call.
         */
        public static class RemoteControlDeviceAdapter extends ObservableAdapter<RemoteControl.Device, RemoteControlDeviceAdapter.RemoteControlDeviceViewHolder> {

            private final List<RemoteControl.Device> deviceList;

            public RemoteControlDeviceAdapter(List<RemoteControl.Device> deviceList) {
                this.deviceList = deviceList;
            }

            @Override
            public RemoteControlDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.list_item_remote_control_device, parent, false);
                return new RemoteControlDeviceViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RemoteControlDeviceViewHolder holder, int position) {
                RemoteControl.Device item = deviceList.get(position);
                holder.title.setText(item.getNome());
                holder.subtitle.setText(item.getRemoteControl().getEquipmentName());
                // The listener is reset on every bind, so a recycled holder reports the item now
                // at its position.
                holder.itemView.setOnClickListener(v -> notifyOnClick(item));
            }

            @Override
            public int getItemCount() {
                return deviceList.size();
            }

            public static class RemoteControlDeviceViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.title)
                TextView title;
                @BindView(R.id.subtitle)
                TextView subtitle;

                public RemoteControlDeviceViewHolder(View itemView) {
                    super(itemView);
                    // The fields are bound once per holder and reused across every later bind.
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }
}
