/*
 * Shows a terms-of-use page in a WebView and returns RESULT_ACCEPTED to the calling fragment when
 * the user accepts. The terms arrive as a serializable intent extra, and the accept button stays
 * disabled until the page finishes loading. Terms with id 1 require fine-location permission and
 * post the device's last known coordinates to the API, finishing only if that post succeeds. Any
 * other terms finish at once on accept. When the permission is granted, the accept click is
 * replayed so the flow continues.
 */
package net.zalbeto.android.siam.view.terms;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.api.Api;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.api.json.TermsOfUsePost;
import net.zalbeto.android.siam.util.AlertHelper;

public class TermsActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches to tell this permission request apart
     * from others.
     */
    private static final int REQUEST_PERMISSION_LOCATION = 11;

    public static final int RESULT_ACCEPTED = 123;

    /**
     * Stores the terms under the TermsOfUse class name, which is the same key onCreate reads them
     * back with.
     */
    public static void startForResult(Fragment fragment, int requestCode, TermsOfUse terms) {
        Intent intent = new Intent(fragment.getContext(), TermsActivity.class);
        intent.putExtra(TermsOfUse.class.getName(), terms);
        fragment.startActivityForResult(intent, requestCode);
    }

    private FusedLocationProviderClient fusedLocationClient;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);
        findViewById(R.id.menu_back).setOnClickListener(view -> finish());

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        TermsOfUse terms = (TermsOfUse) getIntent().getSerializableExtra(TermsOfUse.class.getName());
        // With no terms extra, only the back button works: nothing is loaded and the accept button
        // gets no listener.
        if (terms == null)
            return;

        Button buttonAccept = (Button) findViewById(R.id.button_accept);
        // Stays disabled until onPageFinished, so the user cannot accept before the page has been
        // shown.
        buttonAccept.setEnabled(false);

        buttonAccept.setOnClickListener(view -> {
            // Only terms with id 1 record the user's location on acceptance
            if (terms.id != 1) {
                setResult(RESULT_ACCEPTED);
                finish();
                return;
            }

            // Below Android M, permissions are granted at install time, so the runtime check runs
            // only on M and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_LOCATION);
                // Returns without posting; if the permission is granted,
                // onRequestPermissionsResult clicks the button again to rerun this listener.
                return;
            }

            ProgressDialog dialog = ProgressDialog.show(view.getContext(), null, getString(R.string.wait));
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // getLastLocation yields null when the device has no cached fix; the
                            // dialog closes and the screen stays open with no message shown.
                            if (location == null) {
                                dialog.dismiss();
                                return;
                            }

                            TermsOfUsePost termsPost = new TermsOfUsePost();
                            termsPost.term_id = terms.id;
                            termsPost.location = new TermsOfUsePost.Location();
                            termsPost.location.latitude = location.getLatitude();
                            termsPost.location.longitude = location.getLongitude();

                            Api.TermsOfUseV1.post(TermsActivity.this, termsPost)
                                    .observe(TermsActivity.this, response -> {
                                        dialog.dismiss();
                                        if (ApiResponse.isSuccess(response)) {
                                            setResult(RESULT_ACCEPTED);
                                            finish();
                                        } else {
                                            AlertHelper.showError(TermsActivity.this, "Não foi possível aceitar os termos. Tente novamente mais tarde.");
                                        }
                                    });
                        }
                    })
                    .addOnFailureListener(e -> dialog.dismiss());
        });

        WebView view = (WebView) findViewById(R.id.web_view);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                buttonAccept.setEnabled(true);
            }
        });
        view.loadUrl(terms.url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because exactly one permission is requested; an empty
        // array from a cancelled request skips the click.
        if (requestCode == REQUEST_PERMISSION_LOCATION
                && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            findViewById(R.id.button_accept).performClick();
    }
}
