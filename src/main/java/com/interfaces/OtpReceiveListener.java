/*
 * Callback that hands a received one-time password to its listener as a string.
 */
package com.interfaces;

public interface OtpReceiveListener {
    void otpReceived(String otp);
}
