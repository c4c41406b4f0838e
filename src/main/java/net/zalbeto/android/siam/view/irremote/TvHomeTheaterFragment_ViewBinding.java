/*
 * Wires TvHomeTheaterFragment's fields and click methods to the views of its inflated layout. The
 * constructor looks up each id in source, checks and casts the view to the field's type, and
 * stores it on the fragment. For the fourteen clickable views it also keeps its own reference and
 * installs a listener that forwards to the fragment's handler. unbind reverses this: it clears the
 * fragment's fields, detaches every listener and drops its references. ButterKnife.bind returns an
 * instance of this class as the fragment's Unbinder, so unbind is reached from onDestroyView.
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

public class TvHomeTheaterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private TvHomeTheaterFragment target;

  /**
   * The view fields hold the clickable views. unbind can then detach listeners after the
   * fragment's own fields are nulled. Each one is paired with exactly one lookup in the
   * constructor.
   */
  private View view7f090153;

  private View view7f090139;

  private View view7f09024a;

  private View view7f090249;

  private View view7f09008a;

  private View view7f090089;

  private View view7f0900db;

  private View view7f0900da;

  private View view7f0900d8;

  private View view7f0900d9;

  private View view7f09013a;

  private View view7f090088;

  private View view7f090162;

  private View view7f0900ff;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type. A layout
   * change that drops or retypes one of these ids fails here, when the view is bound.
   */
  public TvHomeTheaterFragment_ViewBinding(final TvHomeTheaterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view. It is used only in
    // the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.last_channel, "field 'mLastCH' and method 'onClickUpperBar'");
    // castView checks the found view against TextView before assigning, so a mismatched layout
    // fails with a clear message rather than a ClassCastException later.
    target.mLastCH = Utils.castView(view, R.id.last_channel, "field 'mLastCH'", TextView.class);
    view7f090153 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not send
    // the same command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onClickUpperBar switches on its id to choose between info and
        // last channel.
        target.onClickUpperBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onClickUpperBar'");
    target.mInfo = Utils.castView(view, R.id.info, "field 'mInfo'", TextView.class);
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpperBar(p0);
      }
    });
    // The next four views share onClickCommands, which tells volume from channel stepping by the
    // clicked id.
    view = Utils.findRequiredView(source, R.id.vol_up, "field 'mVolUp' and method 'onClickCommands'");
    target.mVolUp = Utils.castView(view, R.id.vol_up, "field 'mVolUp'", RelativeLayout.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_down, "field 'mVolDown' and method 'onClickCommands'");
    target.mVolDown = Utils.castView(view, R.id.vol_down, "field 'mVolDown'", RelativeLayout.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_up, "field 'mChUp' and method 'onClickCommands'");
    target.mChUp = Utils.castView(view, R.id.channel_up, "field 'mChUp'", RelativeLayout.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_down, "field 'mChDown' and method 'onClickCommands'");
    target.mChDown = Utils.castView(view, R.id.channel_down, "field 'mChDown'", RelativeLayout.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    // The four arrow views all route to onClickDiretionals. Enter joins them further down.
    view = Utils.findRequiredView(source, R.id.diretional_up, "field 'mDiretionalUp' and method 'onClickDiretionals'");
    target.mDiretionalUp = Utils.castView(view, R.id.diretional_up, "field 'mDiretionalUp'", RelativeLayout.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_right, "field 'mDiretionalRight' and method 'onClickDiretionals'");
    target.mDiretionalRight = Utils.castView(view, R.id.diretional_right, "field 'mDiretionalRight'", RelativeLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_down, "field 'mDiretionalDown' and method 'onClickDiretionals'");
    target.mDiretionalDown = Utils.castView(view, R.id.diretional_down, "field 'mDiretionalDown'", RelativeLayout.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_left, "field 'mDiretionalLeft' and method 'onClickDiretionals'");
    target.mDiretionalLeft = Utils.castView(view, R.id.diretional_left, "field 'mDiretionalLeft'", RelativeLayout.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    // Input, channel and menu route to onClickBottomBar.
    view = Utils.findRequiredView(source, R.id.input, "field 'mInput' and method 'onClickBottomBar'");
    target.mInput = Utils.castView(view, R.id.input, "field 'mInput'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel, "field 'mChannel' and method 'onClickBottomBar'");
    target.mChannel = Utils.castView(view, R.id.channel, "field 'mChannel'", TextView.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClickBottomBar'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    // These two views need a field but no listener. findRequiredViewAsType looks up and casts in
    // one step, and no view reference is kept for them.
    target.cardMainCommands = Utils.findRequiredViewAsType(source, R.id.card_main_commands, "field 'cardMainCommands'", FrameLayout.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", ImageView.class);
    // Enter is bound after the non-clickable views but routes to the same handler as the arrows.
    view = Utils.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onClickDiretionals'");
    target.mEnter = Utils.castView(view, R.id.enter, "field 'mEnter'", TextView.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TvHomeTheaterFragment target = this.target;
    // A second unbind throws here. The fragment nulls its unbinder after the first call, so
    // onDestroyView calls this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the teardown, so the "already cleared" check holds for
    // any later call.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views whose hierarchy is being
    // destroyed.
    target.mLastCH = null;
    target.mInfo = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mChUp = null;
    target.mChDown = null;
    target.mDiretionalUp = null;
    target.mDiretionalRight = null;
    target.mDiretionalDown = null;
    target.mDiretionalLeft = null;
    target.mInput = null;
    target.mChannel = null;
    target.mMenu = null;
    target.cardMainCommands = null;
    target.mSquare = null;
    target.mEnter = null;

    // Each listener captures the fragment. Removing the listeners breaks the link from the views
    // back to the fragment, and dropping the references releases the views from this object.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
