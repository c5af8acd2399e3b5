/*
 * Sends a device-token update to the server and passes the reply to a listener. The access token
 * is not a parameter. hitUpdateDevieToken reads it from shared preferences under the key "token"
 * at call time, so whatever is stored there when the call is made goes into the request header.
 * Connectivity is checked first; when offline, no request is made.
 */
package com.renrofen;

import android.app.Activity;

import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenRequest;
import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenResponse;
import com.service.UpdateDeviceTokenService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDeviceTokenPresenter extends ShowMessageOnError  {
    /**
     * The activity is used for the connectivity check, the preference read and for showing
     * messages.
     */
    private Activity mActivity;
    private UpdateDeviceTokenPresenterListener mUpdateDeviceTokenPresenterListener;
    private UpdateDeviceTokenService mUpdateDeviceTokenService;

    public UpdateDeviceTokenPresenter(Activity activity, UpdateDeviceTokenPresenterListener presenterListener) {
        this.mActivity = activity;
        this.mUpdateDeviceTokenPresenterListener = presenterListener;
        this.mUpdateDeviceTokenService = new UpdateDeviceTokenService();

    }

    public void hitUpdateDevieToken(UpdateDeviceTokenRequest requestModel) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            // The token is looked up on every call rather than kept in a field. A token saved
            // after this presenter was built is therefore still picked up.
            mUpdateDeviceTokenService.hitupdateDeviceToken().updateDeviceTokenService(Utilities.getInstance().getValueFromSharedPreference("token","",mActivity), requestModel).enqueue(new Callback<UpdateDeviceTokenResponse>() {
                @Override
                public void onResponse(Call<UpdateDeviceTokenResponse> call, Response<UpdateDeviceTokenResponse> response) {
                    // body() is null for unsuccessful HTTP replies, and the listener then receives
                    // null.
                    mUpdateDeviceTokenPresenterListener.updateDeviceTokenResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<UpdateDeviceTokenResponse> call, Throwable t) {
                    // Failures only show a message; the listener gets no callback in this case.
                    showErrorMessage(t.getLocalizedMessage(),mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }


    public interface UpdateDeviceTokenPresenterListener {
        void updateDeviceTokenResponseReady(UpdateDeviceTokenResponse responseModel);
    }
}
