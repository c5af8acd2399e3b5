/*
 * Gson request body for profile fields: name, batting style, bowling style and picture. The fields
 * are write-only through setters, and any field never set stays null.
 */
package com.model.UserProfileRequestReponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUserProfile {
@Expose
@SerializedName("name")
private String name;
@Expose
@SerializedName("bating_style")
private String batingStyle;
@Expose
@SerializedName("bowling_style")
private String bowlingStyle;
@Expose
@SerializedName("profile_pic")
private String profilePic;

/**
 * Stored as given, with no capitalisation, unlike the getters of the profile response model.
 */
public void setName(String name) {
this.name = name;
}

public void setBatingStyle(String batingStyle) {
this.batingStyle = batingStyle;
}

public void setBowlingStyle(String bowlingStyle) {
this.bowlingStyle = bowlingStyle;
}

public void setProfilePic(String profilePic) {
this.profilePic = profilePic;
}
}
