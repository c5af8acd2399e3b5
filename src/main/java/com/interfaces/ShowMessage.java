/*
 * Shows an error message, or a no-connection notice, within a given Activity.
 */
package com.interfaces;

import android.app.Activity;

public interface ShowMessage {
    void showErrorMessage(String msg,Activity activity);
    void noInternetConnection(Activity activity);
}
