/*
 * Sends a change-mobile-number request and returns the reply to a ChangeMobilePresenterListener
 * through an asynchronous Retrofit callback. Unlike the presenters that read the saved token
 * themselves, hitChangeMobile takes the token as an argument, so the caller decides which token
 * goes with the change.
 */
package com.renrofen;

import android.app.Activity;

import com.model.changeMobileRequestResponse.ChangeMobileRequest;
import com.model.changeMobileRequestResponse.ChangeMobileResponse;
import com.service.ChangeMobileNumberService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMobilePresenter extends ShowMessageOnError {
    private Activity mActivity;
    private ChangeMobilePresenterListener mChangeMobilePresenterListener;
    private ChangeMobileNumberService mChangeMobileNumberService;

    public ChangeMobilePresenter(Activity pActivity, ChangeMobilePresenterListener pChangeMobilePresenterListener) {
        mActivity = pActivity;
        mChangeMobilePresenterListener = pChangeMobilePresenterListener;
        mChangeMobileNumberService = new ChangeMobileNumberService();
    }

    public void hitChangeMobile(ChangeMobileRequest pchangeMobileRequest,String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {

            // The passed token goes out unchanged; a null or empty value is not checked here.
            Call<ChangeMobileResponse> changeMobileResponseCall = mChangeMobileNumberService.hitChangeMObile().changeMobileService(token, pchangeMobileRequest);
            changeMobileResponseCall.enqueue(new Callback<ChangeMobileResponse>() {
                @Override
                public void onResponse(Call<ChangeMobileResponse> call, Response<ChangeMobileResponse> pResponse) {
                    // body() is handed over as is, and it is null when the server answers with a
                    // non-2xx status.
                    mChangeMobilePresenterListener.changeMobileResponseReady(pResponse.body());

                }

                @Override
                public void onFailure(Call<ChangeMobileResponse> call, Throwable pT) {

                    // A transport failure shows the error message only. The listener is not called
                    // then, nor when offline.
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface ChangeMobilePresenterListener {
        void changeMobileResponseReady(ChangeMobileResponse changeMobileResponse);
    }
}
