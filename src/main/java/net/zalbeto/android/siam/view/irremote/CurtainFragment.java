package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

/**
 * Curtain remote screen: wake and sleep for the whole set, and up and down for curtain 1 and
 * curtain 2. setDevice must be called before any button is pressed.
 */
public class CurtainFragment extends Fragment {

    private RemoteControlViewModel.CurtainViewModel viewModel = new RemoteControlViewModel.CurtainViewModel();

    public void setDevice(RemoteControl.Device device) {
        viewModel.setDevice(device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_curtain, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;
        view.findViewById(R.id.wake_up).setOnClickListener(v -> viewModel.onClickWakeUp(getContext(), statusListener()));
        view.findViewById(R.id.sleep).setOnClickListener(v -> viewModel.onClickSleep(getContext(), statusListener()));
        // The curtain number is appended to the button name: curtain 2's up is "aumentar2".
        view.findViewById(R.id.first_up).setOnClickListener(v -> viewModel.onClickUp(getContext(), 1, statusListener()));
        view.findViewById(R.id.first_down).setOnClickListener(v -> viewModel.onClickDown(getContext(), 1, statusListener()));
        view.findViewById(R.id.second_up).setOnClickListener(v -> viewModel.onClickUp(getContext(), 2, statusListener()));
        view.findViewById(R.id.second_down).setOnClickListener(v -> viewModel.onClickDown(getContext(), 2, statusListener()));
    }

    /**
     * Shows the wait dialog and returns the callback that closes it, with a toast on error.
     */
    private Callback statusListener() {
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        return new Callback() {
            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
