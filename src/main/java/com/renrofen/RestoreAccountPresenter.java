/*
 * Sends a restore-account request with a token supplied by the caller and passes the server's
 * reply to a listener. hitRestoreAccount checks connectivity, then enqueues an asynchronous
 * Retrofit call. The callback passes the body on any HTTP response. On a network failure it shows
 * the error text instead of calling the listener.
 */
package com.renrofen;

import android.app.Activity;

import com.model.restoreAccountRequestResponse.RestoreAccountRequest;
import com.model.restoreAccountRequestResponse.RestoreAccountResponse;
import com.service.RestoreAccountService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestoreAccountPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private RestoreAccountListener mRestoreAccountListener;
    private RestoreAccountService mRestoreAccountService;


    public RestoreAccountPresenter(Activity activity, RestoreAccountListener restoreAccountListener) {
        this.mActivity = activity;
        this.mRestoreAccountListener = restoreAccountListener;
        mRestoreAccountService = new RestoreAccountService();
    }

    /**
     * The token is used exactly as given, so the caller decides where it comes from. When offline,
     * only noInternetConnection runs.
     */
    public void hitRestoreAccount(RestoreAccountRequest restoreAccountRequest, String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mRestoreAccountService.hitRestoreAccount().restoreAccountService(token, restoreAccountRequest).enqueue(new Callback<RestoreAccountResponse>() {
                @Override
                public void onResponse(Call<RestoreAccountResponse> call, Response<RestoreAccountResponse> response) {
                    // The body is null when the server returns a non-2xx status.
                    mRestoreAccountListener.restoreAccountResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<RestoreAccountResponse> call, Throwable err) {
                    // The listener is not told about transport failures.
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }

    public interface RestoreAccountListener {
        void restoreAccountResponseReady(RestoreAccountResponse restoreAccountResponse);
    }
}
