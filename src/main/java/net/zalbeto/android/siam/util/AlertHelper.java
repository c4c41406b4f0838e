/*
 * Static helpers that show simple AlertDialogs for errors, notices and yes/no confirmations. Each
 * one builds a dialog only when the context is an Activity that is not finishing, because a dialog
 * needs a live window. Any other context, including null, makes the call a silent no-op.
 */
package net.zalbeto.android.siam.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import net.zalbeto.android.siam.R;

public abstract class AlertHelper {

    public static void showError(Context context, String error){
        if (context != null && context instanceof Activity && !((Activity)context).isFinishing()){
            new AlertDialog.Builder(context)
                    .setTitle(R.string.error)
                    .setMessage(error)
                    .show();
        }
    }

    /**
     * The OK button runs onClickOkListener; a null listener just dismisses the dialog.
     */
    public static void showAlert(Context context, String alertMsg, DialogInterface.OnClickListener onClickOkListener){
        if (context != null && context instanceof Activity && !((Activity)context).isFinishing()){
            new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(alertMsg)
                    .setPositiveButton("OK", onClickOkListener)
                    .show();
        }
    }

    /**
     * Same as showAlert, but titled with the error string.
     */
    public static void showErrorAlert(Context context, String error, DialogInterface.OnClickListener onClickOkListener){
        if (context != null && context instanceof Activity && !((Activity)context).isFinishing()){
            new AlertDialog.Builder(context)
                    .setTitle(R.string.error)
                    .setMessage(error)
                    .setPositiveButton("OK", onClickOkListener)
                    .show();
        }
    }

    /**
     * Only the positive button runs the listener; the negative button has no listener and just
     * closes the dialog, so declining needs no handling.
     */
    public static void confirmAlert(Context context, String alertMsg, DialogInterface.OnClickListener onClickOkListener){
        if (context != null && context instanceof Activity && !((Activity)context).isFinishing()){
            new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(alertMsg)
                    .setPositiveButton("Sim", onClickOkListener)
                    .setNegativeButton("Não", null)
                    .show();
        }
    }

}
