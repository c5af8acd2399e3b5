/*
 * Asks the server whether a match can be scheduled and passes the reply to a
 * CheckBeforeScheduleMatchPresenterListener. hitCheckBeforeScheduleMatch checks connectivity,
 * attaches the token saved in shared preferences and enqueues the Retrofit call. The listener
 * fires only when a reply carries a body; failures, body-less replies and the offline case end in
 * a message instead. Unlike the other presenters here, this one checks for a null body before
 * using it.
 */
package com.renrofen;

import android.app.Activity;

import com.brivelor.R;
import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingRequest;
import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingResponse;
import com.service.CheckBeforeScheduleMatchService;
import com.utilities.Logger;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckMatchBeforeSchedulePresenter extends ShowMessageOnError {
    private Activity mActivity;
    private CheckBeforeScheduleMatchPresenterListener mCheckBeforeScheduleMatchPresenterListener;
    private CheckBeforeScheduleMatchService mCheckBeforeScheduleMatchService;


    public CheckMatchBeforeSchedulePresenter(Activity pActivity, CheckBeforeScheduleMatchPresenterListener pCheckSchedulePresenterListenerPresenterListener) {
        mActivity = pActivity;
        mCheckBeforeScheduleMatchPresenterListener = pCheckSchedulePresenterListenerPresenterListener;
        mCheckBeforeScheduleMatchService = new CheckBeforeScheduleMatchService();
    }

    public void hitCheckBeforeScheduleMatch(CheckMatchBeforeSchedulingRequest pRequest) {


        if (Utilities.getInstance().isOnline(mActivity)) {
            // The token is read on each call under the "token" key, with "" as the default
            // argument.
            Call<CheckMatchBeforeSchedulingResponse> checkResponseCall = mCheckBeforeScheduleMatchService.hitcheckbeforeschedulematch().checkMatchSchedulingService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), pRequest);
            checkResponseCall.enqueue(new Callback<CheckMatchBeforeSchedulingResponse>() {
                @Override
                public void onResponse(Call<CheckMatchBeforeSchedulingResponse> call, Response<CheckMatchBeforeSchedulingResponse> checkMatchBeforeSchedulingResponseResponse) {

                    // A non-2xx reply has no body: like a transport error it ends the progress
                    // with an alert (server down) and skips the listener.
                    if (checkMatchBeforeSchedulingResponseResponse.body() == null) {
                        // The text comes from the server_down string resource, not from the HTTP
                        // status or the error body.
                        showErrorMessage(mActivity.getString(R.string.server_down), mActivity);
                        return;
                    }
                    // Logs the status before dispatch; body() is known to be non-null here because
                    // of the check above.
                    Logger.e("status",""+checkMatchBeforeSchedulingResponseResponse.body().getStatus());
                    mCheckBeforeScheduleMatchPresenterListener.checkBeforeScheduleMatchResponseReady(checkMatchBeforeSchedulingResponseResponse.body());

                }

                @Override
                public void onFailure(Call<CheckMatchBeforeSchedulingResponse> call, Throwable t) {
                    // A transport or conversion failure shows its localized message, and the
                    // listener is not called.
                    showErrorMessage(t.getLocalizedMessage(), mActivity);

                }
            });

        } else {
            noInternetConnection(mActivity);
        }


    }


    public interface CheckBeforeScheduleMatchPresenterListener {
        void checkBeforeScheduleMatchResponseReady(CheckMatchBeforeSchedulingResponse checkMatchBeforeSchedulingResponse);
    }
}
