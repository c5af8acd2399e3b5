/*
 * Plain holder for a player's name, picture, id and rating.
 */
package com.model.extra;

public class PodUser {

    public String mPlayerName;

    public String mPlayerProfilePic;

    public String mPlayerId;

    public Float mRating;

}
