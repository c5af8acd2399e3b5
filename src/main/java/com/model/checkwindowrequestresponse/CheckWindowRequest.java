package com.model.checkwindowrequestresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Attendance window check for one match, sent as "match_id".
 */
public class CheckWindowRequest {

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
