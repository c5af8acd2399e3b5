/*
 * Gson fills this reply from a list of player entries plus a "match_data" object, so one call
 * returns the winners together with the match.
 */
package com.model.playerofthedayRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.getPlayersRequestResponse.MatchDetails;

import java.util.List;

/**
 * Players of the day of a match (most votes first) and the match.
 */
public class PodResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Data resolves to this package's player of the day entry class.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    /**
     * The key is "match_data", but the type is the MatchDetails shared with the players reply.
     */
    @SerializedName("match_data")
    @Expose
    private MatchDetails matchData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public MatchDetails getMatchData() {
        return matchData;
    }
}
