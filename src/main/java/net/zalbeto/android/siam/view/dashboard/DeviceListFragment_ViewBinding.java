/*
 * Connects DeviceListFragment's fields to views found under the given root view and routes clicks
 * on two of those views to the fragment's handlers. The two clickable views are kept in fields so
 * that unbind can detach their listeners again.
 */
package net.zalbeto.android.siam.view.dashboard;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  private View view7f0901bb;

  private View view7f090129;

  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout without one of these
    // views fails at bind time rather than leaving a null field.
    target.lessonView = Utils.findRequiredView(source, R.id.lesson, "field 'lessonView'");
    view = Utils.findRequiredView(source, R.id.search_device, "field 'searchDevice' and method 'onClickSearchDevice'");
    target.searchDevice = Utils.castView(view, R.id.search_device, "field 'searchDevice'", Button.class);
    view7f0901bb = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a quick double tap calls onClickSearchDevice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchDevice();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hide_lesson, "method 'onClickHideLesson'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHideLesson();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonView = null;
    target.searchDevice = null;
    target.recyclerView = null;

    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
