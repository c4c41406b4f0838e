/*
 * Connects an AirConditionerFragment to its inflated layout. The constructor looks up the required
 * views by id, stores both temperature buttons and the readout in the fragment's fields, and
 * routes clicks on the two buttons to onClick and on the mode view to onClickMode. The clicked
 * views are kept in fields so that unbind can detach their listeners. unbind may run once: it
 * clears the fragment's fields and listeners and throws on a second call.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AirConditionerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is cleared first so a repeat call fails the
   * guard.
   */
  private AirConditionerFragment target;

  private View view7f0901fc;

  private View view7f0901fb;

  private View view7f09016a;

  @UiThread
  public AirConditionerFragment_ViewBinding(AirConditionerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.temp_up, "field 'mTempUp' and method 'onClick'");
    target.mTempUp = Utils.castView(view, R.id.temp_up, "field 'mTempUp'", ImageButton.class);
    view7f0901fc = view;
    // The debouncing listener ignores a click that follows too closely on the previous one before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_down, "field 'mTempDown' and method 'onClick'");
    target.mTempDown = Utils.castView(view, R.id.temp_down, "field 'mTempDown'", ImageButton.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_temp = Utils.findRequiredViewAsType(source, R.id.text_temp, "field 'text_temp'", TextView.class);
    // The mode view gets only a click handler, with no fragment field.
    view = Utils.findRequiredView(source, R.id.mode, "method 'onClickMode'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirConditionerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempUp = null;
    target.mTempDown = null;
    target.text_temp = null;

    // Removing the listeners stops clicks from reaching a fragment whose bindings are gone.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
