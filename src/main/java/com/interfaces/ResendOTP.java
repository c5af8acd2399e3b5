/*
 * Two callbacks for accepting or declining a resend of the one-time password.
 */
package com.interfaces;

public interface ResendOTP {
    void resendOtp();
    void dontSendOtp();
}
