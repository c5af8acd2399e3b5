package com.model.FaqResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FAQ heading and the id that opens its text.
 */
public class FaqData {

    /**
     * The key is "_id". This is the value to pass when asking for the FAQ text.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("heading")
    @Expose
    private String heading;

    public String getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }
}
