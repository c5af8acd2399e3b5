/*
 * Gson model of a user's profile: match days, points, name, id, picture, batting and bowling
 * styles, player-of-the-day count, friends count, average rating and pending matches. Each field
 * is filled from the JSON key in its SerializedName. The getters for name and both styles
 * capitalise each word on the way out, while the stored fields keep the server's text unchanged.
 */
package com.model.GetProfileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.text.WordUtils;

public class Data {

    @Expose
    @SerializedName("match_days")
    public int matchDays;

    @Expose
    @SerializedName("points")
    public int points;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("profile_pic")
    public String profilePic;
    @Expose
    @SerializedName("bowling_style")
    public String bowlingStyle;
    @Expose
    @SerializedName("bating_style")
    public String batingStyle;
    @Expose
    @SerializedName("player_of_day")
    public int playerOfDay;
    @Expose
    @SerializedName("friends_count")
    public int friendsCount;
    /**
     * Boxed Float rather than float, so it stays null when the key is absent instead of reading as
     * zero.
     */
    @Expose
    @SerializedName("avg_rating")
    public Float avgRating;
    @Expose
    @SerializedName("pending_match_count")
    public int pendingmatchcount;

    public int getPendingmatchcount() {
        return pendingmatchcount;
    }


    public void setPendingmatchcount(int pendingmatchcount) {
        this.pendingmatchcount = pendingmatchcount;
    }


    public String getId() {
        return id;
    }

    /**
     * Capitalises the first letter of each whitespace-separated word and leaves other letters
     * alone, so "john smith" becomes "John Smith"; a null name stays null.
     */
    public String getName() {
        return WordUtils.capitalize(name);
    }

    public String getBatingStyle() {
        return WordUtils.capitalize(batingStyle);
    }

    public String getBowlingStyle() {
        return WordUtils.capitalize(bowlingStyle);
    }

    public String getProfilePic() {
        return profilePic;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public Float getAvgRating() {
        return avgRating;
    }

    public int getPlayerOfDay() {
        return playerOfDay;
    }

    public int getMatchDays() {
        return matchDays;
    }

    /**
     * Returns the raw points value with no conversion.
     */
    public int getLevel(){
        return points;
    }
}
