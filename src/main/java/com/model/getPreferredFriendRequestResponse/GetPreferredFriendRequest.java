package com.model.getPreferredFriendRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Friends that can join one match, asked by "match_id".
 */
public class GetPreferredFriendRequest {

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
