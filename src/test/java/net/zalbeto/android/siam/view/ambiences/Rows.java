package net.zalbeto.android.siam.view.ambiences;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.Screens;


/** Helpers of the area's screen tests: reading a list's rows, going offline. */
public final class Rows {

    private Rows() {
    }

    /** The first visible text of each row. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : Screens.rows(list)) names.add(Screens.texts(row).isEmpty() ? "" : Screens.texts(row).get(0));
        return names;
    }

    /** Waits until the list shows rows, and returns their first texts. */
    public static List<String> awaitNames(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return names(list);
    }

    /** The row whose texts contain the given text. */
    public static View row(RecyclerView list, String text) {
        for (View row : Screens.rows(list)) if (Screens.texts(row).contains(text)) return row;
        throw new AssertionError("no row " + text + " in " + names(list));
    }

    public static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
