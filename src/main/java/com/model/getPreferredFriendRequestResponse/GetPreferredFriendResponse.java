/*
 * Gson fills this reply from status, message and a list of FriendData, and the getters return the
 * fields as parsed.
 */
package com.model.getPreferredFriendRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.model.FriendsRequestResponse.FriendData;

import java.util.List;

/**
 * Friends, each marked whether already in the match.
 */
public class GetPreferredFriendResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Uses the same FriendData shape as the friends list, so one row type can show both.
     */
    @SerializedName("data")
    @Expose
    private List<FriendData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FriendData> getData() {
        return data;
    }
}
