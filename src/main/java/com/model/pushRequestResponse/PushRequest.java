/*
 * Gson request carrying a push notification setting as an int under the key push_notification.
 * Because the field is a primitive, it is sent as 0 when never set.
 */
package com.model.pushRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushRequest {

    @SerializedName("push_notification")
    @Expose
    private int pushNotification;

    /**
     * 
     * @return
     *     The pushNotification
     */
    public int getPushNotification() {
        return pushNotification;
    }

    /**
     * 
     * @param pushNotification
     *     The push_notification
     */
    public void setPushNotification(int pushNotification) {
        this.pushNotification = pushNotification;
    }

}
