/*
 * The caller sets both numbers, and Gson writes them under "current_phone" and "new_phone"; there
 * are no getters, so the values are read only through serialization.
 */
package com.model.changeMobileRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Phone change: both numbers with their "+NN" country code.
 */
public class ChangeMobileRequest {

    @SerializedName("current_phone")
    @Expose
    private String currentPhone;

    /**
     * Sent as given, because nothing here checks or reformats the number.
     */
    @SerializedName("new_phone")
    @Expose
    private String newPhone;

    public void setCurrentPhone(String currentPhone) {
        this.currentPhone = currentPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }
}
