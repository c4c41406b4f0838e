package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

/**
 * Screen for one decoder remote: the TV keys plus mode. Each button sends one command through the
 * view model and shows a wait dialog until the command's callback reports back.
 */
public class DecoderFragment extends Fragment {

    @BindView(R.id.last_channel) TextView mLastCH;
    @BindView(R.id.mode) TextView mMode;
    @BindView(R.id.info) TextView mInfo;
    @BindView(R.id.vol_up) RelativeLayout mVolUp;
    @BindView(R.id.vol_down) RelativeLayout mVolDown;
    @BindView(R.id.channel_up) RelativeLayout mChUp;
    @BindView(R.id.channel_down) RelativeLayout mChDown;

    @BindView(R.id.diretional_up) RelativeLayout mDiretionalUp;
    @BindView(R.id.diretional_right) RelativeLayout mDiretionalRight;
    @BindView(R.id.diretional_down) RelativeLayout mDiretionalDown;
    @BindView(R.id.diretional_left) RelativeLayout mDiretionalLeft;

    @BindView(R.id.input) TextView mInput;
    @BindView(R.id.channel) TextView mChannel;
    @BindView(R.id.menu) TextView mMenu;

    @BindView(R.id.card_main_commands) FrameLayout cardMainCommands;
    @BindView(R.id.square) ImageView mSquare;
    @BindView(R.id.enter) TextView mEnter;

    private RemoteControlViewModel.DecoderViewModel viewModel;

    /**
     * The view model is created here so setDevice can be called before the fragment is attached.
     */
    public DecoderFragment() {
        viewModel = new RemoteControlViewModel.DecoderViewModel();
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the device.
     */
    public void setDevice(RemoteControl.Device device) {
        viewModel.setDevice(device);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_decoder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;

        cardMainCommands.setRotation(45);
        mSquare.setRotation(45);
        mEnter.setRotation(-45);

        ActionBar appBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (appBar != null) {
            appBar.setTitle(viewModel.getDevice().getRemoteControl().getEquipmentName().toUpperCase());
            appBar.setSubtitle(viewModel.getDevice().getNome());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_decoder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.power) {
            viewModel.onClickPower(getContext(), statusListener());
            return true;
        }
        if (item.getItemId() == R.id.mute) {
            viewModel.onClickMute(getContext(), statusListener());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.last_channel, R.id.mode, R.id.info})
    public void onClickUpperBar(View view) {
        Callback statusListener = statusListener();
        switch (view.getId()) {
            case R.id.last_channel: viewModel.onClickLastChannel(getContext(), statusListener); break;
            case R.id.mode: viewModel.onClickMode(getContext(), statusListener); break;
            case R.id.info: viewModel.onClickInfo(getContext(), statusListener); break;
        }
    }

    @OnClick({R.id.vol_up, R.id.vol_down, R.id.channel_up, R.id.channel_down})
    public void onClickCommands(View view) {
        Callback statusListener = statusListener();
        switch (view.getId()) {
            case R.id.vol_up: viewModel.onClickVolUp(getContext(), statusListener); break;
            case R.id.vol_down: viewModel.onClickVolDown(getContext(), statusListener); break;
            case R.id.channel_up: viewModel.onClickChannelUp(getContext(), statusListener); break;
            case R.id.channel_down: viewModel.onClickChannelDown(getContext(), statusListener); break;
        }
    }

    @OnClick({R.id.diretional_up, R.id.diretional_right, R.id.diretional_down, R.id.diretional_left, R.id.enter})
    public void onClickDiretionals(View view) {
        Callback statusListener = statusListener();
        switch (view.getId()) {
            case R.id.diretional_up:    viewModel.onClickUp(getContext(), statusListener); break;
            case R.id.diretional_right: viewModel.onClickRight(getContext(), statusListener); break;
            case R.id.diretional_down:  viewModel.onClickDown(getContext(), statusListener); break;
            case R.id.diretional_left:  viewModel.onClickLeft(getContext(), statusListener); break;
            case R.id.enter:            viewModel.onClickEnter(getContext(), statusListener); break;
        }
    }

    @OnClick({R.id.input, R.id.channel, R.id.menu})
    public void onClickBottomBar(View view) {
        Callback statusListener = statusListener();
        switch (view.getId()) {
            case R.id.input:   viewModel.onClickInput(getContext(), statusListener); break;
            // As on the TV screen, the channel button sends digit 0.
            case R.id.channel: viewModel.onClickChannel(getContext(), 0, statusListener); break;
            case R.id.menu:    viewModel.onClickMenu(getContext(), statusListener); break;
        }
    }

    /**
     * Shows the wait dialog and returns the callback that closes it, with a toast on error.
     */
    private Callback statusListener() {
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        return new Callback() {
            public void onSuccess(Object object) { dialog.dismiss(); }

            public void onError(String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
