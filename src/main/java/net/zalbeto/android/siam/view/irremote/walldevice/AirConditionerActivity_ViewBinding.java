/*
 * Connects AirConditionerActivity's view fields and click handler to the inflated layout, in the
 * form ButterKnife.bind uses. The constructor looks up each required view, stores it in the
 * target's fields, and routes clicks on temp_up, temp_down and power to target.onClick. unbind
 * reverses this and may be called only once.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AirConditionerActivity_ViewBinding implements Unbinder {
  private AirConditionerActivity target;

  /**
   * These keep the three clickable views so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view2131296764;

  private View view2131296763;

  private View view2131296662;

  public AirConditionerActivity_ViewBinding(AirConditionerActivity target) {
    // Binding an activity directly uses its window's decor view as the root in which views are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AirConditionerActivity_ViewBinding(final AirConditionerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout or the
    // view has another type. Layout mismatches therefore surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.temp_up, "field 'mTempUp' and method 'onClick'");
    target.mTempUp = Utils.castView(view, R.id.temp_up, "field 'mTempUp'", ImageButton.class);
    view2131296764 = view;
    // DebouncingOnClickListener filters clicks that follow too quickly on one another, so a fast
    // double tap does not start two commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_down, "field 'mTempDown' and method 'onClick'");
    target.mTempDown = Utils.castView(view, R.id.temp_down, "field 'mTempDown'", ImageButton.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.power, "field 'mPower' and method 'onClick'");
    target.mPower = Utils.castView(view, R.id.power, "field 'mPower'", ImageButton.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirConditionerActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTempUp = null;
    target.mTempDown = null;
    target.mPower = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
