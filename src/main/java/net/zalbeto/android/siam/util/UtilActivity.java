/*
 * Base activity with helpers to hide or show the soft keyboard.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class UtilActivity extends AppCompatActivity {

    public void hideKeyboard() {
        // Hiding needs the focused view's window token, so with nothing focused the call does
        // nothing.
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * SHOW_FORCED asks the keyboard to stay open until it is explicitly hidden.
     */
    public void showKeyboard(View view){
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public boolean hasInternetConnection() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return true;

    }

}
