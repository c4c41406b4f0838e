/*
 * Binds CurtainActivity's toolbar, wake and sleep buttons, pager and page indicator, from the
 * activity's window or a given view root, and nulls them in unbind. No click handlers are bound,
 * so it keeps no view references of its own.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import net.zalbeto.android.siam.R;

public class CurtainActivity_ViewBinding implements Unbinder {
  private CurtainActivity target;

  public CurtainActivity_ViewBinding(CurtainActivity target) {
    // When an activity is bound directly, its decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CurtainActivity_ViewBinding(CurtainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonWake = Utils.findRequiredViewAsType(source, R.id.button_wake, "field 'buttonWake'", Button.class);
    target.buttonSleep = Utils.findRequiredViewAsType(source, R.id.button_sleep, "field 'buttonSleep'", Button.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    CurtainActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonWake = null;
    target.buttonSleep = null;
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
