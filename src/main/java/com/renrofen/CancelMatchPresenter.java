/*
 * Sends a cancel-match request with the stored token and reports the server's reply to a
 * CancelMatchPresenterListener. hitcancelMatch returns at once. The result comes through the
 * Retrofit callback, and there is no callback at all when the device is offline.
 */
package com.renrofen;

import android.app.Activity;

import com.model.cancelMatchRequestResponse.CancelMatchRequest;
import com.model.cancelMatchRequestResponse.CancelMatchResponse;
import com.service.CancelMatchService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelMatchPresenter extends ShowMessageOnError {

    private Activity mActivity;
    private CancelMatchPresenterListener mCancelMatchPresenterListener;
    private CancelMatchService mCancelMatchService;

    public CancelMatchPresenter(Activity pActivity, CancelMatchPresenterListener pCancelMatchPresenterListener) {
        mActivity = pActivity;
        mCancelMatchPresenterListener = pCancelMatchPresenterListener;
        mCancelMatchService = new CancelMatchService();

    }

    public void hitcancelMatch(CancelMatchRequest cancelMatchRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {

            // The token is looked up under the "token" preference key, with "" as the default
            // argument, and sent along with the request body.
            Call<CancelMatchResponse> cMatchResponseCall = mCancelMatchService.hitcancelmatch().cancelMatchService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), cancelMatchRequest);
            cMatchResponseCall.enqueue(new Callback<CancelMatchResponse>() {
                @Override
                public void onResponse(Call<CancelMatchResponse> call, Response<CancelMatchResponse> pResponse) {
                    // The listener gets body() as is, which is null for a non-2xx status.
                    mCancelMatchPresenterListener.cancelMatchResponseReady(pResponse.body());
                }

                @Override
                public void onFailure(Call<CancelMatchResponse> call, Throwable pT) {
                    // On failure only the error message is shown, so the caller gets no callback
                    // in this case.
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                }
            });


        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface CancelMatchPresenterListener {
        void cancelMatchResponseReady(CancelMatchResponse cancelMatchResponse);
    }
}
