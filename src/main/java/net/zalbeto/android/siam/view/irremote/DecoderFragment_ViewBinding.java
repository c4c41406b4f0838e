/*
 * Binds a DecoderFragment's views from an inflated layout and routes their clicks back to the
 * fragment. The constructor looks up each view by id and stores it in the fragment's matching
 * field. Clickable views also get a debounced listener that forwards to one of four handlers, by
 * group: upper bar, commands, directionals and bottom bar. Those clickable views are also kept
 * here so that unbind can detach their listeners, and unbind then clears every fragment field the
 * constructor filled. Construct once per view hierarchy and call unbind once, when that hierarchy
 * is torn down.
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

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class DecoderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DecoderFragment target;

  /**
   * Each of these View fields keeps a clickable view found in the constructor, only so unbind can
   * remove its listener; views bound without a listener have no such field.
   */
  private View mLastChannelView;

  private View mModeView;

  private View mInfoView;

  private View mVolUpView;

  private View mVolDownView;

  private View mChUpView;

  private View mChDownView;

  private View mDiretionalUpView;

  private View mDiretionalRightView;

  private View mDiretionalDownView;

  private View mDiretionalLeftView;

  private View mInputView;

  private View mChannelView;

  private View mMenuView;

  private View mEnterView;

  /**
   * source is the root of the inflated layout; every lookup is required, so a missing id or a view
   * of the wrong class throws at once, before later fields are set.
   */
  public DecoderFragment_ViewBinding(final DecoderFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails, naming
    // both the field and the click method tied to this id.
    view = Utils.findRequiredView(source, R.id.last_channel, "field 'mLastCH' and method 'onClickUpperBar'");
    // castView checks the found view against TextView, so a change of widget type in the layout
    // fails here rather than at first use.
    target.mLastCH = Utils.castView(view, R.id.last_channel, "field 'mLastCH'", TextView.class);
    mLastChannelView = view;
    // DebouncingOnClickListener calls doClick but drops repeat clicks that arrive before it
    // re-enables itself, so a quick double tap forwards one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClickUpperBar can tell last channel, mode and
        // info apart, since all three share this handler.
        target.onClickUpperBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode, "field 'mMode' and method 'onClickUpperBar'");
    target.mMode = Utils.castView(view, R.id.mode, "field 'mMode'", TextView.class);
    mModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpperBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onClickUpperBar'");
    target.mInfo = Utils.castView(view, R.id.info, "field 'mInfo'", TextView.class);
    mInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpperBar(p0);
      }
    });
    // Volume and channel buttons are RelativeLayouts, not TextViews, and all four go to
    // onClickCommands.
    view = Utils.findRequiredView(source, R.id.vol_up, "field 'mVolUp' and method 'onClickCommands'");
    target.mVolUp = Utils.castView(view, R.id.vol_up, "field 'mVolUp'", RelativeLayout.class);
    mVolUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vol_down, "field 'mVolDown' and method 'onClickCommands'");
    target.mVolDown = Utils.castView(view, R.id.vol_down, "field 'mVolDown'", RelativeLayout.class);
    mVolDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_up, "field 'mChUp' and method 'onClickCommands'");
    target.mChUp = Utils.castView(view, R.id.channel_up, "field 'mChUp'", RelativeLayout.class);
    mChUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_down, "field 'mChDown' and method 'onClickCommands'");
    target.mChDown = Utils.castView(view, R.id.channel_down, "field 'mChDown'", RelativeLayout.class);
    mChDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommands(p0);
      }
    });
    // The four directional pads, and the enter key further down, share onClickDiretionals.
    view = Utils.findRequiredView(source, R.id.diretional_up, "field 'mDiretionalUp' and method 'onClickDiretionals'");
    target.mDiretionalUp = Utils.castView(view, R.id.diretional_up, "field 'mDiretionalUp'", RelativeLayout.class);
    mDiretionalUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_right, "field 'mDiretionalRight' and method 'onClickDiretionals'");
    target.mDiretionalRight = Utils.castView(view, R.id.diretional_right, "field 'mDiretionalRight'", RelativeLayout.class);
    mDiretionalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_down, "field 'mDiretionalDown' and method 'onClickDiretionals'");
    target.mDiretionalDown = Utils.castView(view, R.id.diretional_down, "field 'mDiretionalDown'", RelativeLayout.class);
    mDiretionalDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diretional_left, "field 'mDiretionalLeft' and method 'onClickDiretionals'");
    target.mDiretionalLeft = Utils.castView(view, R.id.diretional_left, "field 'mDiretionalLeft'", RelativeLayout.class);
    mDiretionalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
    // Input, channel and menu share onClickBottomBar.
    view = Utils.findRequiredView(source, R.id.input, "field 'mInput' and method 'onClickBottomBar'");
    target.mInput = Utils.castView(view, R.id.input, "field 'mInput'", TextView.class);
    mInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel, "field 'mChannel' and method 'onClickBottomBar'");
    target.mChannel = Utils.castView(view, R.id.channel, "field 'mChannel'", TextView.class);
    mChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClickBottomBar'");
    target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", TextView.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBar(p0);
      }
    });
    // These two are bound without a listener, so no View is kept for them and unbind only clears
    // their fragment fields.
    target.cardMainCommands = Utils.findRequiredViewAsType(source, R.id.card_main_commands, "field 'cardMainCommands'", FrameLayout.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", ImageView.class);
    // Enter is bound after the non-clickable views but still joins the directional handler.
    view = Utils.findRequiredView(source, R.id.enter, "field 'mEnter' and method 'onClickDiretionals'");
    target.mEnter = Utils.castView(view, R.id.enter, "field 'mEnter'", TextView.class);
    mEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiretionals(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the fragment fields are
    // still reset through the local.
    DecoderFragment target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed hierarchy; fragment
    // code that reads them after this sees null.
    target.mLastCH = null;
    target.mMode = null;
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

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the fragment, before the stored view itself is dropped.
    mLastChannelView.setOnClickListener(null);
    mLastChannelView = null;
    mModeView.setOnClickListener(null);
    mModeView = null;
    mInfoView.setOnClickListener(null);
    mInfoView = null;
    mVolUpView.setOnClickListener(null);
    mVolUpView = null;
    mVolDownView.setOnClickListener(null);
    mVolDownView = null;
    mChUpView.setOnClickListener(null);
    mChUpView = null;
    mChDownView.setOnClickListener(null);
    mChDownView = null;
    mDiretionalUpView.setOnClickListener(null);
    mDiretionalUpView = null;
    mDiretionalRightView.setOnClickListener(null);
    mDiretionalRightView = null;
    mDiretionalDownView.setOnClickListener(null);
    mDiretionalDownView = null;
    mDiretionalLeftView.setOnClickListener(null);
    mDiretionalLeftView = null;
    mInputView.setOnClickListener(null);
    mInputView = null;
    mChannelView.setOnClickListener(null);
    mChannelView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
    mEnterView.setOnClickListener(null);
    mEnterView = null;
  }
}
