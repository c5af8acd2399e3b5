/*
 * The caller fills this login body through setters, and Gson writes it under "phone", "device_id"
 * and "device_token"; the body has no getters.
 */
package com.model.loginResponseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login body: the full phone number and the device's ids.
 */
public class LoginRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("device_id")
    @Expose
    private String deviceId;

    /**
     * Kept apart from the device id, so the two values can change independently.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
