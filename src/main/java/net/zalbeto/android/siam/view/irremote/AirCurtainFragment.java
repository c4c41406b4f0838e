package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

/**
 * Remote screen for an air curtain: up, stop and down buttons, plus the power action in the
 * options menu.
 */
public class AirCurtainFragment extends Fragment {

  private RemoteControlViewModel.AirCurtainViewModel viewModel;
  private Unbinder unbinder;

  @BindView(R.id.up)
  ImageButton mUp;
  @BindView(R.id.down)
  ImageButton mDown;
  @BindView(R.id.stop)
  TextView mStop;

  /**
   * The view model exists from construction, so setDevice can be called at any point before a
   * command is sent.
   */
  public AirCurtainFragment() {
    viewModel = new RemoteControlViewModel.AirCurtainViewModel();
  }

  public void setDevice(RemoteControl.Device device) {
    viewModel.setDevice(device);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_air_curtain, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Only the bindings are set up here; the action bar title and subtitle are left unchanged.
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

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // Reuses the air-conditioner menu; only its power item is handled below.
    inflater.inflate(R.menu.fragment_air_conditioner, menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.power) {
      ProgressDialog loading = ProgressDialog.show(getContext(), null, getString(R.string.wait));
      viewModel.onClickPower(getContext(), new Callback() {
        @Override
        public void onSuccess(Object value) {
          loading.dismiss();
        }

        @Override
        public void onError(String value) {
          loading.dismiss();
          Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
        }
      });
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.up, R.id.stop, R.id.down})
  public void onClick(@NonNull View view) {
    ProgressDialog loading = ProgressDialog.show(getContext(), null, getString(R.string.wait));

    // One callback serves all three buttons: every outcome dismisses the wait dialog, and an error
    // is also shown as a toast.
    Callback callback = new Callback() {
      @Override
      public void onSuccess(Object result) {
        loading.dismiss();
      }

      @Override
      public void onError(String message) {
        loading.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
      }
    };

    // Each case ends in break, so a click sends exactly one command.
    switch (view.getId()) {
      case R.id.up: {
        viewModel.onClickUp(getContext(), callback);
      }
      break;

      case R.id.stop: {
        viewModel.onClickStop(getContext(), callback);
      }
      break;

      case R.id.down: {
        viewModel.onClickDown(getContext(), callback);
      }
      break;
    }
  }

}
