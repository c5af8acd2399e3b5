/*
 * Gson reads the "description" key of the detail reply into this inner object; the field is null
 * when that key is missing.
 */
package com.model.faqDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Page text, as HTML.
 */
public class Data {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
