/*
 * Submits user profile data to the server and returns the reply to a listener supplied by the
 * screen. Like the device-token presenter, it reads the access token from shared preferences under
 * "token" at call time instead of taking it as an argument. hitSetProfile checks connectivity and
 * then queues the request asynchronously.
 */
package com.renrofen;

import android.app.Activity;

import com.model.UserProfileRequestReponse.RequestUserProfile;
import com.model.UserProfileRequestReponse.ResponseUserProfile;
import com.service.UserProfileService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter extends ShowMessageOnError {

    private Activity mActivity;
    private UserProfilePresenterListener mUserProfilePresenterListener;
    private UserProfileService mProfileService;

    public UserProfilePresenter(Activity activity, UserProfilePresenterListener presenterListener) {
        this.mActivity = activity;
        this.mUserProfilePresenterListener = presenterListener;
        this.mProfileService = new UserProfileService();

    }

    /**
     * When offline, only the inherited no-connection message appears and the listener is not
     * called.
     */
    public void hitSetProfile(RequestUserProfile requestModel) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mProfileService.hitSetUserProfile().userProfileService(
                    Utilities.getInstance().getValueFromSharedPreference("token","",mActivity), requestModel).enqueue(new Callback<ResponseUserProfile>() {
                @Override
                public void onResponse(Call<ResponseUserProfile> call, Response<ResponseUserProfile> response) {
                    // An unsuccessful HTTP status gives a null body here, so the listener has to
                    // cope with null.
                    mUserProfilePresenterListener.setUserProfileResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<ResponseUserProfile> call, Throwable t) {
                    // The listener is skipped on failure, so a screen waiting on it gets no signal
                    // beyond the message.
                    showErrorMessage(t.getLocalizedMessage(),mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface UserProfilePresenterListener {
        void setUserProfileResponseReady(ResponseUserProfile responseModel);
    }
}
