/*
 * Fills the lamp activity's view fields from a view tree and clears them again. The one-argument
 * constructor searches the whole window, and the two-argument constructor searches a given root.
 * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
 * name is used in that error. unbind works once per instance, and a second call throws.
 */
package net.zalbeto.android.siam.view.irremote.lampdevice;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class LampDeviceActivity_ViewBinding implements Unbinder {
    private LampDeviceActivity target;

    public LampDeviceActivity_ViewBinding(LampDeviceActivity target) {
        // The decor view is the window's root, so the search covers the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LampDeviceActivity_ViewBinding(LampDeviceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonBrightDecrease = Utils.findRequiredViewAsType(source, R.id.button_bright_decrease, "field 'buttonBrightDecrease'", ImageButton.class);
        target.buttonBrightIncrease = Utils.findRequiredViewAsType(source, R.id.button_bright_increase, "field 'buttonBrightIncrease'", ImageButton.class);
        target.buttonTurnOff = Utils.findRequiredViewAsType(source, R.id.button_turn_off, "field 'buttonTurnOff'", ImageButton.class);
        target.buttonTurnOn = Utils.findRequiredViewAsType(source, R.id.button_turn_on, "field 'buttonTurnOn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        LampDeviceActivity target = this.target;
        // The target reference doubles as the "still bound" flag, and clearing it before the
        // fields makes any repeat call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.buttonBrightDecrease = null;
        target.buttonBrightIncrease = null;
        target.buttonTurnOff = null;
        target.buttonTurnOn = null;
    }
}
