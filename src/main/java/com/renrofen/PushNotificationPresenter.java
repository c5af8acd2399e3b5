/*
 * Turns push notifications on or off on the server and passes the reply to a listener. Unlike the
 * presenters that read the token from shared preferences, hitEnableDisablePush takes the token
 * from its caller and sends it as given. The call is asynchronous: a response of any status
 * reaches the listener, and failures only show a message.
 */
package com.renrofen;

import android.app.Activity;

import com.model.pushRequestResponse.PushRequest;
import com.model.pushRequestResponse.PushResponse;
import com.service.PushNotificationService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushNotificationPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private PushPresenterListener mPushPresenterListener;
    private PushNotificationService mNotificationService;


    public PushNotificationPresenter(Activity activity, PushPresenterListener pushPresenterListener) {

        this.mActivity = activity;
        this.mPushPresenterListener = pushPresenterListener;
        this.mNotificationService = new PushNotificationService();
    }

    /**
     * Returns before the server replies. When offline, only noInternetConnection runs and the
     * listener is not called.
     */
    public void hitEnableDisablePush(PushRequest pushRequest, String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mNotificationService.hitPushEnableDisable().GetPushEnableDisableService(token, pushRequest).enqueue(new Callback<PushResponse>() {
                @Override
                public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                    // A null body here means a non-2xx status.
                    mPushPresenterListener.pushenabledisableResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<PushResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface PushPresenterListener {
        void pushenabledisableResponseReady(PushResponse PushResponse);
    }
}
