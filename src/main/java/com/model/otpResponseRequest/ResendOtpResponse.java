/*
 * Gson fills this reply from status, message and a data object whose type is imported from the
 * login package.
 */
package com.model.otpResponseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.loginResponseRequest.Data;

/**
 * Resend-code answer, with the new code in its data.
 */
public class ResendOtpResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Because of the import, this Data is the loginResponseRequest class, so its data has the same
     * shape as the login reply's data.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
