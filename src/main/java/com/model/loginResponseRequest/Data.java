package com.model.loginResponseRequest;

/**
 * Login response data; the field names match the JSON keys directly.
 */
public class Data {

    private String verification_code;
    private String _id;
    private String phone;
    /**
     * These Integer flags are null when their keys are missing, so unboxing them can throw.
     */
    private Integer is_tutorial_seen;
    private Integer showcase_seen;
    private Integer profile_created;
    private Integer push_notification;
    /**
     * Token returned with the login response.
     */
    private String token;
    /**
     * Boxed Integer, so it is null when the response leaves it out.
     */
    private Integer is_deleted;

    public Integer getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Integer is_deleted) {
        this.is_deleted = is_deleted;
    }

    /**
     * @return The verification_code
     */
    public String getVerification_code() {
        return verification_code;
    }

    /**
     * @param verification_code The verification_code
     */
    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    /**
     * @return The id
     */
    public String getId() {
        return _id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this._id = id;
    }

    /**
     * @return The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return The is_tutorial_seen
     */
    public Integer getIsTutorialSeen() {
        return is_tutorial_seen;
    }

    /**
     * @param is_tutorial_seen The is_tutorial_seen
     */
    public void setIsTutorialSeen(Integer is_tutorial_seen) {
        this.is_tutorial_seen = is_tutorial_seen;
    }

    /**
     * @return The showcase_seen
     */
    public Integer getShowcaseSeen() {
        return showcase_seen;
    }

    /**
     * @param showcase_seen The showcase_seen
     */
    public void setShowcaseSeen(Integer showcase_seen) {
        this.showcase_seen = showcase_seen;
    }

    /**
     * @return The profile_created
     */
    public Integer getProfileCreated() {
        return profile_created;
    }

    /**
     * @param profile_created The profile_created
     */
    public void setProfileCreated(Integer profile_created) {
        this.profile_created = profile_created;
    }

    /**
     * @return The push_notification
     */
    public Integer getPushNotification() {
        return push_notification;
    }

    /**
     * @param push_notification The push_notification
     */
    public void setPushNotification(Integer push_notification) {
        this.push_notification = push_notification;
    }

    /**
     * @return The token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param token The token
     */
    public void setToken(String token) {
        this.token = token;
    }

}
