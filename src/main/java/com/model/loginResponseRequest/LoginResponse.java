package com.model.loginResponseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login answer; status 3 means a code was already sent.
 */
public class LoginResponse {

    /**
     * The answer maps no "message" key, so any message sent is skipped.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * This package's Data type, also used by the resend-code answer.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
