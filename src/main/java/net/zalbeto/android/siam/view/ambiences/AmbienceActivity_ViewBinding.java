/*
 * Binds the activity's toolbar field to the view with id toolbar and nulls it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set when it runs.
 */
package net.zalbeto.android.siam.view.ambiences;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.zalbeto.android.siam.R;

public class AmbienceActivity_ViewBinding implements Unbinder {

    private AmbienceActivity target;

    @UiThread
    public AmbienceActivity_ViewBinding(AmbienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmbienceActivity_ViewBinding(AmbienceActivity activity, View source) {
        target = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AmbienceActivity activity = target;
        // A second unbind throws, since target is set to null below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mToolbar = null;
    }
}
