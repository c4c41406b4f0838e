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
 * Screen for one TV or home-theater remote. Each button sends one command through the view model
 * and shows a wait dialog until the command's callback reports back.
 */
public class TvHomeTheaterFragment extends Fragment {

    @BindView(R.id.last_channel) TextView mLastCH;
    @BindView(R.id.info) TextView mInfo;
    @BindView(R.id.vol_up) RelativeLayout mVolUp;
    @BindView(R.id.vol_down) RelativeLayout mVolDown;
    @BindView(R.id.channel_up) RelativeLayout mChUp;
    @BindView(R.id.channel_down) RelativeLayout mChDown;

    @BindView(R.id.diretional_up) RelativeLayout mDiretionalUp;
    @BindView(R.id.diretional_right) RelativeLayout mDiretionalRight;
    @BindView(R.id.diretional_down) RelativeLayout mDiretionalDown;
    @BindView(R.id.diretional_left) RelativeLayout mDiretionalLeft;

    @BindView(R.id.input)
    TextView mInput;
    @BindView(R.id.channel)
    TextView mChannel;
    @BindView(R.id.menu)
    TextView mMenu;

    @BindView(R.id.card_main_commands) FrameLayout cardMainCommands;
    @BindView(R.id.square) ImageView mSquare;
    @BindView(R.id.enter) TextView mEnter;

    private RemoteControlViewModel.TvHomeTheaterViewModel viewModel;
    private Unbinder unbinder;

    /**
     * The view model is created here so setDevice can be called before the fragment is attached.
     */
    public TvHomeTheaterFragment(){
        viewModel = new RemoteControlViewModel.TvHomeTheaterViewModel();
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
        // Without this, onCreateOptionsMenu is never called and the power and mute items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tv_home_theater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before the rotations below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;

        // mEnter turns the opposite way. Inside a container rotated by 45°, its text then stays
        // level.
        cardMainCommands.setRotation(45);
        mSquare.setRotation(45);
        mEnter.setRotation(-45);

        // The cast assumes an AppCompatActivity host. The action bar can still be absent, hence
        // the check.
        ActionBar appBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(appBar != null) {
            // toUpperCase() without a Locale uses the device's default locale.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_decoder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returning true marks the item as handled. Any other item falls through to super.
        if (item.getItemId() == R.id.power) {

            // The dialog closes only from onSuccess or onError. Each command must end in exactly
            // one of them, or the dialog stays up.
            final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

            viewModel.onClickPower(getContext(), new Callback() {
                public void onSuccess(Object object) { dialog.dismiss(); }
                public void onError(String message) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });

            return true;
        }

        if (item.getItemId() == R.id.mute) {

            final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

            viewModel.onClickMute(getContext(), new Callback() {
                public void onSuccess(Object object) { dialog.dismiss(); }
                public void onError(String message) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the info and last channel buttons. Clicks arrive only for the ids in the annotation,
     * and each id maps to one command.
     */
    @OnClick({R.id.info, R.id.last_channel}) public void onClickUpperBar(View view){
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback statusListener = new Callback() {
            public void onSuccess(Object object) { dialog.dismiss(); }
            public void onError(String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){
            case R.id.info: viewModel.onClickInfo(getContext(), statusListener); break;
            case R.id.last_channel: viewModel.onClickLastChannel(getContext(), statusListener);
        }
    }

    /**
     * Volume and channel step buttons share one dialog-and-callback setup and differ only in the
     * command sent.
     */
    @OnClick({R.id.vol_up, R.id.vol_down, R.id.channel_up, R.id.channel_down}) public void onClickCommands(View view){
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback statusListener = new Callback() {
            public void onSuccess(Object object) { dialog.dismiss(); }
            public void onError(String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){
            case R.id.vol_up: viewModel.onClickVolUp(getContext(), statusListener); break;
            case R.id.vol_down: viewModel.onClickVolDown(getContext(), statusListener); break;
            case R.id.channel_up: viewModel.onClickChannelUp(getContext(), statusListener); break;
            case R.id.channel_down: viewModel.onClickChannelDown(getContext(), statusListener); break;
        }
    }

    /**
     * Enter is bound here with the four arrows, so it uses the same wait dialog and callback.
     */
    @OnClick({R.id.diretional_up, R.id.diretional_right, R.id.diretional_down, R.id.diretional_left, R.id.enter})
    public void onClickDiretionals(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback statusListener = new Callback() {
            public void onSuccess(Object object) { dialog.dismiss(); }

            public void onError(String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){
            case R.id.diretional_up:    viewModel.onClickUp(getContext(), statusListener); break;
            case R.id.diretional_right: viewModel.onClickRight(getContext(), statusListener); break;
            case R.id.diretional_down:  viewModel.onClickDown(getContext(), statusListener); break;
            case R.id.diretional_left:  viewModel.onClickLeft(getContext(), statusListener); break;
            case R.id.enter:            viewModel.onClickEnter(getContext(), statusListener);
        }
    }

    @OnClick({R.id.input, R.id.channel, R.id.menu}) public void onClickBottomBar(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));

        Callback statusListener = new Callback() {
            public void onSuccess(Object object) { dialog.dismiss(); }

            public void onError(String message) {
                dialog.dismiss();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()) {
            case R.id.input:    viewModel.onClickInput(getContext(), statusListener); break;
            // The channel button always passes 0 and does not read any entered number.
            case R.id.channel:  viewModel.onClickChannel(getContext(), 0, statusListener); break;
            case R.id.menu:     viewModel.onClickMenu(getContext(), statusListener); break;
        }
    }
}
