package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Lamp remote screen. Each button shows a blocking wait dialog and forwards the press to
 * LampViewModel, and the callback closes the dialog.
 */
public class LampFragment extends Fragment {

    @BindView(R.id.fade)
    View mFade;
    @BindView(R.id.smooth)
    View mSmooth;
    @BindView(R.id.strobe)
    View mStrobe;
    @BindView(R.id.flash)
    View mFlash;
    @BindView(R.id.white)
    View mWhite;
    @BindView(R.id.color_0)
    View mColor0;
    @BindView(R.id.color_1)
    View mColor1;
    @BindView(R.id.color_2)
    View mColor2;
    @BindView(R.id.color_3)
    View mColor3;
    @BindView(R.id.color_4)
    View mColor4;
    @BindView(R.id.color_5)
    View mColor5;
    @BindView(R.id.color_6)
    View mColor6;
    @BindView(R.id.color_7)
    View mColor7;
    @BindView(R.id.color_8)
    View mColor8;
    @BindView(R.id.color_9)
    View mColor9;
    @BindView(R.id.color_10)
    View mColor10;
    @BindView(R.id.color_11)
    View mColor11;
    @BindView(R.id.color_12)
    View mColor12;
    @BindView(R.id.color_13)
    View mColor13;
    @BindView(R.id.color_14)
    View mColor14;
    @BindView(R.id.bright_down)
    ImageButton mBrightDown;
    @BindView(R.id.off)
    ImageButton mOff;
    @BindView(R.id.on)
    ImageButton mOn;
    @BindView(R.id.bright_up)
    ImageButton mBrightUp;

    /**
     * Created with the fragment rather than the view, so setDevice can be called before the layout
     * exists.
     */
    private RemoteControlViewModel.LampViewModel viewModel = new RemoteControlViewModel.LampViewModel();

    private Unbinder unbinder;

    public void setDevice(RemoteControl.Device device)
    {
        // Only hands the device to the view model. No view is touched, so it works before
        // onCreateView.
        viewModel.setDevice(device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancestate) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lamp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The @BindView fields stay null until this runs, so nothing may read them before
        // onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.on, R.id.off, R.id.bright_up, R.id.bright_down})
    public void onClickTopBar(View v)
    {
        // The dialog is shown before the switch. Every id listed in @OnClick therefore needs a
        // case whose call reaches the callback, or the dialog is never dismissed.
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                progressDialog.dismiss();
            }

            @Override
            public void onError(String errorMessage) {
                // Both outcomes dismiss the dialog. On error the message is also shown, because
                // the dialog alone gives no feedback.
                progressDialog.dismiss();
                Toast.makeText(LampFragment.this.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        // There is no default, because only the four ids in the annotation can arrive here.
        switch (v.getId())
        {
            case R.id.on:
                viewModel.onClickOn(getContext(), callback);
                break;
            case R.id.off:
                viewModel.onClickOff(getContext(), callback);
                break;
            case R.id.bright_up:
                viewModel.onClickBrightUp(getContext(), callback);
                break;
            case R.id.bright_down:
                viewModel.onClickBrightDown(getContext(), callback);
                break;
        }
    }

    /**
     * The fifteen swatches map to indexes 0 to 14 by the suffix of their id. For example, color_7
     * sends index 7. A new swatch needs both an id here and a matching case.
     */
    @OnClick({R.id.color_0, R.id.color_1, R.id.color_2, R.id.color_3, R.id.color_4,
            R.id.color_5, R.id.color_6, R.id.color_7, R.id.color_8, R.id.color_9,
            R.id.color_10, R.id.color_11, R.id.color_12, R.id.color_13, R.id.color_14})
    public void onClickColor(View v)
    {
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                progressDialog.dismiss();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Toast.makeText(LampFragment.this.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        // The index passed is the literal in each case, not a position in the layout. Reordering
        // the swatches on screen does not change what they send.
        switch (v.getId())
        {
            case R.id.color_0:
                viewModel.onClickColor(getContext(), 0, callback);
                break;
            case R.id.color_1:
                viewModel.onClickColor(getContext(), 1, callback);
                break;
            case R.id.color_2:
                viewModel.onClickColor(getContext(), 2, callback);
                break;
            case R.id.color_3:
                viewModel.onClickColor(getContext(), 3, callback);
                break;
            case R.id.color_4:
                viewModel.onClickColor(getContext(), 4, callback);
                break;
            case R.id.color_5:
                viewModel.onClickColor(getContext(), 5, callback);
                break;
            case R.id.color_6:
                viewModel.onClickColor(getContext(), 6, callback);
                break;
            case R.id.color_7:
                viewModel.onClickColor(getContext(), 7, callback);
                break;
            case R.id.color_8:
                viewModel.onClickColor(getContext(), 8, callback);
                break;
            case R.id.color_9:
                viewModel.onClickColor(getContext(), 9, callback);
                break;
            case R.id.color_10:
                viewModel.onClickColor(getContext(), 10, callback);
                break;
            case R.id.color_11:
                viewModel.onClickColor(getContext(), 11, callback);
                break;
            case R.id.color_12:
                viewModel.onClickColor(getContext(), 12, callback);
                break;
            case R.id.color_13:
                viewModel.onClickColor(getContext(), 13, callback);
                break;
            case R.id.color_14:
                viewModel.onClickColor(getContext(), 14, callback);
                break;

        }
    }

    /**
     * white is handled with the effect modes, not with the colour swatches, so it goes through its
     * own view-model call.
     */
    @OnClick({R.id.fade, R.id.smooth, R.id.strobe, R.id.flash, R.id.white})
    public void onClickOptions(View v)
    {
        ProgressDialog progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
        Callback callback = new Callback() {
            @Override
            public void onSuccess(Object object) {
                progressDialog.dismiss();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Toast.makeText(LampFragment.this.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        switch (v.getId())
        {
            case R.id.fade:
                viewModel.onClickFade(getContext(), callback);
                break;
            case R.id.smooth:
                viewModel.onClickSmooth(getContext(), callback);
                break;
            case R.id.strobe:
                viewModel.onClickStrobe(getContext(), callback);
                break;
            case R.id.flash:
                viewModel.onClickFlash(getContext(), callback);
                break;
            case R.id.white:
                viewModel.onClickWhite(getContext(), callback);
                break;
        }
    }
}
