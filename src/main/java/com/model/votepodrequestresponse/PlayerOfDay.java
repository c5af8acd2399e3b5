/*
 * Nested part of a player-of-the-day vote. Gson writes it as an object with "nominate_by" and
 * "nominate_to" keys inside the request's "player_of_day" object.
 */
package com.model.votepodrequestresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerOfDay {

    /**
     * Both ids are plain strings, and nothing here checks that either is set. A null field is
     * omitted from the JSON under Gson's default settings.
     */
    @SerializedName("nominate_by")
    @Expose
    private String nominateBy;
    @SerializedName("nominate_to")
    @Expose
    private String nominateTo;

    /**
     * * @return
     * * The nominateBy
     */
    public String getNominateBy() {
        return nominateBy;
    }

    /**
     * * @param nominateBy
     * *The nominate_by
     */
    public void setNominateBy(String nominateBy) {
        this.nominateBy = nominateBy;
    }

    /**
     * * @return
     * * The nominateTo
     */
    public String getNominateTo() {
        return nominateTo;
    }

    /**
     * * @param nominateTo
     * *The nominate_to
     */
    public void setNominateTo(String nominateTo) {
        this.nominateTo = nominateTo;
    }

}
