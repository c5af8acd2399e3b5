/*
 * Response holding a message and an integer status; only getters exist, so the values come from
 * deserialization.
 */
package com.model.checkwindowrequestresponse;

public class CheckWindowResponse {

    private String message;
    private int status;

    /**
     *
     * @return
     * The message
     */
    public String getMessage() {
        return message;
    }


    /**
     *
     * @return
     * The status
     */
    public int getStatus() {
        return status;
    }


}
