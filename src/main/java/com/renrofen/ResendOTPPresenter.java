/*
 * Requests that a fresh OTP be sent and returns the server's reply to a listener. resendOtpCall
 * checks connectivity, takes the token stored under "token" (or "" if there is none) and enqueues
 * the call. The callback forwards the body on any HTTP response and shows an error message on
 * failure.
 */
package com.renrofen;

import android.app.Activity;

import com.model.otpResponseRequest.ResendOtpRequest;
import com.model.otpResponseRequest.ResendOtpResponse;
import com.service.ResendOTPService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendOTPPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    /**
     * Receives results only when an HTTP response arrives; failures and offline cases never reach
     * it.
     */
    private ResnendOTPPresenterListener mResnendOTPPresenterListener;
    private ResendOTPService mResendOTPService;


    public ResendOTPPresenter(Activity activity, ResnendOTPPresenterListener resnendOTPPresenterListener) {
        this.mActivity = activity;
        this.mResnendOTPPresenterListener = resnendOTPPresenterListener;
        this.mResendOTPService = new ResendOTPService();
    }

    public void resendOtpCall(ResendOtpRequest resendOtpRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mResendOTPService.callResendApi().resendOTPService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), resendOtpRequest).enqueue(new Callback<ResendOtpResponse>() {
                @Override
                public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                    // The body is null for non-2xx replies, so resendOtpResponse must handle null.
                    mResnendOTPPresenterListener.resendOtpResponse(response.body());
                }

                @Override
                public void onFailure(Call<ResendOtpResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            // In this branch, no request is queued and the listener is not called.
            noInternetConnection(mActivity);
        }
    }

    public interface ResnendOTPPresenterListener {
        void resendOtpResponse(ResendOtpResponse resendOtpResponse);
    }
}
