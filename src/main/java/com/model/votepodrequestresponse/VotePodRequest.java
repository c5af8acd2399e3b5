/*
 * Request body for a player-of-the-day vote: a match id plus one nested PlayerOfDay, which Gson
 * writes as an inner JSON object under "player_of_day".
 */
package com.model.votepodrequestresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VotePodRequest {

    @SerializedName("match_id")
    @Expose
    private String matchId;
    /**
     * The setter stores the given object by reference without copying it, so changes made to it
     * before serialization appear in the JSON that is sent.
     */
    @SerializedName("player_of_day")
    @Expose
    private PlayerOfDay playerOfDay;

    /**
     * * @return
     * * The matchId
     */
    public String getMatchId() {
        return matchId;
    }

    /**
     * * @param matchId
     * *The match_id
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * * @return
     * * The playerOfDay
     */
    public PlayerOfDay getPlayerOfDay() {
        return playerOfDay;
    }

    /**
     * * @param playerOfDay
     * *The player_of_day
     */
    public void setPlayerOfDay(PlayerOfDay playerOfDay) {
        this.playerOfDay = playerOfDay;
    }

}
