/*
 * Gson model of a profile response carrying an integer status, a message and a list of field
 * errors.
 */
package com.model.UserProfileRequestReponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseUserProfile {

@Expose
@SerializedName("status")
public int status;
/**
 * Initialised to an empty list, which stays in place when the JSON has no errors key, so a missing
 * key does not leave the list null.
 */
@Expose
@SerializedName("errors")
public List<Error> errors = new ArrayList<Error>();
@Expose
@SerializedName("message")
public String message;

    public List<Error> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
