/*
 * Requests one page of the friend list using a token and a page number, and answers the
 * FriendPresenterListener on every path. It passes the body on success, and it passes null after
 * showing a message when the reply has no body, when the call fails, or when the device is
 * offline. A null result therefore stands for all three failure cases, and a caller gets exactly
 * one callback per request.
 */
package com.renrofen;

import android.app.Activity;

import com.brivelor.R;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.service.GetFriendService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendsPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private GetFriendService mGetFriendService;
    private FriendPresenterListener mFriendPresenterListener;

    public FriendsPresenter(Activity mActivity, FriendPresenterListener friendPresenterListener) {
        this.mActivity = mActivity;
        mFriendPresenterListener = friendPresenterListener;
        mGetFriendService = new GetFriendService();
    }

    /**
     * page_no goes to the service unchanged with no range check here, so zero or negative values
     * reach the server as they are.
     */
    public void hitgetFriend(String token,int page_no) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mGetFriendService.hitGetFriend().GetFriendService(token,page_no)
                    .enqueue(new Callback<FriendsResponse>() {
                        @Override
                        public void onResponse(Call<FriendsResponse> call,
                                               Response<FriendsResponse> response) {
                            // A null body, meaning a non-2xx response, is handled as a failure:
                            // the message is shown and the listener gets null.
                            if (null != response.body()) {
                                mFriendPresenterListener.getFriendResponseReady(response.body());
                            } else {
                                // The same server_down string resource is shown for every reply
                                // without a body, whatever its status code.
                                showErrorMessage(mActivity.getString(R.string.server_down), mActivity);
                                mFriendPresenterListener.getFriendResponseReady(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<FriendsResponse> call, Throwable t) {
                            showErrorMessage(t.getLocalizedMessage(), mActivity);
                            mFriendPresenterListener.getFriendResponseReady(null);
                        }
                    });
        } else {
            noInternetConnection(mActivity);
            // The listener is called with null right after the offline notice, matching the two
            // network failure paths above.
            mFriendPresenterListener.getFriendResponseReady(null);
        }
    }

    public interface FriendPresenterListener {
        void getFriendResponseReady(FriendsResponse friendResponse);
    }

}
