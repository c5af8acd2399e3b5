/*
 * Gson fills one entry of the upcoming-matches list from its JSON keys. The owner and captain
 * types are reused from the get-players package, and only status can be changed after parsing.
 */
package com.model.upcomingMatchesRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.getPlayersRequestResponse.Captain;
import com.model.getPlayersRequestResponse.OwnerId;

import java.util.List;

/**
 * One upcoming match as the signed-in user sees it: type is the user's role in it, status the
 * state of the user's invitation.
 */
public class UpComingMatchData {

    @SerializedName("match_id")
    @Expose
    private String matchId;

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

    @SerializedName("owner_id")
    @Expose
    private OwnerId ownerId;

    /**
     * This is null, not an empty list, when "captains" is missing.
     */
    @SerializedName("captains")
    @Expose
    private List<Captain> captains;

    /**
     * These are plain ints, so an absent key reads as 0, and callers can't tell that from a sent
     * 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("total_invited_count")
    @Expose
    private int totalInvitedCount;

    @SerializedName("extra_event")
    @Expose
    private int extraEvent;

    public String getMatchId() {
        return matchId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVenue() {
        return venue;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public OwnerId getOwnerId() {
        return ownerId;
    }

    public List<Captain> getCaptains() {
        return captains;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This is the only setter, so status is the one field that can change after Gson has filled
     * the object.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The getter names keep the forms getTotal_invited_count and getExtraevent, and callers use
     * them as they stand. Renaming one means changing every caller.
     */
    public int getTotal_invited_count() {
        return totalInvitedCount;
    }

    public int getExtraevent() {
        return extraEvent;
    }
}
