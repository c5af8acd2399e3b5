/*
 * Sends a delete-account call that carries only the caller's token and passes the reply to a
 * DeleteAccountPresenterListener. No request body is sent. hitDeleteAccount only checks
 * connectivity and enqueues the Retrofit call, so the outcome arrives later in a callback.
 */
package com.renrofen;

import android.app.Activity;

import com.model.deleteAccountResponse.DeleteAccountResponse;
import com.service.DeleteAccountService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAccountPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private DeleteAccountPresenterListener mDeleteAccountPresenterListener;
    private DeleteAccountService mDeleteAccountService;

    public DeleteAccountPresenter(Activity pActivity, DeleteAccountPresenterListener pDeleteAccoutnPresenterListenerPresenterListener) {
        mActivity = pActivity;
        mDeleteAccountPresenterListener = pDeleteAccoutnPresenterListenerPresenterListener;
        mDeleteAccountService = new DeleteAccountService();

    }

    public void hitDeleteAccount(String token) {

        if (Utilities.getInstance().isOnline(mActivity)) {

            // The token is the call's only argument, and it is not read from storage here.
            Call<DeleteAccountResponse> deleteAccountResponseCall = mDeleteAccountService.hitDeleteAccount().deleteAccountService(token);
            deleteAccountResponseCall.enqueue(new Callback<DeleteAccountResponse>() {
                @Override
                public void onResponse(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> pResponse) {
                    // The listener gets body() unchecked, which is null for a non-2xx reply.
                    mDeleteAccountPresenterListener.deleteAccountResponseReady(pResponse.body());

                }

                @Override
                public void onFailure(Call<DeleteAccountResponse> call, Throwable pT) {
                    // A failure only shows the message and the listener is not called; the same
                    // holds when offline.
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }


    }


    public interface DeleteAccountPresenterListener {

        void deleteAccountResponseReady(DeleteAccountResponse deleteAccountResponse);
    }
}
