/*
 * Gson fills this reply from a player list plus a separate "match_details" object, so one call
 * gives both the roster and the match.
 */
package com.model.getPlayersRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.FriendsRequestResponse.FriendData;

import java.util.List;

/**
 * A match's players and its details.
 */
public class GetPlayersResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The entries reuse FriendData from the friends package, so player and friend rows share one
     * shape.
     */
    @SerializedName("data")
    @Expose
    private List<FriendData> data;

    /**
     * Null when the reply has no "match_details" object.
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

    public List<FriendData> getData() {
        return data;
    }

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }
}
