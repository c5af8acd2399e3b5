package com.model.CheckMatchBeforeSchedulingRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Clash check before scheduling: start and end as UTC "yyyy-MM-dd HH:mm:ss" text.
 */
public class CheckMatchBeforeSchedulingRequest {

    /**
     * Both values go out as plain strings. Gson leaves out a field that is still null unless nulls
     * are serialized.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
