/*
 * The caller fills this body with a match id and a list of Rate entries, and Gson writes it under
 * "match_id" and "rate".
 */
package com.model.ratePerformanceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ratings given after a match.
 */
public class RatePerformanceRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    /**
     * The key is singular, yet it is written as a JSON array in list order.
     */
    @SerializedName("rate")
    @Expose
    private List<Rate> rate;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRate(List<Rate> rate) {
        this.rate = rate;
    }
}
