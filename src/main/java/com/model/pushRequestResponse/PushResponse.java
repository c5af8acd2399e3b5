/*
 * Gson fills this reply from status, message and the push setting, and the getters return each
 * field as parsed.
 */
package com.model.pushRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push setting answer, echoing the stored setting as "1" or "0".
 */
public class PushResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Held as a String, not a boolean, so callers must compare it as text.
     */
    @SerializedName("push_notification")
    @Expose
    private String pushNotification;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPushNotification() {
        return pushNotification;
    }
}
