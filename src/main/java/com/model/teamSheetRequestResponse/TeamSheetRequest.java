package com.model.teamSheetRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Team sheet request for one match, sent as "match_id".
 */
public class TeamSheetRequest {

    /**
     * Left null until setMatchId is called. By default Gson leaves a null field out of the JSON.
     */
    @SerializedName("match_id")
    @Expose
    private String matchId;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
