/*
 * Gson fills this entry from four keys of a player of the day row, giving the id, name, picture
 * and average rating.
 */
package com.model.playerofthedayRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One player of the day.
 */
public class Data {

    @SerializedName("player_id")
    @Expose
    private String playerId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    /**
     * A boxed Float, so a missing or null rating stays null; unboxing it to a float would throw a
     * NullPointerException.
     */
    @SerializedName("avg_rating")
    @Expose
    private Float avgRating;

    public String getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public Float getAvgRating() {
        return avgRating;
    }
}
