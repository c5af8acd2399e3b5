/*
 * Verifies an OTP the user entered by posting it with the stored token, then reports the server's
 * answer to a listener. The presenter holds one Activity, one listener and one service, all set in
 * the constructor. OtpVerificationCall returns immediately, and the result comes back later
 * through a Retrofit callback.
 */
package com.renrofen;

import android.app.Activity;

import com.model.OTPVerificationResponseRequest.OTPVerificationRequest;
import com.model.OTPVerificationResponseRequest.OTPVerificationResponse;
import com.service.OTPVerificationService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerificationPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private OTPVerificationPresenterListener mPresenterListener;
    private OTPVerificationService mOtpVerificationService;

    public OTPVerificationPresenter(Activity activity, OTPVerificationPresenterListener presenterListener) {
        this.mActivity = activity;
        this.mPresenterListener = presenterListener;
        this.mOtpVerificationService = new OTPVerificationService();
    }

    /**
     * When offline, no request is sent and the listener is never called; only noInternetConnection
     * runs.
     */
    public void OtpVerificationCall(OTPVerificationRequest otpVerificationRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mOtpVerificationService.verifyOTP().OTPVerificationService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), otpVerificationRequest).enqueue(new Callback<OTPVerificationResponse>() {
                @Override
                public void onResponse(Call<OTPVerificationResponse> call, Response<OTPVerificationResponse> response) {
                    // response.body() is null when the HTTP status is not successful, so
                    // OtpVerificartionResponse can receive null.
                    mPresenterListener.OtpVerificartionResponse(response.body());
                }

                @Override
                public void onFailure(Call<OTPVerificationResponse> call, Throwable err) {
                    // Transport failures show the throwable's localized text and skip the
                    // listener.
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface OTPVerificationPresenterListener {
        void OtpVerificartionResponse(OTPVerificationResponse otpVerificationResponse);
    }
}
