/*
 * IOException whose message is the localized no-internet string from resources; the context must
 * not be null.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;

import java.io.IOException;

import net.zalbeto.android.siam.R;

public class NoInternetException extends IOException {

    public NoInternetException(Context context) {
        super(context.getString(R.string.exception_no_internet));
    }
}
