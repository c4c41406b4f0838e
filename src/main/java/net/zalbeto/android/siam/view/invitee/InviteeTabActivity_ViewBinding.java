/*
 * Binds InviteeTabActivity's four view fields and the back-button click handler, and clears them
 * again. The one-argument constructor searches the activity's decor view. unbind nulls the fields
 * and detaches the listener; a second call throws IllegalStateException because target is already
 * null.
 */
package net.zalbeto.android.siam.view.invitee;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class InviteeTabActivity_ViewBinding implements Unbinder {
  private InviteeTabActivity target;

  /**
   * Kept so unbind can detach the click listener from the back-button view.
   */
  private View view7f090163;

  @UiThread
  public InviteeTabActivity_ViewBinding(InviteeTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteeTabActivity_ViewBinding(final InviteeTabActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the source has no view with this id or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CustomTabLayout.class);
    target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'back'");
    view7f090163 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteeTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.text_empty = null;
    target.viewPager = null;
    target.progressBar = null;

    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
