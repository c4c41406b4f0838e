/*
 * Connects ShutterFragment's four view fields to views found by id in the given source view, and
 * gives each a debouncing click listener. wake_up and sleep call onClickTopBar, while up and down
 * call onClick. unbind reverses both steps and may be called only once.
 */
package net.zalbeto.android.siam.view.irremote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class ShutterFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; unbind sets it to null, which also marks the binding as cleared.
     */
    private ShutterFragment target;

    /**
     * Views kept only so unbind can remove the listeners set on them.
     */
    private View view7f0900f4;
    private View view7f0900f3;
    private View view7f0900ba;
    private View view7f090057;

    public ShutterFragment_ViewBinding(final ShutterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method text when the layout lacks the
        // id, and castView fails when the view is not of the expected widget class.
        view = Utils.findRequiredView(source, R.id.wake_up, "field 'mWakeUp' and method 'onClickTopBar'");
        target.mWakeUp = Utils.castView(view, R.id.wake_up, "field 'mWakeUp'", Button.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopBar(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sleep, "field 'mSleep' and method 'onClickTopBar'");
        target.mSleep = Utils.castView(view, R.id.sleep, "field 'mSleep'", Button.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopBar(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up, "field 'mUp' and method 'onClick'");
        target.mUp = Utils.castView(view, R.id.up, "field 'mUp'", ImageButton.class);
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.down, "field 'mDown' and method 'onClick'");
        target.mDown = Utils.castView(view, R.id.down, "field 'mDown'", ImageButton.class);
        view7f090057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShutterFragment target = this.target;
        // A second unbind throws here instead of reaching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWakeUp = null;
        target.mSleep = null;
        target.mUp = null;
        target.mDown = null;

        // Removing the listeners drops the views' references to the fragment, which each anonymous
        // listener holds through target.
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
        view7f090057.setOnClickListener(null);
        view7f090057 = null;
    }
}
