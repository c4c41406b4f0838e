/*
 * Binds MiniSystemFragment's views from an inflated layout, wires their clicks, and undoes both in
 * unbind. The constructor looks up each required view by id and casts it into the fragment's
 * field. Fifteen of those views also get a listener that forwards the click to one of four
 * fragment handlers, grouped by button area, and two more views are bound without a listener. Each
 * clickable view is kept in this object so unbind can detach its listener after the fragment's
 * fields are cleared. unbind may run only once per instance, and a second call throws.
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

public class MiniSystemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private MiniSystemFragment target;

  /**
   * Separate references to every view that gets a listener, so unbind can still remove the
   * listeners after the fragment's own fields are nulled. The two listener-less views have no
   * entry here.
   */
  private View prevView;
  private View pauseView;
  private View playView;
  private View nextView;
  private View modeView;
  private View folderView;
  private View volUpView;
  private View volDownView;
  private View diretionalUpView;
  private View diretionalRightView;
  private View diretionalDownView;
  private View diretionalLeftView;
  private View enterView;
  private View inputView;
  private View menuView;

  public MiniSystemFragment_ViewBinding(final MiniSystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the layout lacks the id,
    // so a missing button fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.prev, "field 'mPrev' and method 'onClickMediaActions'");
    // castView checks the runtime type and throws on a mismatch, for example if this id pointed at
    // a TextView, instead of storing a wrong-typed field.
    target.mPrev = Utils.castView(view, R.id.prev, "field 'mPrev'", RelativeLayout.class);
    prevView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable step posted to the main thread has run, so a quick double tap forwards one
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four media buttons reach the same handler with the clicked view, so the handler must
        // tell them apart by id.
        target.onClickMediaActions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause, "field 'mPause' and method 'onClickMediaActions'");
    target.mPause = Utils.castView(view, R.id.pause, "field 'mPause'", RelativeLayout.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMediaActions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClickMediaActions'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", RelativeLayout.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMediaActions(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClickMediaActions'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMediaActions(clicked);
      }
    });
    // Mode, folder and both volume buttons share onClickCommands.
    view = Utils.findRequiredView(source, R.id.mode, "field 'mMode' and method 'onClickCommands'");
    target.mMode = Utils.castView(view, R.id.mode, "field 'mMode'", RelativeLayout.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCommands(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.folder, "field 'mFolder' and method 'onClickCommands'");
    target.mFolder = Utils.castView(view, R.id.folder, "field 'mFolder'", RelativeLayout.class);
    folderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCommands(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_up, "field 'mVolUp' and method 'onClickCommands'");
    target.mVolUp = Utils.castView(view, R.id.vol_up, "field 'mVolUp'", RelativeLayout.class);
    volUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCommands(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_down, "field 'mVolDown' and method 'onClickCommands'");
    target.mVolDown = Utils.castView(view, R.id.vol_down, "field 'mVolDown'", RelativeLayout.class);
    volDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCommands(clicked);
      }
    });
    // The four arrow buttons route to onClickDiretionals.
    view = Utils.findRequiredView(source, R.id.diretional_up, "field 'mDiretionalUp' and method 'onClickDiretionals'");
    target.mDiretionalUp = Utils.castView(view, R.id.diretional_up, "field 'mDiretionalUp'", RelativeLayout.class);
    diretionalUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDiretionals(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_right, "field 'mDiretionalRight' and method 'onClickDiretionals'");
    target.mDiretionalRight = Utils.castView(view, R.id.diretional_right, "field 'mDiretionalRight'", RelativeLayout.class);
    diretionalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDiretionals(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_down, "field 'mDiretionalDown' and method 'onClickDiretionals'");
    target.mDiretionalDown = Utils.castView(view, R.id.diretional_down, "field 'mDiretionalDown'", RelativeLayout.class);
    diretionalDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDiretionals(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_left, "field 'mDiretionalLeft' and method 'onClickDiretionals'");
    target.mDiretionalLeft = Utils.castView(view, R.id.diretional_left, "field 'mDiretionalLeft'", RelativeLayout.class);
    diretionalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDiretionals(clicked);
      }
    });
    // Enter is cast to TextView, unlike the RelativeLayout arrows, but it joins the same
    // directional handler.
    view = Utils.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onClickDiretionals'");
    target.mEnter = Utils.castView(view, R.id.enter, "field 'mEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDiretionals(clicked);
      }
    });
    // Input and menu share onClickBottomBar.
    view = Utils.findRequiredView(source, R.id.input, "field 'mInput' and method 'onClickBottomBar'");
    target.mInput = Utils.castView(view, R.id.input, "field 'mInput'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBottomBar(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClickBottomBar'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBottomBar(clicked);
      }
    });
    // These two views are only bound and never given listeners, so no View reference is stored for
    // them and unbind has no listener to detach.
    target.cardMainCommands = Utils.findRequiredViewAsType(source, R.id.card_main_commands, "field 'cardMainCommands'", FrameLayout.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", ImageView.class);
  }

  @Override
  public void unbind() {
    MiniSystemFragment target = this.target;
    // A second unbind throws here, because the next line clears target and makes the check fail on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views past their lifetime; code that
    // reads these fields afterwards gets null.
    target.mPrev = null;
    target.mPause = null;
    target.mPlay = null;
    target.mNext = null;
    target.mMode = null;
    target.mFolder = null;
    target.mVolUp = null;
    target.mVolDown = null;
    target.mDiretionalUp = null;
    target.mDiretionalRight = null;
    target.mDiretionalDown = null;
    target.mDiretionalLeft = null;
    target.mEnter = null;
    target.mInput = null;
    target.mMenu = null;
    target.cardMainCommands = null;
    target.mSquare = null;

    // The anonymous listeners capture target, so removing them drops those references to the
    // fragment; the stored views are then released as well.
    prevView.setOnClickListener(null);
    prevView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    playView.setOnClickListener(null);
    playView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    folderView.setOnClickListener(null);
    folderView = null;
    volUpView.setOnClickListener(null);
    volUpView = null;
    volDownView.setOnClickListener(null);
    volDownView = null;
    diretionalUpView.setOnClickListener(null);
    diretionalUpView = null;
    diretionalRightView.setOnClickListener(null);
    diretionalRightView = null;
    diretionalDownView.setOnClickListener(null);
    diretionalDownView = null;
    diretionalLeftView.setOnClickListener(null);
    diretionalLeftView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
