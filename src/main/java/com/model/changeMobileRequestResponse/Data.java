package com.model.changeMobileRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user id and the code sent to the new number.
 */
public class Data {

    /**
     * Read from the "_id" key. The getter is named get_id.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    /**
     * Kept as text, so leading zeros survive.
     */
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    public String get_id() {
        return id;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
