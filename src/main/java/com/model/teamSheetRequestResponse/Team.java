package com.model.teamSheetRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One team: its captain (null while none) and its other players.
 */
public class Team {

    /**
     * Null while the team has no captain, so check it before reading its fields.
     */
    @SerializedName("captain")
    @Expose
    private Player captain;

    /**
     * Null when the key is missing. The captain is not in this list.
     */
    @SerializedName("players")
    @Expose
    private List<Player> players;

    public Player getCaptain() {
        return captain;
    }

    public List<Player> getPlayers() {
        return players;
    }
}
