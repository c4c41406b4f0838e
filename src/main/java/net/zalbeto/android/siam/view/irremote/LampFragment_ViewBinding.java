/*
 * Binds the lamp remote's layout views to fields of a LampFragment and routes their clicks to its
 * handlers. The constructor looks up each view by id and stores it both in the fragment and in a
 * private field here. It also attaches a debounced listener that calls one of three handlers:
 * onClickTopBar for brightness and power, onClickColor for the fifteen color swatches, and
 * onClickOptions for white and the effect modes. unbind() reverses this once, nulling the
 * fragment's fields and detaching every listener; calling it a second time throws.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class LampFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private LampFragment target;

  /**
   * Each bound view is kept here so unbind() can remove its click listener after the fragment's
   * own fields have been cleared.
   */
  private View brightUpView;
  private View brightDownView;
  private View onView;
  private View offView;
  private View color0View;
  private View color1View;
  private View color2View;
  private View color3View;
  private View color4View;
  private View color5View;
  private View color6View;
  private View color7View;
  private View color8View;
  private View color9View;
  private View color10View;
  private View color11View;
  private View color12View;
  private View color13View;
  private View color14View;
  private View whiteView;
  private View flashView;
  private View strobeView;
  private View fadeView;
  private View smoothView;

  /**
   * Binding order matches the layout groups: four top-bar ImageButtons, then color_0 to color_14,
   * then five option views. A missing id stops construction at that view, leaving the later ones
   * unbound.
   */
  public LampFragment_ViewBinding(final LampFragment target, View source) {
    this.target = target;

    View view;
    // Throws instead of returning null when the id is absent from source; the text names the field
    // and method, for use in the failure message.
    view = Utils.findRequiredView(source, R.id.bright_up, "field 'mBrightUp' and method 'onClickTopBar'");
    // Only the four top-bar controls are cast to ImageButton, and a view of another type fails
    // here. The colors and options are stored as plain View.
    target.mBrightUp = Utils.castView(view, R.id.bright_up, "field 'mBrightUp'", ImageButton.class);
    brightUpView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a fast double tap sends one command, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor parameter, not this.target, so the call still reaches the fragment
        // while the listener is attached; unbind() detaches it.
        target.onClickTopBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bright_down, "field 'mBrightDown' and method 'onClickTopBar'");
    target.mBrightDown = Utils.castView(view, R.id.bright_down, "field 'mBrightDown'", ImageButton.class);
    brightDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on, "field 'mOn' and method 'onClickTopBar'");
    target.mOn = Utils.castView(view, R.id.on, "field 'mOn'", ImageButton.class);
    onView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.off, "field 'mOff' and method 'onClickTopBar'");
    target.mOff = Utils.castView(view, R.id.off, "field 'mOff'", ImageButton.class);
    offView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopBar(p0);
      }
    });
    // Colors pass through no cast, so any View type is accepted; all fifteen share onClickColor,
    // which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.color_0, "field 'mColor0' and method 'onClickColor'");
    target.mColor0 = view;
    color0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_1, "field 'mColor1' and method 'onClickColor'");
    target.mColor1 = view;
    color1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_2, "field 'mColor2' and method 'onClickColor'");
    target.mColor2 = view;
    color2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_3, "field 'mColor3' and method 'onClickColor'");
    target.mColor3 = view;
    color3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_4, "field 'mColor4' and method 'onClickColor'");
    target.mColor4 = view;
    color4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_5, "field 'mColor5' and method 'onClickColor'");
    target.mColor5 = view;
    color5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_6, "field 'mColor6' and method 'onClickColor'");
    target.mColor6 = view;
    color6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_7, "field 'mColor7' and method 'onClickColor'");
    target.mColor7 = view;
    color7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_8, "field 'mColor8' and method 'onClickColor'");
    target.mColor8 = view;
    color8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_9, "field 'mColor9' and method 'onClickColor'");
    target.mColor9 = view;
    color9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_10, "field 'mColor10' and method 'onClickColor'");
    target.mColor10 = view;
    color10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_11, "field 'mColor11' and method 'onClickColor'");
    target.mColor11 = view;
    color11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_12, "field 'mColor12' and method 'onClickColor'");
    target.mColor12 = view;
    color12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_13, "field 'mColor13' and method 'onClickColor'");
    target.mColor13 = view;
    color13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_14, "field 'mColor14' and method 'onClickColor'");
    target.mColor14 = view;
    color14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    // White, flash, strobe, fade and smooth all go to onClickOptions with the clicked view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.white, "field 'mWhite' and method 'onClickOptions'");
    target.mWhite = view;
    whiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash, "field 'mFlash' and method 'onClickOptions'");
    target.mFlash = view;
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strobe, "field 'mStrobe' and method 'onClickOptions'");
    target.mStrobe = view;
    strobeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fade, "field 'mFade' and method 'onClickOptions'");
    target.mFade = view;
    fadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smooth, "field 'mSmooth' and method 'onClickOptions'");
    target.mSmooth = view;
    smoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOptions(p0);
      }
    });
  }

  /**
   * Clears every reference set by the constructor, so the view tree can be collected while the
   * fragment object lives on.
   */
  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the fragment's fields can still be nulled
    // through the local after this.target becomes null.
    LampFragment target = this.target;
    // A second call is rejected here, before any field is touched, so clearing cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; after this, any fragment code that reads them must
    // expect null.
    target.mBrightUp = null;
    target.mBrightDown = null;
    target.mOn = null;
    target.mOff = null;
    target.mColor0 = null;
    target.mColor1 = null;
    target.mColor2 = null;
    target.mColor3 = null;
    target.mColor4 = null;
    target.mColor5 = null;
    target.mColor6 = null;
    target.mColor7 = null;
    target.mColor8 = null;
    target.mColor9 = null;
    target.mColor10 = null;
    target.mColor11 = null;
    target.mColor12 = null;
    target.mColor13 = null;
    target.mColor14 = null;
    target.mWhite = null;
    target.mFlash = null;
    target.mStrobe = null;
    target.mFade = null;
    target.mSmooth = null;

    // Detaching each listener drops the anonymous class's reference to the fragment before this
    // object's own view reference is cleared.
    brightUpView.setOnClickListener(null);
    brightUpView = null;
    brightDownView.setOnClickListener(null);
    brightDownView = null;
    onView.setOnClickListener(null);
    onView = null;
    offView.setOnClickListener(null);
    offView = null;
    color0View.setOnClickListener(null);
    color0View = null;
    color1View.setOnClickListener(null);
    color1View = null;
    color2View.setOnClickListener(null);
    color2View = null;
    color3View.setOnClickListener(null);
    color3View = null;
    color4View.setOnClickListener(null);
    color4View = null;
    color5View.setOnClickListener(null);
    color5View = null;
    color6View.setOnClickListener(null);
    color6View = null;
    color7View.setOnClickListener(null);
    color7View = null;
    color8View.setOnClickListener(null);
    color8View = null;
    color9View.setOnClickListener(null);
    color9View = null;
    color10View.setOnClickListener(null);
    color10View = null;
    color11View.setOnClickListener(null);
    color11View = null;
    color12View.setOnClickListener(null);
    color12View = null;
    color13View.setOnClickListener(null);
    color13View = null;
    color14View.setOnClickListener(null);
    color14View = null;
    whiteView.setOnClickListener(null);
    whiteView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    strobeView.setOnClickListener(null);
    strobeView = null;
    fadeView.setOnClickListener(null);
    fadeView = null;
    smoothView.setOnClickListener(null);
    smoothView = null;
  }
}
