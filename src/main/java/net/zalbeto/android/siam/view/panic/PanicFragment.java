/*
 * Offers the panic actions: activating a panic alert and fetching a janitor through the presenter,
 * each behind a wait dialog, and placing phone calls to fixed numbers or to a janitor's number.
 * Every call path first checks CALL_PHONE; when it is missing, it requests the permission under a
 * request code naming the pending action, and onRequestPermissionsResult uses that code to place
 * the same call once granted. The chosen janitor number is kept in a field between the request and
 * the result, since the result callback carries only the code.
 */
package net.zalbeto.android.siam.view.panic;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.PanicContract;
import net.zalbeto.android.siam.model.UserJanitor;
import net.zalbeto.android.siam.util.AlertHelper;
import net.zalbeto.android.siam.util.Callback;
import net.zalbeto.android.siam.util.NoInternetException;
import net.zalbeto.android.siam.util.PresenterActivity;

public class PanicFragment extends PresenterActivity.PresenterFragment<PanicFragment.Presenter> {

    /**
     * Distinct codes tell onRequestPermissionsResult which call was waiting for the permission, so
     * a new call button needs its own code and its own case there.
     */
    private static final int REQUEST_CODE_POLICE = 1;
    private static final int REQUEST_CODE_SAMU = 2;
    private static final int REQUEST_CODE_FIRE_DEPARTMENT = 3;
    private static final int REQUEST_CODE_JANITOR = 4;

    /**
     * Set when a number is picked in the janitor dialog and read again only when the permission
     * result for REQUEST_CODE_JANITOR arrives; before any pick it is null.
     */
    private String selectedJanitorsNumber;


    @Override
    protected Presenter injectPresenter(Context context) {
        // Supplies a PanicContract as this fragment's presenter.
        return new PanicContract(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View largeView = inflater.inflate(R.layout.fragment_panic, container, false);
        return largeView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding here, once the view exists, wires the @OnClick methods below to their buttons.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.button_activate_panic)
    public void onClickActivatePanic() {
        // The dialog is shown before the presenter call, so every exit path (success, error
        // callback, or a NoInternetException thrown synchronously) has to dismiss it.
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null,
                getString(R.string.wait));
        try {
            getPresenter().onActivatePanic(new Callback() {
                @Override
                public void onSuccess(Object data) {
                    dialog.dismiss();
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.attention)
                            .setMessage(R.string.panic_activated)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                }

                @Override
                public void onError(String message) {
                    dialog.dismiss();
                    AlertHelper.showError(getContext(), message);
                }
            });
        } catch (NoInternetException e) {
            // NoInternetException is thrown before any callback runs, so this branch does the
            // dismissing and reports the exception's message.
            e.printStackTrace();
            dialog.dismiss();
            AlertHelper.showError(getContext(), e.getMessage());
        }
    }

    @OnClick(R.id.ask_janitors_help)
    public void onClickAskJanitorsHelp() {
        final ProgressDialog dialog = ProgressDialog.show(getContext(), null,
                getString(R.string.wait));
        try {
            getPresenter().onAskJanitorsHelp(new Callback<UserJanitor>() {
                @Override
                public void onSuccess(UserJanitor janitor) {
                    dialog.dismiss();
                    // Collects only the non-empty numbers, in the order cell, commercial, then
                    // getPhone, each passed through PhoneNumberUtils.formatNumber; for example a
                    // janitor with a cell and a getPhone number but no commercial one yields two
                    // entries. If all three are empty the list is empty and the dialog shows just
                    // the name.
                    final List<CharSequence> phones = new ArrayList<>();
                    if (janitor.getCellPhone() != null && !janitor.getCellPhone().isEmpty())
                        phones.add(PhoneNumberUtils.formatNumber(janitor.getCellPhone()));
                    if (janitor.getComercialPhone() != null && !janitor.getComercialPhone().isEmpty())
                        phones.add(PhoneNumberUtils.formatNumber(janitor.getComercialPhone()));
                    if (janitor.getPhone() != null && !janitor.getPhone().isEmpty())
                        phones.add(PhoneNumberUtils.formatNumber(janitor.getPhone()));
                    new AlertDialog.Builder(getContext())
                            .setTitle(janitor.getName())
                            .setItems(phones.toArray(new CharSequence[phones.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which indexes the same list the items were built from, so in
                                    // the two-entry example which 1 picks the getPhone number. It
                                    // is stored in the field because a permission request returns
                                    // through onRequestPermissionsResult, not here.
                                    selectedJanitorsNumber = phones.get(which).toString();
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                                            == PackageManager.PERMISSION_GRANTED) {
                                        call(selectedJanitorsNumber);
                                    } else {
                                        requestPermissions(new String[]{ Manifest.permission.CALL_PHONE }, REQUEST_CODE_JANITOR);
                                    }
                                }
                            }).show();
                }

                @Override
                public void onError(String message) {
                    dialog.dismiss();
                    AlertHelper.showError(getContext(), message);

                }
            });
        } catch (NoInternetException e) {
            e.printStackTrace();
            dialog.dismiss();
            AlertHelper.showError(getContext(), e.getMessage());
        }
    }

    @OnClick(R.id.button_call_police)
    public void onClickCallPolice() {
        // Each call button follows this pattern: call straight away when CALL_PHONE is held,
        // otherwise request it under the button's own code so the result handler can place the
        // same call.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            call("190");
        } else {
            requestPermissions(
                    new String[]{ Manifest.permission.CALL_PHONE }, REQUEST_CODE_POLICE);

        }
    }

    @OnClick(R.id.button_call_samu)
    public void onClickCallSamu() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            call("192");
        } else {
            requestPermissions(
                    new String[]{ Manifest.permission.CALL_PHONE }, REQUEST_CODE_SAMU);
        }
    }

    @OnClick(R.id.button_call_fire_department)
    public void onClickCallFireDepartment() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            call("193");
        } else {
            requestPermissions(
                    new String[]{ Manifest.permission.CALL_PHONE }, REQUEST_CODE_FIRE_DEPARTMENT);
        }
    }

    /**
     * ACTION_CALL dials without a confirmation screen and needs CALL_PHONE granted, which is why
     * every caller checks or requests it first; Uri.fromParts builds the tel URI and encodes the
     * number.
     */
    private void call(String number) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request codes not listed here fall through the switch and are ignored.
        switch (requestCode) {
            case REQUEST_CODE_POLICE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("190");
                } else {
                    // A denied or cancelled request is not retried; the user sees a fixed message
                    // and has to tap the button again.
                    new AlertDialog.Builder(getContext())
                            .setMessage("Para chamadas de emergência, autorize o app.")
                            .setPositiveButton("Ok", null)
                            .show();
                }
                return;
            }
            case REQUEST_CODE_SAMU: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("192");
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage("Para chamadas de emergência, autorize o app.")
                            .setPositiveButton("Ok", null)
                            .show();
                }
                return;
            }
            case REQUEST_CODE_FIRE_DEPARTMENT: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("193");
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage("Para chamadas de emergência, autorize o app.")
                            .setPositiveButton("Ok", null)
                            .show();
                }
                return;
            }
            case REQUEST_CODE_JANITOR: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the number stored when the janitor entry was tapped; this request code
                    // is only used right after that assignment, so the field has been set by then.
                    call(selectedJanitorsNumber);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage("Autorize o app para fazer chamadas.")
                            .setPositiveButton("Ok", null)
                            .show();
                }
                return;
            }
        }
    }

    /**
     * Both methods may throw NoInternetException synchronously instead of calling back, and the
     * fragment treats that as the error path and closes its dialog.
     */
    public interface Presenter {
        void onActivatePanic(Callback callback) throws NoInternetException;
        void onAskJanitorsHelp(Callback<UserJanitor> callback) throws NoInternetException;
    }


}
