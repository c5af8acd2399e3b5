/*
 * Creates a match on the server and passes the reply to a CreateMatchPresenterListener.
 * hitCreateMatch takes the token from the caller and enqueues the Retrofit call. The listener is
 * called once on every path: with the body on a response, and with null after a failure or when
 * offline.
 */
package com.renrofen;

import android.app.Activity;

import com.model.createMatchRequestResponse.CreateMatchRequest;
import com.model.createMatchRequestResponse.CreateMatchResponse;
import com.service.CreateMatchService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMatchPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private CreateMatchPresenterListener mCreateMatchPresenterListener;
    private CreateMatchService mCreateMatchService;


    public CreateMatchPresenter(Activity mActivity, CreateMatchPresenterListener createMatchPresenterListener) {
        this.mActivity = mActivity;
        mCreateMatchPresenterListener = createMatchPresenterListener;
        mCreateMatchService = new CreateMatchService();
    }

    public void hitCreateMatch(CreateMatchRequest pCreateMatchRequest, String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {

            // The request body and the token are sent as given, with no checks here.
            Call<CreateMatchResponse> createMatchResponseCall = mCreateMatchService.hitCreateMatch().createMatchService(token, pCreateMatchRequest);
            createMatchResponseCall.enqueue(new Callback<CreateMatchResponse>() {
                @Override
                public void onResponse(Call<CreateMatchResponse> call, Response<CreateMatchResponse> response) {

                    // body() is null for a non-2xx status, so to the listener a null here looks
                    // the same as a failure.
                    mCreateMatchPresenterListener.createMatchResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<CreateMatchResponse> call, Throwable t) {
                    showErrorMessage(t.getLocalizedMessage(), mActivity);
                    mCreateMatchPresenterListener.createMatchResponseReady(null);

                }
            });

        } else {
            noInternetConnection(mActivity);
            // Called with null after the no-connection message, so the caller gets an answer even
            // though no request was made.
            mCreateMatchPresenterListener.createMatchResponseReady(null);
        }
    }

    public interface CreateMatchPresenterListener {
        void createMatchResponseReady(CreateMatchResponse pCreateMatchResponse);
    }
}
