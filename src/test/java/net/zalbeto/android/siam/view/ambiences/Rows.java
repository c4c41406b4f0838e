package net.zalbeto.android.siam.view.ambiences;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Helpers of the area's screen tests: hosting a tab's fragment, reading a list's rows, going offline. */
public final class Rows {

    private Rows() {
    }

    /** A menu entry's fragment (MenuInfo.Const) as More opens it: in GenericActivity. */
    public static AppCompatActivity host(String menuEntry) {
        return Screens.open(menuEntry);
    }

    /** The row views of a list, laid out on a phone-sized screen. */
    public static List<View> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The first visible text of each row. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(Screens.texts(row).isEmpty() ? "" : Screens.texts(row).get(0));
        return names;
    }

    /** Waits until the list shows rows, and returns their first texts. */
    public static List<String> awaitNames(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return names(list);
    }

    /** The row whose texts contain the given text. */
    public static View row(RecyclerView list, String text) {
        for (View row : rows(list)) if (Screens.texts(row).contains(text)) return row;
        throw new AssertionError("no row " + text + " in " + names(list));
    }

    public static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
