/*
 * The request has one field: set the match id before serializing, because default Gson leaves out
 * a null field.
 */
package com.model.matchdeclineRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Decline request: the match, sent as "match_id".
 */
public class MatchDeclineRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
