/*
 * The caller fills the single field with setDevice_token, and Gson serializes it into a one-key
 * JSON body.
 */
package com.model.updateDeviceTokenRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * New push token, sent as "device_token".
 */
public class UpdateDeviceTokenRequest {

    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public void setDevice_token(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
