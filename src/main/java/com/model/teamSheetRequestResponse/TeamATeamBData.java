/*
 * Plain holder that pairs one team A entry with one team B entry. Its public fields are set
 * directly, and it has no Gson annotations.
 */
package com.model.teamSheetRequestResponse;

public class TeamATeamBData {

    /**
     * The boxed Float ratings start as null, unlike the int fields below, which start at 0.
     */
    public Float mTeamARating;
    public Float mTeamBRating;

    public String mTeamAPlayerName;
    public String mTeamAPlayerId;
    public String mTeamAPlayerStyle;
    public String mTeamAProfilePic;

    public String mTeamBPlayerName;
    public String mTeamBPlayerId;
    public String mTeamBPlayerStyle;
    public String mTeamBProfilePic;

    public int mTeamAPoints;
    public int mTeamBPoints;


    public int mTeamAMatchOfDays;
    public int mTeamAPlayerOfTheDay;

    public int mTeamBMatchOfDays;
    public int mTeamBPlayerOfTheDay;

    public int mPlayerType = 0;
}
