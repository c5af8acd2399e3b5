/*
 * Gson fills this object from the "owner_id" key, reading "_id" into id and "name" into name;
 * either field is null when its key is missing.
 */
package com.model.getPlayersRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user who created a match.
 */
public class OwnerId {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
