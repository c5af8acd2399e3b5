/*
 * Gson fills this nested match object, which both the players reply and the player of the day
 * reply use; it holds the owner, the captains, the place and text, and two times.
 */
package com.model.getPlayersRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A match as the after-match screens show it; status 1 or 2 closes its links.
 */
public class MatchDetails {

    /**
     * Despite the name, this is an object with an id and a name, not a bare id string.
     */
    @SerializedName("owner_id")
    @Expose
    private OwnerId ownerId;

    /**
     * Uses this package's Captain, which carries only a name.
     */
    @SerializedName("captains")
    @Expose
    private List<Captain> captains;

    @SerializedName("venue")
    @Expose
    private String venue;

    @SerializedName("additional_info")
    @Expose
    private String additionalInfo;

    /**
     * Kept as the raw text from the reply; callers do any parsing or time zone conversion.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * An int, so a reply that lacks the key gives 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public OwnerId getOwnerId() {
        return ownerId;
    }

    public List<Captain> getCaptains() {
        return captains;
    }

    public String getVenue() {
        return venue;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
