/*
 * Request body for restoring an account, serialized by Gson under the keys "restore" and
 * "device_token".
 */
package com.model.restoreAccountRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestoreAccountRequest {

    /**
     * An int, so it is always written, as 0 if never set. Under Gson's default null handling,
     * deviceToken is left out of the JSON while it is null.
     */
    @SerializedName("restore")
    @Expose
    private int restore;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    /**
     * * @return
     * * The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * * @param deviceToken
     * *The deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getRestore() {
        return restore;
    }

    public void setRestore(int restore) {
        this.restore = restore;
    }
}
