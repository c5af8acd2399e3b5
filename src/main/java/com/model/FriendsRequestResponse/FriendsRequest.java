/*
 * Gson model that sends an array of phone numbers under the JSON key phones.
 */
package com.model.FriendsRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendsRequest {
    @Expose
    @SerializedName("phones")
    public String[] phones;
}
