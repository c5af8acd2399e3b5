/*
 * Submits a vote request and hands the server reply to a listener. The constructor builds the
 * service. hitvotepod checks connectivity, reads the access token stored under "token" in shared
 * preferences, then queues the call asynchronously.
 */
package com.renrofen;

import android.app.Activity;

import com.model.votepodrequestresponse.VotePodRequest;
import com.model.votepodrequestresponse.VotePodResponse;
import com.service.VotePodService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VotePodPresenter extends ShowMessageOnError {


    private Activity mActivity;
    private VotePodPresenterListener mVotePodPresenterListener;
    private VotePodService mVotePodService;

    public VotePodPresenter(Activity activity, VotePodPresenterListener presenterListener) {
        this.mActivity = activity;
        this.mVotePodPresenterListener = presenterListener;
        this.mVotePodService = new VotePodService();
    }

    /**
     * Returns at once; the outcome arrives later through the callback below.
     */
    public void hitvotepod(VotePodRequest votePodRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mVotePodService.hitvotepod().votePodService(Utilities.getInstance().getValueFromSharedPreference("token","",mActivity), votePodRequest).enqueue(new Callback<VotePodResponse>() {
                @Override
                public void onResponse(Call<VotePodResponse> call, Response<VotePodResponse> response) {
                    // Passes body() as it is, which is null when the HTTP status is not
                    // successful.
                    mVotePodPresenterListener.votePodResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<VotePodResponse> call, Throwable t) {
                    // On failure only the message is shown; votePodResponseReady is not called.
                    showErrorMessage(t.getLocalizedMessage(),mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }


    public interface VotePodPresenterListener {
        void votePodResponseReady(VotePodResponse votePodResponse);
    }
}
