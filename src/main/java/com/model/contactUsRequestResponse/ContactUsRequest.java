/*
 * The caller fills this contact body through setters, and Gson writes it under "name", "email" and
 * "message"; there are no getters.
 */
package com.model.contactUsRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contact form body.
 */
public class ContactUsRequest {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Sent as raw text, because nothing here trims it or limits its length.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
