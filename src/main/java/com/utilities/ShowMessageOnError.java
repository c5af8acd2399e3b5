/*
 * Both methods dismiss the shared progress dialog even when the activity is gone. They then show
 * an alert only for an activity that exists and isn't finishing.
 */
package com.utilities;

import android.app.Activity;

import com.brivelor.R;
import com.interfaces.ShowMessage;
import com.renletro.ShowDialogUtils;

/**
 * Base of the presenters: a failed or impossible request ends the progress dialog and shows an
 * alert.
 */
public class ShowMessageOnError implements ShowMessage {

    @Override
    public void showErrorMessage(String msg, Activity activity) {
        Utilities.getInstance().dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = msg;
        // The raw error text is matched by substring, in this order: null or timeout text gives
        // the timeout string, ECONNRESET gives the no-connection string, and connect or host
        // failures give the server-down string. Anything else, such as "HTTP 500", is shown as it
        // came.
        if (msg == null || msg.contains("ETIMEDOUT") || msg.contains("timeout")) {
            message = activity.getString(R.string.request_timeout);
        } else if (msg.contains("ECONNRESET")) {
            message = activity.getString(R.string.no_internet_connecton);
        } else if (msg.contains("Failed to connect to") || msg.contains("Unable to resolve host")) {
            message = activity.getString(R.string.server_down);
        }
        ShowDialogUtils.getInstance().showAlertDialog(activity, activity.getString(R.string.alert), message);
    }

    @Override
    public void noInternetConnection(Activity activity) {
        Utilities.getInstance().dismissDialog();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ShowDialogUtils.getInstance().showAlertDialog(activity, activity.getString(R.string.alert), activity.getString(R.string.no_internet_connecton));
    }
}
