/*
 * Sends a friends request to the server for syncing and passes the reply to a listener.
 * hitsyncFriend takes the token from its caller rather than from shared preferences, checks
 * connectivity and enqueues an asynchronous Retrofit call. The callback forwards the body on any
 * HTTP response. A network failure only shows the error text.
 */
package com.renrofen;

import android.app.Activity;

import com.model.FriendsRequestResponse.FriendsRequest;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.service.SyncFriendService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncFriendsPresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private SyncFriendPresenterListener mSyncFriendPresenterListener;
    private SyncFriendService mSyncFriendService;

    public SyncFriendsPresenter(Activity activity, SyncFriendPresenterListener syncFriendPresenterListener) {
        this.mActivity = activity;
        this.mSyncFriendPresenterListener = syncFriendPresenterListener;
        this.mSyncFriendService = new SyncFriendService();
    }

    /**
     * When offline, no request is sent and the listener is not called.
     */
    public void hitsyncFriend(FriendsRequest friendsRequest, String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mSyncFriendService.hitSyncFriend().syncFriendService(token, friendsRequest).enqueue(new Callback<FriendsResponse>() {
                @Override
                public void onResponse(Call<FriendsResponse> call, Response<FriendsResponse> response) {
                    // The listener may receive null, because Retrofit returns no body for non-2xx
                    // statuses.
                    mSyncFriendPresenterListener.syncFriendsResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<FriendsResponse> call, Throwable err) {
                    showErrorMessage(err.getLocalizedMessage(), mActivity);
                }
            });
        } else
            noInternetConnection(mActivity);
    }


    public interface SyncFriendPresenterListener {
        void syncFriendsResponseReady(FriendsResponse customResponse);
    }
}
