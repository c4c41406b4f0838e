/*
 * Binds PageCameraFragment's cameraName field to the camera_name TextView of the given view, and
 * nulls it on unbind. A second unbind throws IllegalStateException.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class PageCameraFragment_ViewBinding implements Unbinder {
  private PageCameraFragment target;

  @UiThread
  public PageCameraFragment_ViewBinding(PageCameraFragment target, View source) {
    this.target = target;

    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageCameraFragment target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraName = null;
  }
}
