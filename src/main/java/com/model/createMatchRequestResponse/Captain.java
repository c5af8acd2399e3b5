/*
 * Gson model carrying one captain id under the JSON key captain_id, with a getter and setter. The
 * id is kept as a String and passed through unchanged.
 */
package com.model.createMatchRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Captain {

    @SerializedName("captain_id")
    @Expose
    private String captainId;

    /**
     * 
     * @return
     *     The captainId
     */
    public String getCaptainId() {
        return captainId;
    }

    /**
     * 
     * @param captainId
     *     The captain_id
     */
    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

}
