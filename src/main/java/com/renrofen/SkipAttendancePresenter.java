/*
 * Tells the server that an attendance step is being skipped and reports the reply to a listener
 * supplied by the calling Activity. The constructor creates one SkipAttendanceService that every
 * call reuses. hitSkipAttendance enqueues an asynchronous Retrofit request. Its callback forwards
 * the response body, or, if the call fails outright, shows the error text through the inherited
 * showErrorMessage.
 */
package com.renrofen;

import android.app.Activity;

import com.model.skipAttendanceResponse.SkipAttendanceRequest;
import com.model.skipAttendanceResponse.SkipAttendanceResponse;
import com.service.SkipAttendanceService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkipAttendancePresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private SkipAttendancePresenterListener mSkipAttendancePresenterListener;
    /**
     * Created once in the constructor and reused by each hitSkipAttendance call.
     */
    private SkipAttendanceService mSkipAttendanceService;

    public SkipAttendancePresenter(Activity activity, SkipAttendancePresenterListener skipAttendancePresenterListener) {
        this.mActivity = activity;
        this.mSkipAttendancePresenterListener = skipAttendancePresenterListener;
        this.mSkipAttendanceService = new SkipAttendanceService();
    }

    /**
     * Sends the skip-attendance request. The token comes from shared
     * preferences with "" as the default. When offline, no request is made.
     */
    public void hitSkipAttendance(SkipAttendanceRequest skipAttendanceRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mSkipAttendanceService.hitskipAttendance().skipAttendanceService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), skipAttendanceRequest).enqueue(new Callback<SkipAttendanceResponse>() {
                @Override
                public void onResponse(Call<SkipAttendanceResponse> call, Response<SkipAttendanceResponse> response) {
                    // Retrofit leaves the body null for non-2xx statuses, so the listener may
                    // receive null.
                    mSkipAttendancePresenterListener.skipAttendanceResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<SkipAttendanceResponse> call, Throwable err) {
                    // The listener is not called here, so the caller learns of failures only
                    // through the shown message.
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface SkipAttendancePresenterListener {
        void skipAttendanceResponseReady(SkipAttendanceResponse skipAttendanceResponse);
    }
}
