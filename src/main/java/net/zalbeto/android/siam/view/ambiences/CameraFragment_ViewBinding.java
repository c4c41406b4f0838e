/*
 * Binds CameraFragment's video surface, play button and progress bar fields to the views of its
 * layout, and nulls them again on unbind. Each lookup requires a view of the given ID and type; a
 * second call to unbind throws IllegalStateException.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  @UiThread
  public CameraFragment_ViewBinding(CameraFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SurfaceView.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'buttonPlay'", ImageButton.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.buttonPlay = null;
    target.progressbar = null;
  }
}
