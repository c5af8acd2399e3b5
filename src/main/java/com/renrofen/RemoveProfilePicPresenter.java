/*
 * Asks the server to delete the user's profile picture and passes the reply to a listener. The
 * request carries only the token, which the caller supplies to hitRemoveProfilePic rather than it
 * being read from shared preferences. The call runs asynchronously. The listener hears about any
 * HTTP response, while network failures and the offline case only show a message.
 */
package com.renrofen;

import android.app.Activity;

import com.model.removeProfilePic.RemoveProfilePicResponse;
import com.service.RemoveProfilePicService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveProfilePicPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private RemoveProfilePicListener mRemoveProfilePicListener;
    private RemoveProfilePicService mRemoveProfilePicService;


    public RemoveProfilePicPresenter(Activity activity, RemoveProfilePicListener removeProfilePicListener) {
        this.mActivity = activity;
        this.mRemoveProfilePicListener = removeProfilePicListener;
        mRemoveProfilePicService = new RemoveProfilePicService();
    }

    /**
     * Returns at once; the result comes through removeProfilePicResponseReady, which is called
     * only when a response arrives.
     */
    public void hitRemoveProfilePic(String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mRemoveProfilePicService.hitRemoveProfilePic().removeProfilePicService(token).enqueue(new Callback<RemoveProfilePicResponse>() {
                @Override
                public void onResponse(Call<RemoveProfilePicResponse> call, Response<RemoveProfilePicResponse> response) {
                    // A non-2xx reply yields a null body.
                    mRemoveProfilePicListener.removeProfilePicResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<RemoveProfilePicResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface RemoveProfilePicListener {
        void removeProfilePicResponseReady(RemoveProfilePicResponse removeProfilePicResponse);
    }
}
