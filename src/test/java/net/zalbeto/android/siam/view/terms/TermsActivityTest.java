/*
 * Robolectric tests for TermsActivity, against server data in which the first need_agree_term is
 * set to true. A helper fetches the app's terms through Api.TermsOfUseV1. The other helper opens
 * the activity with those terms, checks that their URL loads while accept is disabled, then
 * reports the page as finished. Accepting with a location finishes with RESULT_ACCEPTED, after
 * which the server no longer asks for agreement. Without the location permission, the tap asks for
 * it and the screen stays open.
 */
package net.zalbeto.android.siam.view.terms;

import static net.zalbeto.android.siam.StandInServer.await;
import static net.zalbeto.android.siam.StandInServer.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import java.util.List;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.Screens;
import net.zalbeto.android.siam.StandInServer;
import net.zalbeto.android.siam.api.Api;
import net.zalbeto.android.siam.api.json.TermsOfUse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Accepting the terms of use that the server asks the user to agree to. */
@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    /**
     * replaceFirst changes only the first need_agree_term in the data, which makes appTerms()
     * below report true.
     */
    @Rule
    public final StandInServer standIn = new StandInServer(data -> data.replaceFirst("\"need_agree_term\": false", "\"need_agree_term\": true"));

    private TermsOfUse appTerms() {
        // A one-element array holds the answer, because the lambda can only write to an
        // effectively final variable.
        ApiResponse<List<TermsOfUse>>[] response = new ApiResponse[1];
        Api.TermsOfUseV1.get(context()).observeForever(r -> response[0] = r);
        await(() -> response[0] != null);
        // Waits for the LiveData answer, then returns the first terms in the list.
        return response[0].data.get(0);
    }

    private TermsActivity open(TermsOfUse terms) {
        ActivityController<TermsActivity> controller = Robolectric.buildActivity(TermsActivity.class,
                new Intent(context(), TermsActivity.class).putExtra(TermsOfUse.class.getName(), terms)).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        // The WebView loads the terms' URL, and accept stays disabled until the page is reported
        // as finished.
        assertEquals(terms.url, shadowOf(web).getLastLoadedUrl());
        assertFalse(controller.get().findViewById(R.id.button_accept).isEnabled());
        // The page's completion is simulated by calling the WebViewClient by hand, and the tests
        // tap accept only after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, terms.url);
        return controller.get();
    }

    @Test
    public void acceptingTheTermsSendsTheLocationAndReturnsAccepted() {
        standIn.login();
        TermsOfUse terms = appTerms();
        // The rule's data change is what makes these terms require agreement.
        assertTrue(terms.need_agree_term);
        TermsActivity activity = open(terms);

        // Location is granted and a last known GPS position is set before the tap, so accepting
        // can send it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-23.55);
        location.setLongitude(-46.63);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Screens.tap(activity.findViewById(R.id.button_accept));

        // Accepting completes asynchronously, so the test waits for the activity to finish.
        await(activity::isFinishing);
        assertEquals(TermsActivity.RESULT_ACCEPTED, shadowOf(activity).getResultCode());
        // Fetching the terms again shows the server no longer asks for agreement.
        assertFalse(appTerms().need_agree_term);
    }

    @Test
    public void withoutTheLocationPermissionItIsAskedFor() {
        standIn.login();
        TermsActivity activity = open(appTerms());
        // With the permission denied, the tap asks for it instead of accepting.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Screens.tap(activity.findViewById(R.id.button_accept));

        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The screen does not finish while the permission is pending.
        assertFalse(activity.isFinishing());
    }
}
