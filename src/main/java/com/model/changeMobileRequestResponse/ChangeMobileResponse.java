/*
 * Gson fills this reply from status, message and a nested data object; a missing key leaves the
 * matching field at 0 or null.
 */
package com.model.changeMobileRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Phone change answer, with the code sent to the new number.
 */
public class ChangeMobileResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Data resolves to this package's class, so "data" is read as an object with "_id" and
     * "verification_code" keys.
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
