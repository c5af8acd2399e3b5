/*
 * Gson maps a team sheet answer: status and message, the two teams under "data", and the match's
 * details under "match_details". The details class comes from the get-players package.
 */
package com.model.teamSheetRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.getPlayersRequestResponse.MatchDetails;

/**
 * Both teams of a match and its details.
 */
public class TeamSheetResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * This stays null when "match_details" is missing from the JSON, and so does data when "data"
     * is missing.
     */
    @SerializedName("match_details")
    @Expose
    private MatchDetails matchDetails;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }
}
