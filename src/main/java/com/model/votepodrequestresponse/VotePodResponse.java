package com.model.votepodrequestresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the player of the day vote call: a status code and a message.
 */
public class VotePodResponse {

    /**
     * A missing key leaves status at 0 and message at null.
     */
    @SerializedName("status")
    @Expose
    private int status;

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
