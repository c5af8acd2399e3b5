/*
 * Gson request naming who is being rated, under the key rate_to, and the rating given, under the
 * key rating.
 */
package com.model.ratePerformanceRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("rate_to")
    @Expose
    private String rateTo;
    /**
     * The rating is a String, not a number, so it is sent exactly as the caller formats it, for
     * example "4" or "4.5".
     */
    @SerializedName("rating")
    @Expose
    private String rating;

    /**
     * 
     * @return
     *     The rateTo
     */
    public String getRateTo() {
        return rateTo;
    }

    /**
     * 
     * @param rateTo
     *     The rate_to
     */
    public void setRateTo(String rateTo) {
        this.rateTo = rateTo;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

}
