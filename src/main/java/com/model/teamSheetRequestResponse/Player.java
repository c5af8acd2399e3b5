/*
 * Gson builds each player from the JSON keys named in the annotations. Only getters exist, so the
 * values can't be changed after parsing.
 */
package com.model.teamSheetRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player on a team sheet.
 */
public class Player {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    /**
     * The key must match the server's JSON exactly, so it keeps the single-t spelling
     * "bating_style".
     */
    @SerializedName("bating_style")
    @Expose
    private String batingStyle;

    @SerializedName("bowling_style")
    @Expose
    private String bowlingStyle;

    /**
     * This is a boxed Float, so a missing or null "avg_rating" stays null and getAvgRating can
     * return null. Unboxing it to a float without a check throws.
     */
    @SerializedName("avg_rating")
    @Expose
    private Float avgRating;

    /**
     * The int fields read 0 when their key is absent, which looks the same as a sent 0.
     */
    @SerializedName("match_days")
    @Expose
    private int matchDays;

    @SerializedName("points")
    @Expose
    private int points;

    @SerializedName("player_of_day")
    @Expose
    private int playerOfDay;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getBatingStyle() {
        return batingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public Float getAvgRating() {
        return avgRating;
    }

    public int getMatchDays() {
        return matchDays;
    }

    public int getPoints() {
        return points;
    }

    public int getPlayerOfDay() {
        return playerOfDay;
    }
}
