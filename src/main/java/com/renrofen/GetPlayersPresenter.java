/*
 * Posts a GetPlayersRequest with the stored login token and hands the response body to a
 * GetPlayersPresenterListener. The token is read from shared preferences under the key "token" on
 * each call, so it reflects the latest stored value. When the device is offline, only the
 * inherited no-internet notice runs and nothing is sent.
 */
package com.renrofen;

import android.app.Activity;

import com.model.getPlayersRequestResponse.GetPlayersRequest;
import com.model.getPlayersRequestResponse.GetPlayersResponse;
import com.service.GetPlayersService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPlayersPresenter extends ShowMessageOnError {

  private Activity mActivity;
  private GetPlayersService mGetPlayersService;
  private GetPlayersPresenterListener mGetPlayersPresenterListener;

  public GetPlayersPresenter(Activity mActivity,
                             GetPlayersPresenterListener getPlayersPresenterListener) {
    this.mActivity = mActivity;
    mGetPlayersPresenterListener = getPlayersPresenterListener;
    mGetPlayersService  = new GetPlayersService();
  }

  public void hitgetPlayers(GetPlayersRequest getPlayersRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      // The token is read only after the connectivity check passes, just before the request is
      // built.
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mGetPlayersService.hitgetPlayers().getPlayersService(token,getPlayersRequest)
              .enqueue(new Callback<GetPlayersResponse>() {
                @Override
                public void onResponse(Call<GetPlayersResponse> call,
                                       Response<GetPlayersResponse> response) {
                  // For an unsuccessful reply the body is null, and it reaches the listener
                  // unchanged.
                  mGetPlayersPresenterListener.getPlayersResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<GetPlayersResponse> call, Throwable t) {
                  // A failure shows the message without calling the listener, so the listener is
                  // only called for completed replies.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface GetPlayersPresenterListener {
    void getPlayersResponseReady(GetPlayersResponse getPlayersResponse);

  }
}
