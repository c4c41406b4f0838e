/*
 * Connects an AirCurtainFragment to its inflated layout. The constructor looks up the stop, up and
 * down views by required id, stores them in the fragment's fields and sends clicks on all three to
 * the fragment's single onClick method through debouncing listeners. The three views are kept in
 * fields so that unbind can remove those listeners. unbind may run once: it clears the fragment's
 * fields and listeners, and a second call throws.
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

public class AirCurtainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which makes a repeated unbind fail the null check.
   */
  private AirCurtainFragment target;

  private View view7f0901e5;

  private View view7f090236;

  private View view7f0900de;

  @UiThread
  public AirCurtainFragment_ViewBinding(AirCurtainFragment target, View source) {
    this.target = target;

    View view;
    // The stop control is cast to TextView while up and down are cast to ImageButton; each cast
    // throws if the layout holds a different type.
    view = Utils.findRequiredView(source, R.id.stop, "field 'mStop' and method 'onClick'");
    target.mStop = Utils.castView(view, R.id.stop, "field 'mStop'", TextView.class);
    view7f0901e5 = view;
    // Debouncing drops a click that comes too soon after the previous one before forwarding it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "field 'mUp' and method 'onClick'");
    target.mUp = Utils.castView(view, R.id.up, "field 'mUp'", ImageButton.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'mDown' and method 'onClick'");
    target.mDown = Utils.castView(view, R.id.down, "field 'mDown'", ImageButton.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirCurtainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStop = null;
    target.mUp = null;
    target.mDown = null;

    // Detaching the listeners keeps clicks from reaching the fragment after its bindings are
    // cleared.
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
