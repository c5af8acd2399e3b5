/*
 * Request holding a verification code and a change-phone flag, both set through the constructor or
 * replaced later by the setters.
 */
package com.model.OTPVerificationResponseRequest;

public class OTPVerificationRequest {

    private String verification_code;
    /**
     * Boxed Integer, so it can hold null, which is kept as null rather than becoming zero.
     */
    private Integer change_phone;

    /**
     * Stores both values exactly as given; neither is checked, so null is accepted for either.
     */
    public OTPVerificationRequest(String verification_code, Integer change_phone) {
        this.verification_code = verification_code;
        this.change_phone = change_phone;
    }

    /**
     *
     * @return
     * The verification_code
     */
    public String getVerificationCode() {
        return verification_code;
    }

    /**
     *
     * @param verification_code
     * The verification_code
     */
    public void setVerificationCode(String verification_code) {
        this.verification_code = verification_code;
    }

    /**
     *
     * @return
     * The change_phone
     */
    public Integer getChangePhone() {
        return change_phone;
    }

    /**
     *
     * @param change_phone
     * The change_phone
     */
    public void setChangePhone(Integer change_phone) {
        this.change_phone = change_phone;
    }

}
