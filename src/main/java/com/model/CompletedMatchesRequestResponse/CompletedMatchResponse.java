/*
 * Gson target for the completed matches reply: a status, a message and the list of Data entries,
 * all exposed through getters only.
 */
package com.model.CompletedMatchesRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of completed matches (ten a page).
 */
public class CompletedMatchResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no data field.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }
}
