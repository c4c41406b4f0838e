/*
 * Runs the login screen. On creation it loads the connections through the presenter and puts
 * either a form for adding a connection or the login form into the content area, then asks for the
 * Bluetooth and location permissions used for beacon scanning. The connection editor, opened from
 * the config button or the add form, reports back to onActivityResult, which reloads the list and
 * picks the fragment again. The login form sends the typed credentials for the connection chosen
 * in its spinner and, after a successful login, may check terms of use before opening the main
 * screen and closing this one.
 */
package net.zalbeto.android.siam.view.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import br.ind.siam.Versao;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.InstanceIdResult;

import java.util.List;

import net.zalbeto.android.siam.ApiResponse;
import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.api.Api;
import net.zalbeto.android.siam.api.json.TermsOfUse;
import net.zalbeto.android.siam.contract.LoginContract2;
import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.model.SiamConnection;
import net.zalbeto.android.siam.model.User;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.request.LoginRequest;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PersistenceHelper;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.SIAMActivity;
import net.zalbeto.android.siam.view.dashboard.PreferencesUpdate;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;
import net.zalbeto.android.siam.view.terms.TermsActivity;

public class LoginActivity extends PresenterActivity<Presenter> {

    private static final String TAG = LoginActivity.class.getSimpleName();
    private static final int PERMISSIONS_REQUEST_BLUETOOTH = 1;
    /**
     * Shares the value 1 with PERMISSIONS_REQUEST_BLUETOOTH without clashing, because that one
     * goes to requestPermissions and this one to startActivityForResult, and the two report
     * through different callbacks.
     */
    public static final int REQUEST_EDIT_CONNECTIONS = 1;
    /**
     * Used by the login fragment when it opens the terms screen, and checked in that fragment's
     * own onActivityResult.
     */
    public static final int REQUEST_ACCEPT_TERMS = 2;
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected Presenter injectPresenter(Context context) {
        // Returns a new LoginContract2 bound to the given context as this screen's presenter.
        return new LoginContract2(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView, because with no root view the binding searches
        // the window's view tree for the config button.
        ButterKnife.bind(this);
        updateDashBoard();
        // The fragment is chosen only when the connection list reaches onSuccess; on error the
        // content area is left as it is and an alert shows the message.
        getPresenter().loadConnections(new Callback<List<SiamConnection>>() {
            @Override
            public void onSuccess(List<SiamConnection> result) {
                init(result);
            }

            @Override
            public void onError(String message) {
                AlertHelper.showError(LoginActivity.this, message);
            }
        });
        // false marks the first attempt, so a plain permission request may be made; the call made
        // after the user answers passes true.
        checkPermissions(false);
    }

    private static void logFirebaseToken(InstanceIdResult instanceIdResult) {
        String newToken = instanceIdResult.getToken();
        Log.d(TAG, "Firebase device token: " + newToken);
    }

    /**
     * One-time reset: while the stored update flag is false, it deletes the saved menu order from
     * the MENU preferences and then sets the flag, so later starts skip the removal.
     */
    private void updateDashBoard() {
        if (!PreferencesUpdate.getUpdate(getApplicationContext())) {
            SharedPreferences sharedPreferences = getApplication().getSharedPreferences("MENU", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("MENU_ORDER");
            editor.apply();
            PreferencesUpdate.saveUpdate(getApplicationContext(),true);
        }

    }

    /**
     * An empty list means no connection exists yet, so the user is sent to add one; otherwise the
     * login form is shown. replace swaps out whatever fragment was there, which lets
     * onActivityResult call this again after the connections change.
     */
    private void init(List<SiamConnection> list) {
        Fragment fragment;
        if(list.isEmpty()) {
            fragment = new AddConnectionFragment();
        } else {
            fragment = new LoginFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @OnClick(R.id.button_config)
    public void onClickConfig() {
        // The editor's result comes back to onActivityResult, which reloads the connections when
        // it is RESULT_OK.
        Intent intent = new Intent(this, EditConnectionsActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_CONNECTIONS);
    }

    /**
     * Filled on the first call to getBeaconPermissions. The set depends only on the SDK level,
     * which does not change while the process runs.
     */
    private static String[] beaconPermissions = null;

    /**
     * Different permissions are required on different Android versions in order to detect beacons.
     * This builds a list of permission that need to be requested for them to be detected.
     *
     * Additionally, other permissions may be required to initialize the Bluetooth peripheral.
     */
    private static String[] getBeaconPermissions() {
        if (beaconPermissions != null)
            return beaconPermissions;

        String[] permissions;
        // On Q (API 29) and later a fifth slot holds background location. For example, on API 30
        // the array has 5 entries and on API 28 it has 4.
        boolean ndkSafe = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (ndkSafe)
            permissions = new String[5]; // With background access
        else
            permissions = new String[4];

        // Order matters: checkPermissions copies the tail of this array starting at the first
        // missing entry, so every entry after it is requested along with it.
        permissions[0] = Manifest.permission.BLUETOOTH;
        permissions[1] = Manifest.permission.BLUETOOTH_ADMIN;

        permissions[2] = Manifest.permission.ACCESS_COARSE_LOCATION;
        permissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;

        if (ndkSafe) {
            permissions[4] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        }

        beaconPermissions = permissions;
        return beaconPermissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any OK result from the connection editor, whether
        // started here or from AddConnectionFragment through getActivity(), reloads the list and
        // re-runs init.
        if (resultCode == RESULT_OK) {
            getPresenter().loadConnections(new Callback<List<SiamConnection>>() {
                @Override
                public void onSuccess(List<SiamConnection> result) {
                    init(result);
                }

                @Override
                public void onError(String message) {
                    AlertHelper.showError(LoginActivity.this, message);
                }
            });
        }
    }

    /**
     * Maps a permission to the explanation shown before asking again. Both Bluetooth permissions
     * share one text and the three location ones share another; anything else gets the generic
     * text.
     */
    private String getPermissionRationale(String permission) {
        switch (permission) {
            case Manifest.permission.BLUETOOTH:
            case Manifest.permission.BLUETOOTH_ADMIN:
                return getString(R.string.bluetooth_permission_rationale);
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return getString(R.string.location_permission_rationale);
            default:
                return getString(R.string.generic_permission_rationale);
        }
    }

    /**
     * Walks the beacon permissions in order and acts only on the first one not granted. If the
     * system says a rationale is due, a non-cancellable dialog explains it, and its OK button
     * requests that permission and every one after it. Otherwise the whole list is requested, but
     * only when retried is false, so the call made from onRequestPermissionsResult does not ask
     * again right after a refusal that needs no explanation.
     */
    protected void checkPermissions(boolean retried) {
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < 23)
            return;

        // --- Bluetooth/location permissions required for beacon scanning ---
        String[] permissions = getBeaconPermissions();

        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    // Show an explanation to the user *asynchronously* -- don't block this thread waiting for the user's
                    // response! After the user sees the explanation, try again to request the permission.

                    String rationalText = getPermissionRationale(permissions[i]);
                    // Example: with five permissions and the first missing one at index 2, the
                    // copy has 3 entries, indexes 2 to 4, and leaves out the two before it, which
                    // were found granted.
                    String[] rationalPermission = new String[permissions.length - i];
                    System.arraycopy(permissions, i, rationalPermission, 0, rationalPermission.length);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.app_name)
                            .setMessage(rationalText)
                            .setPositiveButton(R.string.ok, (dialog, which) -> requestPermissions(rationalPermission, PERMISSIONS_REQUEST_BLUETOOTH))
                            .setCancelable(false)
                            .show();
                }
                else if (!retried) {
                    // Sends the full array, unlike the rationale path, which sends only the tail
                    // from the missing entry.
                    requestPermissions(permissions, PERMISSIONS_REQUEST_BLUETOOTH);
                }
                // Stops at the first missing permission, so each call starts at most one dialog or
                // request.
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_BLUETOOTH:
                // Runs the check again with retried true. A permission that is still missing and
                // has a rationale due gets the explanation dialog again, while one without a
                // rationale is not requested again.
                checkPermissions(true);
                break;
        }
    }


    /**
     * Login form: fills the connection spinner, copies the selected connection's username into the
     * user field, shows or hides the forgot-password button as the password field changes, and
     * runs the login and terms flow.
     */
    public static class LoginFragment extends PresenterFragment<Presenter> {

        @BindView(R.id.edit_password)
        AppCompatEditText editPassword;
        @BindView(R.id.edit_user)
        AppCompatEditText editUser;
        @BindView(R.id.button_forgot_password)
        Button buttonForgotPassword;
        @BindView(R.id.spinner)
        Spinner spinner;
        @BindView(R.id.text_version)
        TextView text_version;

        /**
         * Set only when init receives a non-empty list; otherwise it stays null.
         */
        private ArrayAdapter<SiamConnection> adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_login, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ButterKnife.bind(this, view);
            getPresenter().loadConnections(new Callback<List<SiamConnection>>() {
                @Override
                public void onSuccess(List<SiamConnection> result) {
                    init(result);
                }

                @Override
                public void onError(String message) {
                    AlertHelper.showError(getContext(), message);
                }
            });
            text_version.setText("v 2.6.0 (157)");
        }

        /**
         * A null or empty list leaves the form unfilled, with no adapter and no listeners
         * attached.
         */
        private void init(List<SiamConnection> list) {
            if (list != null && list.size() > 0) {
                adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_connection_target, list);
                adapter.setDropDownViewResource(R.layout.spinner_item_connection_target);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Choosing an entry replaces the user field with that connection's
                        // username and makes it the presenter's selected connection, which
                        // onClickLogin reads.
                        SiamConnection siamConnection = adapter.getItem(position);
                        editUser.setText(siamConnection.getUsername());
                        getPresenter().selectConnection(siamConnection);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Pre-fills the user field from the first entry, which is the one the spinner
                // shows at first.
                SiamConnection siamConnection = list.get(0);

                editUser.setText(siamConnection.getUsername());
                // Hides the forgot-password button while any password text is present and shows it
                // again when the field is emptied; the visibility checks skip setting a state that
                // is already in place.
                editPassword.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if(s.length() > 0){
                            if(buttonForgotPassword.getVisibility() == View.VISIBLE){
                                buttonForgotPassword.setVisibility(View.GONE);
                            }
                        }else{
                            if(buttonForgotPassword.getVisibility() == View.GONE){
                                buttonForgotPassword.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any result code from the terms screen other than the one checked below leaves the
            // user on the login form.
            if (requestCode == REQUEST_ACCEPT_TERMS) {
                // 123: terms accepted
                if (resultCode == 123) {
                    ParamsRepositoryNew.get()
                            .getParamsInvite(getContext())
                            .observe(this, response -> {
                                // A null response is ignored, so the main screen opens only after
                                // parameters arrive.
                                if (response == null) return;
                                ParamsRepositoryNew.paramsInvite = response.data;
                                        startActivity(new Intent(getContext(), SIAMActivity.class));
                                        if (getActivity() != null) getActivity().finish();
                            });
                }
            } else {
                // For any other request, an OK result redraws the spinner from its current list.
                if (resultCode == RESULT_OK) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @OnClick(R.id.button_login)
        public void onClickLogin(View view) {
            Utils.hideKeyboard(getContext(), view);
            String name = editUser.getText().toString();
            String password = editPassword.getText().toString();

            // Both fields are required; if either is empty an alert is shown and no request is
            // sent.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.attention))
                        .setMessage(getString(R.string.login_fields_empty))
                        .setPositiveButton("Ok", null)
                        .show();
                return;
            }
            // Not cancellable by the user (last argument false). It stays up until onError, the
            // terms lookup or the missing connection dismisses it.
            ProgressDialog pd = ProgressDialog.show(getContext(), getString(R.string.wait), getString(R.string.connecting_to), true, false);
            try {
                // The credentials go into a fresh Login from the presenter and are sent with
                // whichever connection the presenter currently has selected, which the spinner
                // listener sets.
                Login login = getPresenter().newLogin();
                login.setUsername(name);
                login.setPassword(password);
                SiamConnection siamConnection = getPresenter().getSelectedConnection();
                getPresenter().login(login, siamConnection, new LoginRequest.LoginCallback<User>() {
                    @Override
                    public void onSuccess(User result) {
                        // When ParamsRepositoryNew reports an old version, the main screen opens
                        // at once with no parameter or terms step.
                        if (!ParamsRepositoryNew.isOldVersion()) {
                            ParamsRepositoryNew.get().
                                    getParamsInvite(getContext())
                                    .observe(LoginFragment.this, response -> {
                                        // A null response does not stop the flow; only the stored
                                        // invite parameters are left unchanged.
                                        if (response != null) {
                                            ParamsRepositoryNew.paramsInvite = response.data;
                                        }
                                        // Versions at or above 0.18.3 go through the terms lookup.
                                        // For example, "0.19.0" fetches the terms list, while
                                        // "0.18.2" only saves the version and goes straight on.
                                        Versao versao = new Versao(result.getVersionName());
                                        Versao termsVersion = new Versao("0.18.3");
                                        if (versao.greaterOrEquals(termsVersion)) {
                                            PersistenceHelper.with(getContext()).save("version", result.getVersionName());
                                            Api.TermsOfUseV1.get(getContext()).observe(LoginFragment.this, listResponse -> {
                                                if (ApiResponse.isSuccess(listResponse) && listResponse.data != null) {
                                                    // Only the terms entry with id 1 is considered. If
                                                    // it needs agreement the terms screen opens for a
                                                    // result, otherwise the main screen opens. If no
                                                    // entry has id 1, nothing opens and the form stays
                                                    // shown.
                                                    for (TermsOfUse terms : listResponse.data) {
                                                        if (terms.id == 1) {
                                                            if (terms.need_agree_term) {
                                                                TermsActivity.startForResult(LoginFragment.this, REQUEST_ACCEPT_TERMS, terms);
                                                            } else {
                                                                startActivity(new Intent(getContext(), SIAMActivity.class));
                                                                if (getActivity() != null) getActivity().finish();
                                                            }
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    AlertHelper.showError(getContext(), "Não foi possível checar os termos de uso. Tente novamente mais tarde.");
                                                }
                                                // The progress dialog is closed once the terms
                                                // answer arrives, whatever its outcome.
                                                pd.dismiss();
                                            });
                                        } else {
                                            PersistenceHelper.with(getContext()).save("version", result.getVersionName());
                                            startActivity(new Intent(getContext(), SIAMActivity.class));
                                            if (getActivity() != null) getActivity().finish();
                                        }

                                    });
                        } else {
                            startActivity(new Intent(getContext(), SIAMActivity.class));
                            if (getActivity() != null) getActivity().finish();
                        }
                    }

                    @Override
                    public void onConnectionError() {
                        // Connection failures and an unavailable server both go through onError
                        // with the same text, which also closes the progress dialog.
                        onError("Erro de conexão com o servidor inserido.");
                    }

                    @Override
                    public void onServerUnavailable() {
                        onError("Erro de conexão com o servidor inserido.");
                    }

                    @Override
                    public void onError(String message) {
                        pd.dismiss();
                        AlertHelper.showError(getContext(), message);
                    }
                });
            } catch (NoInternetException e) {
                // If the presenter throws NoInternetException, the dialog opened above is closed
                // and the exception's message is shown.
                e.printStackTrace();
                pd.dismiss();
                AlertHelper.showError(getContext(), e.getMessage());
            }
        }

        @OnClick(R.id.button_forgot_password)
        public void onClickForgotPassword() {
            PasswordActivity.start(getContext(), editUser.getText().toString());
        }

        @OnClick(R.id.button_contact)
        public void onClickContact() {
            startActivity(new Intent(getContext(), ContactActivity.class));
        }

        @OnClick(R.id.button_website)
        public void onClickWebsite() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The site address comes from a string resource and is opened by whatever app handles
            // ACTION_VIEW.
            intent.setData(Uri.parse(getString(R.string.website)));
            startActivity(intent);
        }

    }

    /**
     * Shown when no connection exists; a tap on its container opens the connection editor.
     */
    public static class AddConnectionFragment extends Fragment implements View.OnClickListener {

        @BindView(R.id.text_version)
        TextView text_version;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_add_connection, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ButterKnife.bind(this, view);
            view.findViewById(R.id.container_add_connection).setOnClickListener(this);
            text_version.setText("v 2.6.0 (157)");
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), EditConnectionsActivity.class);
            // Started through the activity, not the fragment, so the result reaches
            // LoginActivity.onActivityResult, which reloads the connections and replaces this
            // fragment once one exists.
            getActivity().startActivityForResult(intent, REQUEST_EDIT_CONNECTIONS);
        }
    }

}
