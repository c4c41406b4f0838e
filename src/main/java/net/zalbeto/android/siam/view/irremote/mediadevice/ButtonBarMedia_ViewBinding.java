/*
 * Fills ButtonBarMedia's four control groups from the fragment's view and clears them on unbind.
 * Each lookup throws when its id is missing or the view is not a ViewGroup. A second unbind
 * throws.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ButtonBarMedia_ViewBinding implements Unbinder {
    private ButtonBarMedia target;

    public ButtonBarMedia_ViewBinding(ButtonBarMedia target, View source) {
        this.target = target;

        target.prev = Utils.findRequiredViewAsType(source, R.id.prev, "field 'prev'", ViewGroup.class);
        target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ViewGroup.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ViewGroup.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ButtonBarMedia target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above rejects any later call.
        this.target = null;

        target.prev = null;
        target.pause = null;
        target.play = null;
        target.next = null;
    }
}
