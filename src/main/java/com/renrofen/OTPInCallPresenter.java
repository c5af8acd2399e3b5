/*
 * Asks the server to deliver an OTP by phone call and passes the reply to a listener supplied by
 * the calling Activity. requestOtpinCall checks connectivity first, then enqueues an asynchronous
 * Retrofit call that carries the stored token. The callback forwards the body on any HTTP
 * response. Failures and the offline case only show a message.
 */
package com.renrofen;

import android.app.Activity;

import com.model.otpcallrequestresponse.OTPCallRequest;
import com.model.otpcallrequestresponse.OTPCallResponse;
import com.service.RequestOTPCallService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPInCallPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private OTPInCallPresenterListener mOtpInCallPresenterListener;
    private RequestOTPCallService mRequestOTPCallService;


    public OTPInCallPresenter(Activity activity, OTPInCallPresenterListener otpInCallPresenterListener) {
        this.mActivity = activity;
        this.mOtpInCallPresenterListener = otpInCallPresenterListener;
        this.mRequestOTPCallService = new RequestOTPCallService();
    }

    /**
     * The token is read at call time, so a token saved after construction is still used. An empty
     * string is sent when none is stored.
     */
    public void requestOtpinCall(OTPCallRequest otpCallRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mRequestOTPCallService.requetotpincallApi().getOTPCallService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), otpCallRequest).enqueue(new Callback<OTPCallResponse>() {
                @Override
                public void onResponse(Call<OTPCallResponse> call, Response<OTPCallResponse> response) {
                    // A null body reaches the listener on non-2xx replies.
                    mOtpInCallPresenterListener.requestOtpInCallResponse(response.body());
                }

                @Override
                public void onFailure(Call<OTPCallResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface OTPInCallPresenterListener {
        void requestOtpInCallResponse(OTPCallResponse otpCallResponse);
    }
}
