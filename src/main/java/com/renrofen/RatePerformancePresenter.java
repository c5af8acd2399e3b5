/*
 * Submits a performance rating to the server and reports the reply to the listener given at
 * construction. hitratePerformance checks connectivity through Utilities, fetches the token saved
 * under "token" in shared preferences and enqueues the call. The anonymous callback forwards the
 * body, or on a transport failure shows the error through the inherited showErrorMessage.
 */
package com.renrofen;

import android.app.Activity;

import com.model.ratePerformanceRequestResponse.RatePerformanceRequest;
import com.model.ratePerformanceRequestResponse.RatePerformanceResponse;
import com.service.RatePerformanceService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatePerformancePresenter extends ShowMessageOnError {
    /**
     * Used as the context for the connectivity check, the token lookup and error display; the
     * presenter keeps this reference for its whole life.
     */
    private android.app.Activity mActivity;
    private RatePerformancePresenterListener mRatePerformancePresenterListener;
    private RatePerformanceService mRatePerformanceService;

    public RatePerformancePresenter(Activity activity, RatePerformancePresenterListener ratePerformancePresenterListener) {
        this.mActivity = activity;
        this.mRatePerformancePresenterListener = ratePerformancePresenterListener;
        this.mRatePerformanceService = new RatePerformanceService();
    }

    /**
     * When no token is stored, the request still goes out, with an empty string as the token.
     */
    public void hitratePerformance(RatePerformanceRequest ratePerformanceRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mRatePerformanceService.hitratePerformance().ratePerformanceService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), ratePerformanceRequest).enqueue(new Callback<RatePerformanceResponse>() {
                @Override
                public void onResponse(Call<RatePerformanceResponse> call, Response<RatePerformanceResponse> response) {
                    // The listener gets null when the server answers with a non-2xx status.
                    mRatePerformancePresenterListener.ratePerformanceResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<RatePerformanceResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface RatePerformancePresenterListener {
        void ratePerformanceResponseReady(RatePerformanceResponse ratePerformanceResponse);
    }
}
