/*
 * Robolectric tests for SearchActivity, which groups matches under headers for ambiences, devices,
 * cameras and programs. The search is run by setting the SearchView query once the initial list
 * has loaded. Tapping a result starts another screen: an ambience or device opens
 * AmbienceActivity, and a program opens ProgramActivity. A camera opens its ambience with a
 * CameraFragment pointed at that camera's URI. A stopped server must end in a toast with the
 * progress bar hidden.
 */
package net.zalbeto.android.siam.view.search;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static net.zalbeto.android.siam.view.ambiences.Rows.awaitNames;
import static net.zalbeto.android.siam.view.ambiences.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.view.ambiences.AmbienceActivity;
import net.zalbeto.android.siam.view.ambiences.CameraFragment;
import net.zalbeto.android.siam.view.ambiences.Rows;
import net.zalbeto.android.siam.view.programs.ProgramActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching ambiences, devices, cameras and programs, and opening what was found. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final StandInServer standIn = new StandInServer();

    /**
     * Built without logging in, so each test logs in first.
     */
    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(context(), SearchActivity.class)).setup().get();
    }

    private List<String> search(SearchActivity activity, String query) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The initial load must finish first, otherwise the query could filter an empty list or be
        // replaced by the load's results.
        awaitNames(list);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(query, false);
        return awaitNames(list);
    }

    /** Taps a result and returns the intent of the screen it opened. */
    private Intent tapResult(SearchActivity activity, String name) {
        Screens.tap(row(activity.findViewById(R.id.recycler_view), name));
        // getNextStartedActivity consumes the intent, so each tap is read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String ambienceShown(Intent intent) {
        // Builds the ambience screen from that intent and waits for its list before reading the
        // action bar title.
        AmbienceActivity ambience = Robolectric.buildActivity(AmbienceActivity.class, intent).setup().get();
        awaitNames(ambience.findViewById(R.id.recycler_view));
        return ambience.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void findsByPartOfTheNameAndOpensTheAmbienceOrProgram() {
        standIn.login();
        SearchActivity activity = open();
        // "SALA" in capitals still matches "Sala" and "sala", and each group of matches is headed
        // by its section name.
        assertEquals(Arrays.asList("Ambientes", "Sala", "Dispositivos", "Luz da sala", "Temperatura da sala", "Câmeras", "Câmera da sala"),
                search(activity, "SALA"));
        assertEquals("Sala", ambienceShown(tapResult(activity, "Sala")));
        // A device result opens the ambience that holds it, so "Temperatura da sala" also shows
        // "Sala".
        assertEquals("Sala", ambienceShown(tapResult(activity, "Temperatura da sala")));

        // A fresh search screen is used for the second query.
        SearchActivity again = open();
        assertEquals(Arrays.asList("Programas", "Chegando em casa"), search(again, "casa"));
        // The program result's intent is fed straight to ProgramActivity, which must show that
        // program.
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, tapResult(again, "Chegando em casa")).setup().get();
        awaitNames(program.findViewById(R.id.recycler_view));
        assertEquals("Chegando em casa", ((TextView) program.findViewById(R.id.title_program)).getText().toString());
    }

    @Test
    public void aCameraOpensItsAmbienceAtThatCamera() {
        standIn.login();
        SearchActivity activity = open();
        search(activity, "cozinha");
        AmbienceActivity ambience = Robolectric.buildActivity(AmbienceActivity.class, tapResult(activity, "Câmera da cozinha")).setup().get();
        awaitNames(ambience.findViewById(R.id.recycler_view));
        assertEquals("Cozinha", ambience.getSupportActionBar().getTitle().toString());
        // The camera fragment sits inside the fragment shown in R.id.content, so it is reached
        // through that fragment's child manager.
        Fragment shown = ambience.getSupportFragmentManager().findFragmentById(R.id.content);
        CameraFragment camera = (CameraFragment) shown.getChildFragmentManager().findFragmentById(R.id.view_camera);
        // The camera opens at the stream URI of the kitchen camera, passed in the "extra_uri"
        // argument.
        assertEquals(Uri.parse("rtsp://127.0.0.1:8554/cozinha"), camera.getArguments().getParcelable("extra_uri"));
    }

    @Test
    public void anUnreachableServerIsReported() {
        standIn.login();
        // The server is stopped after login but before the screen loads, so its first search load
        // fails.
        standIn.server.stop();
        SearchActivity activity = open();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // On failure the progress bar is hidden and a toast with some text is shown.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
