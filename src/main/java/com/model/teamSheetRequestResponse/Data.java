/*
 * Gson fills teamA and teamB from the JSON "team_a" and "team_b" objects, and a missing key leaves
 * that getter returning null.
 */
package com.model.teamSheetRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The two teams of a team sheet.
 */
public class Data {

    @SerializedName("team_a")
    @Expose
    private Team teamA;

    @SerializedName("team_b")
    @Expose
    private Team teamB;

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }
}
