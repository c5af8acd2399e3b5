/*
 * Gson fills this reply from status, message and a data object, and the getters return the fields
 * as parsed.
 */
package com.model.restoreAccountRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Restore answer, with the session in its data.
 */
public class RestoreAccountResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Data is not imported, so it resolves to this package's own class.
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
