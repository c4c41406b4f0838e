package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

/**
 * Shutter remote screen. setDevice must be called before any button is pressed, because the view
 * model sends with whatever device it holds.
 */
public class ShutterFragment extends Fragment {

    private RemoteControlViewModel.ShutterViewModel viewModel = new RemoteControlViewModel.ShutterViewModel();

    public void setDevice(RemoteControl.Device device) {
        viewModel.setDevice(device);
    }

    @BindView(R.id.wake_up)
    Button mWakeUp;

    @BindView(R.id.sleep)
    Button mSleep;

    @BindView(R.id.up)
    ImageButton mUp;

    @BindView(R.id.down)
    ImageButton mDown;

    private Unbinder mUnbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shutter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after inflation. ButterKnife throws if any of the four bound ids is missing from
        // fragment_shutter.
        mUnbinder = ButterKnife.bind(this, view);
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.sleep, R.id.wake_up})
    public void onClickTopBar(final View view) {

        // Shown before the dispatch and dismissed on both success and error, so every path must
        // reach the callback to clear it.
        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback callback = new Callback() {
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

        switch (view.getId()) {
            case R.id.sleep:
                viewModel.onClickSleep(getContext(), callback);
                break;
            case R.id.wake_up:
                viewModel.onClickWakeUp(getContext(), callback);
                break;
        }
    }

    /**
     * Up and down reach the "aumentar" and "diminuir" buttons through ShutterViewModel.
     */
    @OnClick({R.id.up, R.id.down})
    public void onClick(final View view) {

        final ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback callback = new Callback() {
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

        switch (view.getId()) {
            case R.id.up:
                viewModel.onClickUp(getContext(), callback);
                break;
            case R.id.down:
                viewModel.onClickDown(getContext(), callback);
                break;
        }
    }
}
