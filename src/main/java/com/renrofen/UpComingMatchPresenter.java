/*
 * Fetches one page of upcoming matches for the given access token and hands the result to a
 * listener. Unlike the other presenters here, it calls the listener with null both on network
 * failure and when there is no connectivity. That way the screen gets one callback for each
 * request it makes.
 */
package com.renrofen;

import android.app.Activity;

import com.model.upcomingMatchesRequestResponse.UpcomingMatchesResponse;
import com.service.UpComingMatchesService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingMatchPresenter extends ShowMessageOnError {

    private Activity mActivity;
    private UpComingMatchPresenterListener mUpComingMatchPresenterListener;
    private UpComingMatchesService mUpComingMatchesService;

    public UpComingMatchPresenter(Activity activity, UpComingMatchPresenterListener presenterListener) {
        this.mActivity = activity;
        this.mUpComingMatchPresenterListener = presenterListener;
        this.mUpComingMatchesService = new UpComingMatchesService();

    }

    /**
     * page_no is passed to the service unchanged, and the token comes from the caller.
     */
    public void hitUpComingMatch(String accessToken, int page_no) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mUpComingMatchesService.hitUpComingMatch().upcomingMatchService(accessToken, page_no).enqueue(new Callback<UpcomingMatchesResponse>() {
                @Override
                public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
                    // A reply with an unsuccessful HTTP status also reaches the listener as null,
                    // because Retrofit's body() is null then.
                    mUpComingMatchPresenterListener.upcomingMatchesResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
                    showErrorMessage(t.getLocalizedMessage(),mActivity);
                    // The error message is shown first, then null is sent so the listener still
                    // gets a result to react to.
                    mUpComingMatchPresenterListener.upcomingMatchesResponseReady(null);
                }
            });
        } else {
            noInternetConnection(mActivity);
            // This sends the same null as on failure, so an offline request and a failed request
            // look alike to the listener.
            mUpComingMatchPresenterListener.upcomingMatchesResponseReady(null);
        }
    }


    public interface UpComingMatchPresenterListener {
        void upcomingMatchesResponseReady(UpcomingMatchesResponse upComingMatchesResponse);
    }
}
