/*
 * The caller fills this body with a match id and a list of player ids, and Gson writes both under
 * snake_case keys.
 */
package com.model.matchAttendanceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance: the ids of the players who came.
 */
public class MatchAttendanceRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    /**
     * Written as a JSON array in list order; an empty list is sent as [], while null leaves the
     * key out.
     */
    @SerializedName("player_ids")
    @Expose
    private List<String> playerIds;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPlayerIds(List<String> playerIds) {
        this.playerIds = playerIds;
    }
}
