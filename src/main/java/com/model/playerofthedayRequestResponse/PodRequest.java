package com.model.playerofthedayRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Player of the day request for one match, sent as "match_id".
 */
public class PodRequest {

    /**
     * Null unless set; default Gson then sends {}.
     */
    @SerializedName("match_id")
    @Expose
    private String matchId;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
