/*
 * Gson target for the FAQ list reply: a status, a message and the FaqData entries, with getters
 * only.
 */
package com.model.FaqResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The FAQ headings.
 */
public class FaqResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply carries no data array.
     */
    @SerializedName("data")
    @Expose
    private List<FaqData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FaqData> getData() {
        return data;
    }
}
