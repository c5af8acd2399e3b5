/*
 * Holds the data object of a restore-account reply as Gson maps it. Each field is bound to a JSON
 * key through @SerializedName, so Java names can differ from wire names such as "_id" and
 * "verification_code". The getters and setters only read and write the fields; nothing here checks
 * or converts values.
 */
package com.model.restoreAccountRequestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Bound to the JSON key "_id"; a key named "id" would not fill it.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Stored as text, so a leading plus sign or leading zeros are kept as sent.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;
    /**
     * These three flags are ints, so the JSON must carry numbers, not true or false. An absent key
     * leaves the field at Java's default of 0.
     */
    @SerializedName("is_tutorial_seen")
    @Expose
    private int isTutorialSeen;
    @SerializedName("profile_created")
    @Expose
    private int profileCreated;
    @SerializedName("push_notification")
    @Expose
    private int pushNotification;
    /**
     * Held as the raw string from the reply; nothing here parses or checks it.
     */
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * * @return
     * * The id
     */
    public String getId() {
        return id;
    }

    /**
     * * @param id
     * *The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * * @return
     * * The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * * @param phone
     * *The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * * @return
     * * The verificationCode
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * * @param verificationCode
     * *The verification_code
     */
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * * @return
     * * The isTutorialSeen
     */
    public int getIsTutorialSeen() {
        return isTutorialSeen;
    }

    /**
     * * @param isTutorialSeen
     * *The is_tutorial_seen
     */
    public void setIsTutorialSeen(int isTutorialSeen) {
        this.isTutorialSeen = isTutorialSeen;
    }

    /**
     * * @return
     * * The profileCreated
     */
    public int getProfileCreated() {
        return profileCreated;
    }

    /**
     * * @param profileCreated
     * *The profile_created
     */
    public void setProfileCreated(int profileCreated) {
        this.profileCreated = profileCreated;
    }

    /**
     * * @return
     * * The pushNotification
     */
    public int getPushNotification() {
        return pushNotification;
    }

    /**
     * * @param pushNotification
     * *The push_notification
     */
    public void setPushNotification(int pushNotification) {
        this.pushNotification = pushNotification;
    }

    /**
     * * @return
     * * The token
     */
    public String getToken() {
        return token;
    }

    /**
     * * @param token
     * *The token
     */
    public void setToken(String token) {
        this.token = token;
    }

}
