package net.zalbeto.android.siam;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.view.more.GenericActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a screen shows, read the way a person reads it. */
public final class Screens {

    private Screens() {
    }

    /** A menu entry's screen (MenuInfo.Const) as More opens it: in GenericActivity. */
    public static GenericActivity open(String menuEntry) {
        return Robolectric.buildActivity(GenericActivity.class, new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("GENERIC", menuEntry)).setup().get();
    }

    /** The fragment a GenericActivity shows. */
    @SuppressWarnings("unchecked")
    public static <T extends androidx.fragment.app.Fragment> T shown(GenericActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content_generic);
    }

    /** The app's screen that an activity started, once its requests answered (a permission request, with no component, is skipped). */
    public static Intent started(android.app.Activity from) {
        Intent[] started = new Intent[1];
        StandInServer.await(() -> {
            for (Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity(); intent != null && started[0] == null; intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) {
                if (intent.getComponent() != null) started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The rows a list shows, laid out on a phone-sized screen. */
    public static List<View> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The text of a TextView of a screen. */
    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest dialog still showing, or null. */
    public static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the latest dialog still showing. */
    public static String dialogMessage() {
        Dialog dialog = dialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether a wait dialog is still showing, under whatever dialog came after it. */
    public static boolean waiting() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        return false;
    }

    /** Taps a button of the latest dialog (android.R.id.button1 is the positive one). */
    public static void tapDialogButton(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }
}
