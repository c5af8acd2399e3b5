/*
 * Holds a player as parsed by Gson and carries it between screens as a Parcelable, whose write and
 * read halves must keep one field order. The server fields come from JSON. The screen fields are
 * set through setters and, unlike in JSON, travel in the parcel too. clone gives a copy whose
 * fields can be changed without touching the source.
 */
package com.model.FriendsRequestResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A friend or player. playing and action_status are 1 for one who is already in the match; the
 * transient fields are screen state (selection, the rating being given, the row type) that Gson
 * leaves alone.
 */
public class FriendData implements Parcelable, Cloneable {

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

    @SerializedName("bating_style")
    @Expose
    private String batingStyle;

    @SerializedName("bowling_style")
    @Expose
    private String bowlingStyle;

    /**
     * A boxed Float, so a missing rating stays null rather than 0; writeValue keeps that null
     * through the parcel.
     */
    @SerializedName("avg_rating")
    @Expose
    private Float avgRating;

    @SerializedName("match_days")
    @Expose
    private int matchDays;

    @SerializedName("points")
    @Expose
    private int points;

    @SerializedName("player_of_day")
    @Expose
    private int playerOfDay;

    @SerializedName("playing")
    @Expose
    private int playing;

    @SerializedName("action_status")
    @Expose
    private int actionStatus;

    private transient boolean selected;

    private transient float giveRating;

    /**
     * 1 for a player row; the adapters show any other value as a loader row.
     */
    private transient int itemType = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getBatingStyle() {
        return batingStyle;
    }

    public void setBatingStyle(String batingStyle) {
        this.batingStyle = batingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public Float getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(Float avgRating) {
        this.avgRating = avgRating;
    }

    public int getMatchDays() {
        return matchDays;
    }

    public void setMatchDays(int matchDays) {
        this.matchDays = matchDays;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPlayerOfDay() {
        return playerOfDay;
    }

    public void setPlayerOfDay(int playerOfDay) {
        this.playerOfDay = playerOfDay;
    }

    public int getPlaying() {
        return playing;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public float getGiveRating() {
        return giveRating;
    }

    public void setGiveRating(float giveRating) {
        this.giveRating = giveRating;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Object.clone copies field by field, and each field is a primitive, a String or a Float, none
     * of which can change, so the copy shares nothing mutable with the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the read order in CREATOR; moving or adding a write without the same
        // change there shifts every later field.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(profilePic);
        dest.writeString(batingStyle);
        dest.writeString(bowlingStyle);
        // writeValue records a type marker, so a null rating is written and read back as null.
        dest.writeValue(avgRating);
        dest.writeInt(matchDays);
        dest.writeInt(points);
        dest.writeInt(playerOfDay);
        dest.writeInt(playing);
        dest.writeInt(actionStatus);
        // selected travels as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(selected ? 1 : 0);
        dest.writeFloat(giveRating);
        // The screen fields are parceled as well, so the selection, the given rating and the row
        // type survive the trip.
        dest.writeInt(itemType);
    }

    public static final Creator<FriendData> CREATOR = new Creator<FriendData>() {
        @Override
        public FriendData createFromParcel(Parcel in) {
            // Builds through the no-argument constructor and then overwrites every field, itemType
            // included, so the default of 1 is replaced by the parceled value.
            FriendData data = new FriendData();
            data.id = in.readString();
            data.name = in.readString();
            data.phone = in.readString();
            data.profilePic = in.readString();
            data.batingStyle = in.readString();
            data.bowlingStyle = in.readString();
            // Reading with the Float class loader gives back the boxed value or null.
            data.avgRating = (Float) in.readValue(Float.class.getClassLoader());
            data.matchDays = in.readInt();
            data.points = in.readInt();
            data.playerOfDay = in.readInt();
            data.playing = in.readInt();
            data.actionStatus = in.readInt();
            data.selected = in.readInt() == 1;
            data.giveRating = in.readFloat();
            data.itemType = in.readInt();
            return data;
        }

        @Override
        public FriendData[] newArray(int size) {
            // Returns an array of the given size with every entry null.
            return new FriendData[size];
        }
    };
}
