/*
 * Gson maps the list call's status, message and a "data" array of matches. getData returns null,
 * not an empty list, when the array is absent.
 */
package com.model.upcomingMatchesRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of upcoming matches.
 */
public class UpcomingMatchesResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<UpComingMatchData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UpComingMatchData> getData() {
        return data;
    }
}
