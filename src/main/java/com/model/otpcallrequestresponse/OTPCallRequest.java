package com.model.otpcallrequestresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request that sends "_id" and the "phone_check" flag.
 */
public class OTPCallRequest {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("phone_check")
    @Expose
    private int phone_check;

    /**
     * @return The phone_check
     */
    public int getPhone_check() {
        return phone_check;
    }

    /**
     * @param phone_check The phone_check
     */
    public void setPhone_check(int phone_check) {
        this.phone_check = phone_check;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

}
