package com.model.matchdeclineRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the match decline call: a status code and a message.
 */
public class MatchDeclineResponse {

    /**
     * A missing key reads as 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Null when the answer has no message.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
