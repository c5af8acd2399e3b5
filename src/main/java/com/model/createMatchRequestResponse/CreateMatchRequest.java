/*
 * The caller builds this match-creation body through setters, and Gson writes it under seven
 * snake_case keys; nothing here validates, orders or converts the values, so every format rule is
 * the caller's job.
 */
package com.model.createMatchRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * New match; times as UTC "yyyy-MM-dd HH:mm:ss" text, players and captains by user id.
 */
public class CreateMatchRequest {

    /**
     * The zone is a free string that goes out beside the times, not a type that the times are
     * converted with.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    /**
     * Sent as given; no date parsing happens here, so a badly formed time reaches the JSON body
     * unchanged.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("venue")
    @Expose
    private String venue;

    @SerializedName("additional_info")
    @Expose
    private String additionalInfo;

    @SerializedName("team_players")
    @Expose
    private List<String> teamPlayers;

    /**
     * Captain resolves to this package's own class, not the getPlayersRequestResponse one, because
     * neither is imported.
     */
    @SerializedName("captains")
    @Expose
    private List<Captain> captains;

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setTeamPlayers(List<String> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    public void setCaptains(List<Captain> captains) {
        this.captains = captains;
    }
}
