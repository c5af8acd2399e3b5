package com.model.otpResponseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Resend-code body: the full phone number and the request type.
 */
public class ResendOtpRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * An int, so 0 is sent whenever setType is never called.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
