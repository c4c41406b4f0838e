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
 * Remote screen for a mini system. Each button sends one command through the view model and shows
 * a wait dialog until the callback reports back.
 */
public class MiniSystemFragment extends Fragment {

  @BindView(R.id.mode)
  RelativeLayout mMode;
  @BindView(R.id.menu)
  TextView mMenu;
  @BindView(R.id.vol_down)
  RelativeLayout mVolDown;
  @BindView(R.id.vol_up)
  RelativeLayout mVolUp;
  @BindView(R.id.card_main_commands)
  FrameLayout cardMainCommands;
  @BindView(R.id.diretional_left)
  RelativeLayout mDiretionalLeft;
  @BindView(R.id.diretional_right)
  RelativeLayout mDiretionalRight;
  @BindView(R.id.diretional_up)
  RelativeLayout mDiretionalUp;
  @BindView(R.id.diretional_down)
  RelativeLayout mDiretionalDown;
  @BindView(R.id.square)
  ImageView mSquare;
  @BindView(R.id.enter)
  TextView mEnter;
  @BindView(R.id.prev)
  RelativeLayout mPrev;
  @BindView(R.id.play)
  RelativeLayout mPlay;
  @BindView(R.id.pause)
  RelativeLayout mPause;
  @BindView(R.id.input)
  TextView mInput;
  @BindView(R.id.folder)
  RelativeLayout mFolder;
  @BindView(R.id.next)
  RelativeLayout mNext;
  /**
   * The view model is created with the fragment, but it holds no device until setDevice is called.
   */
  private RemoteControlViewModel.MiniSystemViewModel viewModel = new RemoteControlViewModel.MiniSystemViewModel();

  /**
   * Must run before onViewCreated, which reads the device and its remote control.
   */
  public void setDevice(RemoteControl.Device device) {
    viewModel.setDevice(device);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, the power and mute menu items are never added.
    setHasOptionsMenu(true);
  }

  private Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_mini_system, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Binding must come first because the rotations below use the bound fields.
    unbinder = ButterKnife.bind(this, view);
    if (RemoteControlActivity.RemoteControlListFragment.backWithoutDevice(this, viewModel.getDevice())) return;
    // The card and square are turned 45 degrees and the enter label -45. These angles are set
    // here, not in the layout.
    cardMainCommands.setRotation(45);
    mSquare.setRotation(45);
    mEnter.setRotation(-45);
    // The host must be an AppCompatActivity; any other activity makes this cast throw
    // ClassCastException.
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      // The equipment name is upper-cased using the default locale.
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
    // Reuses the decoder menu. Only its power and mute ids are handled below; other items go to
    // the superclass.
    inflater.inflate(R.menu.fragment_decoder, menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.power) {
      ProgressDialog dialog;
      // The dialog opens before the command is sent and only a callback dismisses it. A callback
      // that never fires leaves it on screen.
      dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
      viewModel.onClickPower(getContext(), new Callback() {
        @Override
        public void onSuccess(Object object) {
          dialog.dismiss();
        }

        @Override
        public void onError(String message) {
          dialog.dismiss();
          Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
      });
      return true;
    } else if (item.getItemId() == R.id.mute) {
      ProgressDialog dialog;
      dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
      viewModel.onClickMute(getContext(), new Callback() {
        @Override
        public void onSuccess(Object object) {
          dialog.dismiss();
        }

        @Override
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
   * One handler for the four media buttons; the view id selects the command.
   */
  @OnClick({R.id.next, R.id.pause, R.id.prev, R.id.play})
  public void onClickMediaActions(View view) {
    ProgressDialog dialog;
    dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
    // Each click builds its own callback, so every command dismisses the dialog it opened.
    Callback callback = new Callback() {
      @Override
      public void onSuccess(Object object) {
        dialog.dismiss();
      }

      @Override
      public void onError(String message) {
        dialog.dismiss();
        // getContext() is read when the callback runs, not at click time.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
      }
    };
    // Every id in the annotation needs a case here, because the dialog is already showing and only
    // the callback dismisses it.
    switch (view.getId()) {
      case R.id.next:
        viewModel.onCLickNext(getContext(), callback);
        break;
      case R.id.pause:
        viewModel.onClickPause(getContext(), callback);
        break;
      case R.id.play:
        viewModel.onClickPlay(getContext(), callback);
        break;
      case R.id.prev:
        viewModel.onClickPrevious(getContext(), callback);
        break;
    }
  }

  /**
   * Volume, mode and folder share one handler; the same dialog rule applies.
   */
  @OnClick({R.id.vol_up, R.id.vol_down, R.id.mode, R.id.folder})
  public void onClickCommands(View view) {
    ProgressDialog dialog;
    dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
    Callback callback = new Callback() {
      @Override
      public void onSuccess(Object object) {
        dialog.dismiss();
      }

      @Override
      public void onError(String message) {
        dialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
      }
    };
    switch (view.getId()) {
      case R.id.vol_up:
        viewModel.onClickVolUp(getContext(), callback);
        break;
      case R.id.vol_down:
        viewModel.onClickVolDown(getContext(), callback);
        break;
      case R.id.mode:
        viewModel.onClickMode(getContext(), callback);
        break;
      case R.id.folder:
        viewModel.onClickFolder(getContext(), callback);
        break;
    }
  }

  /**
   * The four directions plus enter share one handler.
   */
  @OnClick({R.id.diretional_left, R.id.diretional_right, R.id.diretional_up, R.id.diretional_down, R.id.enter})
  public void onClickDiretionals(View view) {
    ProgressDialog dialog;
    dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
    Callback callback = new Callback() {
      @Override
      public void onSuccess(Object object) {
        dialog.dismiss();
      }

      @Override
      public void onError(String message) {
        dialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
      }
    };
    switch (view.getId()) {
      case R.id.diretional_left:
        viewModel.onClickLeft(getContext(), callback);
        break;
      case R.id.diretional_right:
        viewModel.onClickRight(getContext(), callback);
        break;
      case R.id.diretional_up:
        viewModel.onClickUp(getContext(), callback);
        break;
      case R.id.diretional_down:
        viewModel.onClickDown(getContext(), callback);
        break;
      case R.id.enter:
        viewModel.onClickEnter(getContext(), callback);
        break;
    }
  }

  /**
   * Menu and input share one handler.
   */
  @OnClick({R.id.menu, R.id.input})
  public void onClickBottomBar(View view) {
    ProgressDialog dialog;
    dialog = ProgressDialog.show(getContext(), null, getString(R.string.wait));
    Callback callback = new Callback() {
      @Override
      public void onSuccess(Object object) {
        dialog.dismiss();
      }

      @Override
      public void onError(String message) {
        dialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
      }
    };
    switch (view.getId()) {
      case R.id.menu:
        viewModel.onClickMenu(getContext(), callback);
        break;
      case R.id.input:
        viewModel.onClickInput(getContext(), callback);
        break;
    }
  }
}
