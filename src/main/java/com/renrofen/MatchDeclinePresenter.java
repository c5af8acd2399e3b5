/*
 * Sends a match-decline request to the server for an Activity and passes the parsed reply to a
 * listener. The constructor fixes the activity, listener and service for the presenter's whole
 * life. hitMatchDecline checks connectivity, reads the stored token and enqueues an asynchronous
 * Retrofit call. Its callback either forwards the body or shows an error, so the listener hears
 * only about HTTP responses that arrive.
 */
package com.renrofen;

import android.app.Activity;

import com.model.matchdeclineRequestResponse.MatchDeclineRequest;
import com.model.matchdeclineRequestResponse.MatchDeclineResponse;
import com.service.MatchDeclineService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchDeclinePresenter extends ShowMessageOnError {
    /**
     * Serves as the context for the connectivity check, the shared-preference lookup and error
     * messages.
     */
    private android.app.Activity mActivity;
    private MatchDeclinePresenterListener mMatchDeclinePresenterListener;
    private MatchDeclineService mMatchDeclineService;


    public MatchDeclinePresenter(Activity activity, MatchDeclinePresenterListener matchDeclinePresenterListener) {
        this.mActivity = activity;
        this.mMatchDeclinePresenterListener = matchDeclinePresenterListener;
        this.mMatchDeclineService = new MatchDeclineService();
    }

    /**
     * Reads the token under the key "token" and falls back to "" when none is stored. It returns
     * at once, and the outcome arrives later through the callback.
     */
    public void hitMatchDecline(MatchDeclineRequest matchDeclineRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mMatchDeclineService.hitMatchDecline().matchDeclineService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), matchDeclineRequest).enqueue(new Callback<MatchDeclineResponse>() {
                @Override
                public void onResponse(Call<MatchDeclineResponse> call, Response<MatchDeclineResponse> response) {
                    // Retrofit gives a null body for non-2xx responses, so the listener must
                    // accept null.
                    mMatchDeclinePresenterListener.matchdeclineResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<MatchDeclineResponse> call, Throwable err) {
                    // Network or conversion failures end here, and only a message is shown; the
                    // listener is not called.
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface MatchDeclinePresenterListener {
        void matchdeclineResponseReady(MatchDeclineResponse matchDeclineResponse);
    }
}
