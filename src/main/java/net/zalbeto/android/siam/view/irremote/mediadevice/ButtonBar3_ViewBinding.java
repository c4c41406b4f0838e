/*
 * Fills ButtonBar3's three button layouts, three labels and hidden input from the fragment's view,
 * and clears them on unbind. Each lookup throws when its id is missing or the view has another
 * type, naming the field in the message. The label ids are the same as in ButtonBar2, resolved
 * here inside this fragment's own view.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ButtonBar3_ViewBinding implements Unbinder {
    private ButtonBar3 target;

    public ButtonBar3_ViewBinding(ButtonBar3 target, View source) {
        this.target = target;

        target.commandLeft = Utils.findRequiredViewAsType(source, R.id.command_downer_left, "field 'commandLeft'", RelativeLayout.class);
        target.commandMiddle = Utils.findRequiredViewAsType(source, R.id.command_downer_middle, "field 'commandMiddle'", RelativeLayout.class);
        target.commandRight = Utils.findRequiredViewAsType(source, R.id.command_downer_right, "field 'commandRight'", RelativeLayout.class);
        target.labelLeft = Utils.findRequiredViewAsType(source, R.id.label_left, "field 'labelLeft'", TextView.class);
        target.labelRight = Utils.findRequiredViewAsType(source, R.id.label_right, "field 'labelRight'", TextView.class);
        target.labelMiddle = Utils.findRequiredViewAsType(source, R.id.label_middle, "field 'labelMiddle'", TextView.class);
        // The hidden input must exist in the layout even though it is never shown, or binding
        // fails here.
        target.invisibleInput = Utils.findRequiredViewAsType(source, R.id.invisible_input, "field 'invisibleInput'", EditText.class);
    }

    @Override
    public void unbind() {
        ButtonBar3 target = this.target;
        // Guards against a second unbind on the same instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commandLeft = null;
        target.commandMiddle = null;
        target.commandRight = null;
        target.labelLeft = null;
        target.labelRight = null;
        target.labelMiddle = null;
        target.invisibleInput = null;
    }
}
