/*
 * Wires a projector remote screen's views to its fragment. The constructor looks up each required
 * view in the given root and stores it in the fragment's field. For the fourteen clickable views
 * it also attaches a debounced listener that forwards to one of four fragment handlers, grouped as
 * top bar, volume and zoom commands, directional pad with enter, and bottom bar. Those clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind may be called once; after it the fragment's view fields are null and this binding is
 * spent.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ProjectorFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that to reject a second call.
   */
  private ProjectorFragment target;

  /**
   * Each of these view fields mirrors one clickable view, in the order the constructor binds them,
   * and exists only so unbind can clear that view's click listener; views bound without a
   * listener, such as cardMainCommands and mSquare, get no such field.
   */
  private View view7f090175;

  private View view7f09016a;

  private View view7f0901a2;

  private View view7f09024a;

  private View view7f090249;

  private View view7f090255;

  private View view7f090254;

  private View view7f0900db;

  private View view7f0900da;

  private View view7f0900d8;

  private View view7f0900d9;

  private View view7f0900ff;

  private View view7f09013a;

  private View view7f090162;

  /**
   * source must be the inflated root that contains every id used here. Utils.findRequiredView
   * throws, with the description string in its message, when an id is missing, and castView throws
   * likewise when the view is not the expected widget type, so a layout change that drops or
   * retypes one of these views breaks binding at once.
   */
  public ProjectorFragment_ViewBinding(final ProjectorFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.network, "field 'mNetwork' and method 'onClickTopBar'");
    target.mNetwork = Utils.castView(view, R.id.network, "field 'mNetwork'", TextView.class);
    view7f090175 = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the fragment until unbind removes it from the view; the debouncing base class
    // filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three top-bar views share this one handler and pass the clicked view v, which is the
        // only thing that separates them.
        target.onClickTopBar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode, "field 'mMode' and method 'onClickTopBar'");
    target.mMode = Utils.castView(view, R.id.mode, "field 'mMode'", TextView.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopBar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onClickTopBar'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTopBar(v);
      }
    });
    // Volume and zoom buttons are RelativeLayouts rather than TextViews, so castView checks that
    // type; all four go to onClickCommands.
    view = Utils.findRequiredView(source, R.id.vol_up, "field 'mVolUp' and method 'onClickCommands'");
    target.mVolUp = Utils.castView(view, R.id.vol_up, "field 'mVolUp'", RelativeLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommands(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_down, "field 'mVolDown' and method 'onClickCommands'");
    target.mVolDown = Utils.castView(view, R.id.vol_down, "field 'mVolDown'", RelativeLayout.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommands(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_up, "field 'mZoomUp' and method 'onClickCommands'");
    target.mZoomUp = Utils.castView(view, R.id.zoom_up, "field 'mZoomUp'", RelativeLayout.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommands(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_down, "field 'mZoomDown' and method 'onClickCommands'");
    target.mZoomDown = Utils.castView(view, R.id.zoom_down, "field 'mZoomDown'", RelativeLayout.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommands(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_up, "field 'mDiretionalUp' and method 'onClickDiretionals'");
    target.mDiretionalUp = Utils.castView(view, R.id.diretional_up, "field 'mDiretionalUp'", RelativeLayout.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiretionals(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_right, "field 'mDiretionalRight' and method 'onClickDiretionals'");
    target.mDiretionalRight = Utils.castView(view, R.id.diretional_right, "field 'mDiretionalRight'", RelativeLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiretionals(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_down, "field 'mDiretionalDown' and method 'onClickDiretionals'");
    target.mDiretionalDown = Utils.castView(view, R.id.diretional_down, "field 'mDiretionalDown'", RelativeLayout.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiretionals(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_left, "field 'mDiretionalLeft' and method 'onClickDiretionals'");
    target.mDiretionalLeft = Utils.castView(view, R.id.diretional_left, "field 'mDiretionalLeft'", RelativeLayout.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiretionals(v);
      }
    });
    // Enter is a TextView but is routed to onClickDiretionals together with the four directional
    // views.
    view = Utils.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onClickDiretionals'");
    target.mEnter = Utils.castView(view, R.id.enter, "field 'mEnter'", TextView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiretionals(v);
      }
    });
    // Input and menu make up the bottom bar and both go to onClickBottomBar.
    view = Utils.findRequiredView(source, R.id.input, "field 'mInput' and method 'onClickBottomBar'");
    target.mInput = Utils.castView(view, R.id.input, "field 'mInput'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomBar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClickBottomBar'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomBar(v);
      }
    });
    // These two are bound only as fields with no click handling, so findRequiredViewAsType does
    // lookup and type check in one call and no view reference is kept here.
    target.cardMainCommands = Utils.findRequiredViewAsType(source, R.id.card_main_commands, "field 'cardMainCommands'", FrameLayout.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the rest makes that check fire on any later call.
    this.target = null;

    // Nulling the fragment's fields drops its references to these views.
    target.mNetwork = null;
    target.mMode = null;
    target.mReset = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mZoomUp = null;
    target.mZoomDown = null;
    target.mDiretionalUp = null;
    target.mDiretionalRight = null;
    target.mDiretionalDown = null;
    target.mDiretionalLeft = null;
    target.mEnter = null;
    target.mInput = null;
    target.mMenu = null;
    target.cardMainCommands = null;
    target.mSquare = null;

    // Listeners are removed from the views themselves because each one holds the fragment; leaving
    // them would keep the fragment reachable from the view tree.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
