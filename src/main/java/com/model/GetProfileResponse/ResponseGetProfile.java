/*
 * Gson fills this reply into private fields, but unlike the get-only replies it also has setters,
 * so app code can build or change one without any network answer.
 */
package com.model.GetProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Own profile answer; status 800 is set by the app when no answer came.
 */
public class ResponseGetProfile {

    /**
     * If the reply lacks this key, it stays 0, because Gson leaves a missing primitive at its
     * default.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    public int getStatus() {
        return status;
    }

    /**
     * With this setter, a caller can put a status of its own on an object that Gson never filled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
