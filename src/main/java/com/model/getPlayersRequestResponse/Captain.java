package com.model.getPlayersRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A captain of a match, by name.
 */
public class Captain {

    /**
     * Only the name is read; other keys in each captain object are skipped.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
