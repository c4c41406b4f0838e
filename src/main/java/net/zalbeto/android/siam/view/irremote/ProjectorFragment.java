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
 * Projector remote screen. setDevice must be called before the view is created, because
 * onViewCreated reads the device.
 */
public class ProjectorFragment extends Fragment {

    @BindView(R.id.mode)
    TextView mMode;
    @BindView(R.id.network)
    TextView mNetwork;
    @BindView(R.id.reset)
    TextView mReset;

    @BindView(R.id.card_main_commands)
    FrameLayout cardMainCommands;
    @BindView(R.id.zoom_up)
    RelativeLayout mZoomUp;
    @BindView(R.id.zoom_down)
    RelativeLayout mZoomDown;
    @BindView(R.id.vol_up)
    RelativeLayout mVolUp;
    @BindView(R.id.vol_down)
    RelativeLayout mVolDown;

    @BindView(R.id.diretional_up)
    RelativeLayout mDiretionalUp;
    @BindView(R.id.diretional_right)
    RelativeLayout mDiretionalRight;
    @BindView(R.id.diretional_down)
    RelativeLayout mDiretionalDown;
    @BindView(R.id.diretional_left)
    RelativeLayout mDiretionalLeft;
    @BindView(R.id.enter)
    TextView mEnter;

    @BindView(R.id.input)
    TextView mInput;
    @BindView(R.id.menu)
    TextView mMenu;

    @BindView(R.id.square)
    ImageView mSquare;

    /**
     * Holds the selected device and issues every command. It is created fresh with each fragment
     * instance.
     */
    private RemoteControlViewModel.ProjectorViewModel viewModel = new RemoteControlViewModel.ProjectorViewModel();

    public void setDevice(RemoteControl.Device device){
        viewModel.setDevice(device);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the power and mute items do not
        // appear.
        setHasOptionsMenu(true);
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_projector,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This must run before the rotations below, because the @BindView fields stay null until
        // binding.
        unbinder = ButterKnife.bind(this,view);
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;

        // The card and its square are turned 45 degrees into a diamond. Enter gets -45, so with a
        // 45 degree parent its label sits level (45 + -45 = 0).
        cardMainCommands.setRotation(45f);
        mSquare.setRotation(45f);
        mEnter.setRotation(-45f);

        //Actionbar
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // toUpperCase() uses the default locale, so the title's casing can differ by device
            // language.
            actionBar.setTitle(viewModel.getDevice().getRemoteControl().getEquipmentName().toUpperCase());
            actionBar.setSubtitle(viewModel.getDevice().getNome());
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
        // This reuses the decoder menu. onOptionsItemSelected expects it to contain the power and
        // mute ids.
        inflater.inflate(R.menu.fragment_decoder,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == R.id.power){

            // The dialog stays up until the callback dismisses it, and both outcomes dismiss it.
            // An error also shows its message as a toast.
            final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

            viewModel.onClickPower(getContext(), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    dialog.dismiss();
                 }

                @Override
                public void onError(String error) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            });

            // Returning true consumes the item; any other id falls through to super.
            return true;
        }else if (item.getItemId() == R.id.mute){

            final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

            viewModel.onClickMute(getContext(), new Callback() {
                @Override
                public void onSuccess(Object object) {
                    dialog.dismiss();
                }

                @Override
                public void onError(String error) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            });

            return true;
        }else
            return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.mode, R.id.network, R.id.reset})
    public void onClickTopBar(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){

            case R.id.mode:
                viewModel.onClickMode(getContext(),callback);
                break;

            case R.id.network:
                viewModel.onClickNetwork(getContext(),callback);
                break;

            case R.id.reset:
                viewModel.onClickReset(getContext(),callback);
                break;



        }
    }

    @OnClick({R.id.zoom_up, R.id.zoom_down, R.id.vol_up, R.id.vol_down})
    public void onClickCommands(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){

            case R.id.zoom_up:
                viewModel.onClickZoomUp(getContext(),callback);
                break;

            case R.id.zoom_down:
                viewModel.onClickZoomDown(getContext(),callback);
                break;

            case R.id.vol_up:
                viewModel.onClickVolUp(getContext(),callback);
                break;

            case R.id.vol_down:
                viewModel.onClickVolDown(getContext(),callback);
                break;

        }
    }

    /**
     * Enter is handled with the arrows because it sits at the centre of the rotated directional
     * card.
     */
    @OnClick({R.id.diretional_up, R.id.diretional_right, R.id.diretional_down, R.id.diretional_left, R.id.enter})
    public void onClickDiretionals(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){

            case R.id.diretional_up:
                viewModel.onClickUp(getContext(),callback);
                break;

            case R.id.diretional_right:
                viewModel.onClickRight(getContext(),callback);
                break;

            case R.id.diretional_down:
                viewModel.onClickDown(getContext(),callback);
                break;

            case R.id.diretional_left:
                viewModel.onClickLeft(getContext(),callback);
                break;

            case R.id.enter:
                viewModel.onClickEnter(getContext(),callback);
                break;

        }
    }

    /**
     * Input and menu each send a single command; every listed id needs its case so the dialog gets
     * dismissed.
     */
    @OnClick({R.id.input, R.id.menu})
    public void onClickBottomBar(View view){

        final ProgressDialog dialog = ProgressDialog.show(getContext(), null , getString(R.string.wait));

        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        };

        switch (view.getId()){

            case R.id.input:
                viewModel.onClickInput(getContext(),callback);
                break;

            case R.id.menu:
                viewModel.onClickMenu(getContext(),callback);
                break;

        }
    }

}
