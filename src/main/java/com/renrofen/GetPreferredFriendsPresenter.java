/*
 * Posts a GetPreferredFriendRequest with the token stored under the key "token" and passes the
 * GetPreferredFriendResponse body to a PreferredFriendsPresenterListener. When the device is
 * offline, only the inherited no-internet notice runs.
 */
package com.renrofen;

import android.app.Activity;

import com.model.getPreferredFriendRequestResponse.GetPreferredFriendRequest;
import com.model.getPreferredFriendRequestResponse.GetPreferredFriendResponse;
import com.service.GetPreferredFriendsService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPreferredFriendsPresenter extends ShowMessageOnError {

  private GetPreferredFriendsService mGetPreferredFriendsService;
  private PreferredFriendsPresenterListener mPreferredFriendsPresenterListener;
  private Activity mActivity;


  public GetPreferredFriendsPresenter(Activity activity,
                                      PreferredFriendsPresenterListener PreferredFriendsPresenterListener) {
    mActivity = activity;
    mPreferredFriendsPresenterListener = PreferredFriendsPresenterListener;
    mGetPreferredFriendsService = new GetPreferredFriendsService();
  }

  public void hitgetPreferredFriends(GetPreferredFriendRequest getPreferredFriendRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      // The token is looked up on each call after the connectivity check, not once in the
      // constructor.
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mGetPreferredFriendsService.hitgetpreferredfriend().getPreferredService(token,getPreferredFriendRequest)
              .enqueue(new Callback<GetPreferredFriendResponse>() {
                @Override
                public void onResponse(Call<GetPreferredFriendResponse> call,
                                       Response<GetPreferredFriendResponse> response) {
                  // For a non-2xx reply Retrofit supplies a null body, and that null is forwarded,
                  // so the listener has to check for it.
                  mPreferredFriendsPresenterListener.getPreferredFriendsResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<GetPreferredFriendResponse> call, Throwable t) {
                  // A failed call only shows its message, and the listener is not called, so a
                  // caller waiting on the listener gets no signal in this case.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  /**
   * Called with the response body, or with null when the server replied without a body.
   */
  public interface PreferredFriendsPresenterListener {
    void getPreferredFriendsResponseReady(GetPreferredFriendResponse getPreferredFriendResponse);

  }
}
