/*
 * Reports to the server that a rate-pod step is skipped and passes the reply on to the listener
 * given at construction. hitSkipRatePod returns immediately. A Retrofit callback later forwards
 * the body on any HTTP response, while a transport failure only shows its localized message. The
 * service object is built once and reused for every call.
 */
package com.renrofen;

import android.app.Activity;

import com.model.skipRatePodRequestResponse.SkipRatePodRequest;
import com.model.skipRatePodRequestResponse.SkipRatePodResponse;
import com.service.SkipRatePodService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkipRatePodPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private SkipRatePodPresenterListener mSkipRatePodPresenterListener;
    private SkipRatePodService mSkipRatePodService;

    public SkipRatePodPresenter(Activity activity, SkipRatePodPresenterListener skipRatePodPresenterListener) {
        this.mActivity = activity;
        this.mSkipRatePodPresenterListener = skipRatePodPresenterListener;
        this.mSkipRatePodService = new SkipRatePodService();
    }

    /**
     * This sends the skip-rate-pod request. It uses the stored token or
     * "". When offline, the listener is not called.
     */
    public void hitSkipRatePod(SkipRatePodRequest skipRatePodRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            // The token is read from shared preferences on each call, so the latest stored value
            // is sent.
            mSkipRatePodService.hitskipRatePod().skipRatePodService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), skipRatePodRequest).enqueue(new Callback<SkipRatePodResponse>() {
                @Override
                public void onResponse(Call<SkipRatePodResponse> call, Response<SkipRatePodResponse> response) {
                    // The body is null for non-2xx responses.
                    mSkipRatePodPresenterListener.skipRatePodResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<SkipRatePodResponse> call, Throwable err) {
                    // Failures do not reach the listener.
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface SkipRatePodPresenterListener {
        void skipRatePodResponseReady(SkipRatePodResponse skipRatePodResponse);
    }
}
