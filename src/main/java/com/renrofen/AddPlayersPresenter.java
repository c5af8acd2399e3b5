/*
 * Sends an add-players request and passes the reply to a listener. hitaddPlayers checks
 * connectivity, attaches the token saved in shared preferences and enqueues the Retrofit call, so
 * the result arrives later in a callback rather than as a return value.
 */
package com.renrofen;

import android.app.Activity;

import com.model.addPlayersRequestResponse.AddPlayersRequest;
import com.model.addPlayersRequestResponse.AddPlayersResponse;
import com.service.AddPlayersService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPlayersPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private AddPlayersPresenterListener mAddPlayersPresenterListener;
    private AddPlayersService mAddPlayersService;

    public AddPlayersPresenter(Activity pActivity, AddPlayersPresenterListener pAddPlayersPresenterListener) {
        mActivity = pActivity;
        mAddPlayersPresenterListener = pAddPlayersPresenterListener;
        mAddPlayersService = new AddPlayersService();
    }

    /**
     * hitaddPlayers method to hit add players API
     *
     * @param addPlayersRequest pass data in AddPlayersRequest model
     */
    public void hitaddPlayers(AddPlayersRequest addPlayersRequest) {

        if (Utilities.getInstance().isOnline(mActivity)) {
            // The token is read on each call, with "" as the default argument, so a token saved
            // after this presenter was built is still used.
            Call<AddPlayersResponse> addPlayersResponseCall = mAddPlayersService.hitaddplayers().addPlayersService(Utilities.getInstance().getValueFromSharedPreference("token"
                    , "", mActivity), addPlayersRequest);
            addPlayersResponseCall.enqueue(new Callback<AddPlayersResponse>() {
                @Override
                public void onResponse(Call<AddPlayersResponse> call, Response<AddPlayersResponse> pResponse) {
                    // Retrofit runs onResponse for any HTTP status, and body() is null for non-2xx
                    // replies, so the listener may receive null.
                    mAddPlayersPresenterListener.addPlayersResponseReady(pResponse.body());
                }

                @Override
                public void onFailure(Call<AddPlayersResponse> call, Throwable pT) {
                    // A failure only shows the message and the listener is not called; the same
                    // holds when offline.
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface AddPlayersPresenterListener {
        void addPlayersResponseReady(AddPlayersResponse addPlayersResponse);
    }
}
