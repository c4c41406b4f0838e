/*
 * Fills ButtonBar2's two frames and two labels from the fragment's view and clears them on unbind.
 * Each lookup throws if the id is missing or the type differs. A second unbind throws.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ButtonBar2_ViewBinding implements Unbinder {
    private ButtonBar2 target;

    /**
     * The source is the fragment's inflated view, so the ids must exist in the fragment's own
     * layout.
     */
    public ButtonBar2_ViewBinding(ButtonBar2 target, View source) {
        this.target = target;

        target.commandUpperLeft = Utils.findRequiredViewAsType(source, R.id.command_upper_left, "field 'commandUpperLeft'", FrameLayout.class);
        target.commandUpperRight = Utils.findRequiredViewAsType(source, R.id.command_upper_right, "field 'commandUpperRight'", FrameLayout.class);
        target.labelLeft = Utils.findRequiredViewAsType(source, R.id.label_left, "field 'labelLeft'", TextView.class);
        target.labelRight = Utils.findRequiredViewAsType(source, R.id.label_right, "field 'labelRight'", TextView.class);
    }

    @Override
    public void unbind() {
        ButtonBar2 target = this.target;
        // A null target means unbind already ran on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commandUpperLeft = null;
        target.commandUpperRight = null;
        target.labelLeft = null;
        target.labelRight = null;
    }
}
