/*
 * Lets a user request a password reset email. The username arrives as an intent extra passed to
 * start, and the email the user types is validated before anything is sent. A valid email is
 * combined with that username in a new Login from the presenter and passed, with the presenter's
 * selected connection, to forgotPassword. A blocking progress dialog stays up until the callback
 * answers or NoInternetException is thrown. Success shows a confirmation whose dismissal closes
 * the activity, while errors show an alert and keep the screen open.
 */
package net.zalbeto.android.siam.view.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.LoginContract2;
import net.zalbeto.android.siam.model.Login;
import net.zalbeto.android.siam.presenter.NoInternetException;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.PresenterActivity;
import net.zalbeto.android.siam.util.Utils;

public class PasswordActivity extends PresenterActivity<Presenter> {

    /**
     * This key is shared by start and onClickSend; a launch without the extra leaves the Login
     * username null.
     */
    private static final String EXTRA_USERNAME = "username";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_email)
    TextInputEditText mEditEmail;

    @Override
    protected Presenter injectPresenter(Context context) {
        return new LoginContract2(context);
    }

    public static void start(Context context, String username) {
        Intent starter = new Intent(context, PasswordActivity.class);
        starter.putExtra(EXTRA_USERNAME, username);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The up arrow shown here produces the home item that onOptionsItemSelected handles by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation just finishes this activity, returning to whichever screen started it.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_send)
    public void onClickSend() {
        Utils.hideKeyboard(this, getCurrentFocus());

        String email = mEditEmail.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Atenção");
            dialog.setMessage("Insira um endereço de e-mail válido.");
            dialog.setPositiveButton("Ok", null);
            dialog.show();
            return;
        }

        // The dialog is indeterminate and not cancelable, so the user cannot close it; the
        // success, error and exception paths below each dismiss it.
        final ProgressDialog progress = ProgressDialog.show(this,
                getString(R.string.attention), getString(R.string.wait), true, false);
        try {

            Login login = getPresenter().newLogin();
            login.setUsername(getIntent().getStringExtra(EXTRA_USERNAME));
            login.setEmail(mEditEmail.getText().toString());
            getPresenter().forgotPassword(login,
                    getPresenter().getSelectedConnection(), new Callback<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            progress.dismiss();
                            // The activity closes only after the user dismisses this dialog,
                            // whether by the OK button or by any other dismissal.
                            new AlertDialog.Builder(PasswordActivity.this)
                                    .setTitle(R.string.success)
                                    .setMessage(R.string.success_email_sent)
                                    .setPositiveButton(R.string.ok, null)
                                    .setOnDismissListener(dialog -> PasswordActivity.this.finish())
                                    .show();
                        }

                        @Override
                        public void onError(String error) {
                            progress.dismiss();
                            AlertHelper.showError(PasswordActivity.this, error);
                        }
                    });

            // This return leaves the progress dialog for the callback to dismiss.
            return;
        } catch (NoInternetException e) {
            // With no connection the request is not sent, so the dialog is closed here and the
            // exception message is shown.
            progress.dismiss();
            e.printStackTrace();
            AlertHelper.showError(this, e.getMessage());
        }
    }
}
