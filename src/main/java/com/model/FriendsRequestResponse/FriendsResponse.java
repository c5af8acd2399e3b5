/*
 * Gson fills the status, message and data keys into private fields by reflection, and the getters
 * return them unchanged for the caller to check.
 */
package com.model.FriendsRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of friends (ten a page), or the contact sync answer.
 */
public class FriendsResponse {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * If the reply has no "data" key, this stays null rather than becoming an empty list.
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
