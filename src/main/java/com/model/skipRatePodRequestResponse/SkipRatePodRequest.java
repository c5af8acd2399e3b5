/*
 * The caller sets the match id and a type code through setters, and Gson writes both into the
 * request body.
 */
package com.model.skipRatePodRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Skip rating and vote for one match.
 */
public class SkipRatePodRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    /**
     * A primitive int, so if it is never set it still goes out as 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
