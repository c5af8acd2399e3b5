/*
 * Gson model of one error entry, holding a message and the name of the parameter it concerns.
 */
package com.model.UserProfileRequestReponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {
@Expose
@SerializedName("msg")
public String msg;
@Expose
@SerializedName("param")
public String param;

    public String getParam() {
        return param;
    }

    public String getMsg() {
        return msg;
    }

}
