/*
 * The caller fills this request body through setters, and Gson writes it under "match_id" and
 * "team_players"; with no getters, the values leave only through serialization.
 */
package com.model.addPlayersRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Players to add to a match, by user id.
 */
public class AddPlayersRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    /**
     * Written as a JSON array of strings in list order.
     */
    @SerializedName("team_players")
    @Expose
    private List<String> teamPlayers;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setTeamPlayers(List<String> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }
}
