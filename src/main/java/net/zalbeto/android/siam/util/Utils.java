package net.zalbeto.android.siam.util;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.zalbeto.android.siam.ApiResponse;

import retrofit2.HttpException;

public class Utils {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Whether the device has a network connection. Without a context there is nothing to check,
     * and the request itself tells whether the server answers.
     */
    public static boolean hasInternetConnection(Context context) {
        return context == null || isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * A date "dd/MM/yyyy" and a time "HH:mm" in the server's format, or null when they don't parse.
     */
    public static String dateToServer(String date, String time) {
        try {
            return FormatHelper.formatServer(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(date + " " + time));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A date in the server's format, or null when it doesn't parse.
     */
    public static Date parseDateFromServer(String date) {
        return FormatHelper.parse(date);
    }

    public static boolean hasWhats(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WHATSAPP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An intent addressed to WhatsApp; the caller sets its action, type and extras.
     */
    public static Intent findWhatsClient(Activity activity) {
        return new Intent().setPackage(WHATSAPP_PACKAGE);
    }

    public static String resolveErrorMessage(HttpException exception) {
        return ApiResponse.resolveErrorMessage(exception);
    }

    public static class CustomTimePickerDialog extends TimePickerDialog {

        public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
            super(context, listener, hourOfDay, minute, is24HourView);
        }
    }
}
