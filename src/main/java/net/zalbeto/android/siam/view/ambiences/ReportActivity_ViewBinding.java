/*
 * Attaches the report screen's toolbar and report text view to a ReportActivity, and sets both
 * fields back to null on unbind.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Looks views up under the window's decor view; each required lookup throws if its view is
    // absent, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_report = Utils.findRequiredViewAsType(source, R.id.text_report, "field 'text_report'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text_report = null;
  }
}
