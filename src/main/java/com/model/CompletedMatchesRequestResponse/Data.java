/*
 * Gson target for one item in the completed matches list. Its values are read-only after parsing,
 * and the owner and captains reuse the players response types.
 */
package com.model.CompletedMatchesRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.getPlayersRequestResponse.Captain;
import com.model.getPlayersRequestResponse.OwnerId;

import java.util.List;

/**
 * One completed match.
 */
public class Data {

    @SerializedName("match_id")
    @Expose
    private String matchId;

    @SerializedName("owner_id")
    @Expose
    private OwnerId ownerId;

    /**
     * Null when the reply omits the field, since Gson leaves absent fields at their defaults.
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
     * Kept as the raw server text; nothing here parses it into a date.
     */
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getMatchId() {
        return matchId;
    }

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

    public String getEndTime() {
        return endTime;
    }
}
