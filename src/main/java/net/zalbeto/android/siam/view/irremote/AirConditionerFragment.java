package net.zalbeto.android.siam.view.irremote;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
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

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.RemoteControl;
import net.zalbeto.android.siam.util.Callback;

/**
 * Remote screen for an air conditioner: temperature up and down, a mode popup and a power action
 * in the options menu. Each command shows a blocking wait dialog until its callback returns.
 */
public class AirConditionerFragment extends Fragment {

  private RemoteControlViewModel.AirConditionerViewModel viewModel;

  @BindView(R.id.temp_up)
  ImageButton mTempUp;
  @BindView(R.id.temp_down)
  ImageButton mTempDown;
  @BindView(R.id.text_temp)
  TextView text_temp;

  /**
   * Creates the view model lazily, so this must be called before the view is created, because
   * onViewCreated reads the view model and its device.
   */
  public void setDevice(RemoteControl.Device device) {
    if (viewModel == null) {
      viewModel = new RemoteControlViewModel.AirConditionerViewModel();
    }

    viewModel.setDevice(device);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is not called and the power item never appears.
    setHasOptionsMenu(true);
  }

  private Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view itself.
    return inflater.inflate(R.layout.fragment_air_conditioner, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, view);
    if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel == null ? null : viewModel.getDevice())) return;
    mTempUp.setOnTouchListener(onTouchChangeDrawable);
    mTempDown.setOnTouchListener(onTouchChangeDrawable);
    // Shows the temperature the view model holds now; afterwards the label changes only after a
    // successful temperature command.
    text_temp.setText(viewModel.getCurrentTemperature());

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar ab = activity.getSupportActionBar();
    if (ab != null) {
      // Title is the equipment name in upper case; subtitle is the device name.
      ab.setTitle(viewModel.getDevice().getRemoteControl().getEquipmentName().toUpperCase());
      ab.setSubtitle(viewModel.getDevice().getNome());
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
      // Consumes the power item; any other item falls through to the default handling.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.temp_down, R.id.temp_up})
  public void onClick(@NonNull View view) {
    ProgressDialog loading = ProgressDialog.show(getContext(), null, getString(R.string.wait));

    switch (view.getId()) {
      case R.id.temp_down: {
        viewModel.onClickTempDown(getContext(), new Callback() {

          @Override
          public void onSuccess(Object value) {
            loading.dismiss();
            // Updated only on success, so a failed command leaves the previous temperature on
            // screen.
            text_temp.setText(viewModel.getCurrentTemperature());
          }

          @Override
          public void onError(String value) {
            loading.dismiss();
            Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }

      case R.id.temp_up: {
        viewModel.onClickTempUp(getContext(), new Callback() {

          @Override
          public void onSuccess(Object value) {
            loading.dismiss();
            text_temp.setText(viewModel.getCurrentTemperature());
          }

          @Override
          public void onError(String value) {
            loading.dismiss();
            Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }
    }

  }

  /**
   * Tints the icon white while pressed and back to the brand blue on release. Returning false
   * leaves the event unconsumed, so the click listener still fires.
   */
  private View.OnTouchListener onTouchChangeDrawable = (v, event) -> {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        ((ImageButton) v).getDrawable().setColorFilter(getResources().getColor(android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        break;
      case MotionEvent.ACTION_UP:
        ((ImageButton) v).getDrawable().setColorFilter(getResources().getColor(R.color.background_blue_siam), android.graphics.PorterDuff.Mode.SRC_IN);
        break;
    }
    return false;
  };

  @OnClick(R.id.mode)
  public void onClickMode(@NonNull View view) {
    // Popup entries are mode names and a pick is matched back by name, so every mode sharing that
    // name sends its button.
    List<RemoteControl.Mode> modes = viewModel.onClickMode();

    PopupMenu popupMenu = new PopupMenu(getContext(), view);
    for (RemoteControl.Mode mode : modes)
      popupMenu.getMenu().add(mode.getName());

    popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
      for (RemoteControl.Mode mode : modes) {
        if (mode.getName().equals(item.getTitle())) {
          List<RemoteControl.Button> buttons = mode.getOperation().getButtons();
          // Only a mode whose operation has exactly one button sends anything; for any other mode
          // nothing is sent and no dialog is shown.
          if (buttons != null && buttons.size() == 1) {
            RemoteControl.Button button = buttons.get(0);

            ProgressDialog loading = ProgressDialog.show(getContext(), null, getString(R.string.wait));
            viewModel.onButtonClicked(getContext(), button, new Callback() {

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
          }
        }
      }
      return false;
    });

    popupMenu.show();
  }


}
