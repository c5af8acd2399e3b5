/*
 * Posts a MatchAcceptRequest with the token stored under the key "token" and passes the
 * MatchAcceptResponse body to a MatchAcceptPresenterListener. The request is sent only when
 * Utilities reports the device online; otherwise only the inherited no-internet notice runs.
 */
package com.renrofen;

import android.app.Activity;

import com.model.matchAcceptRequestResponse.MatchAcceptRequest;
import com.model.matchAcceptRequestResponse.MatchAcceptResponse;
import com.service.MatchAcceptService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchAcceptPresenter  extends ShowMessageOnError{
  private Activity mActivity;
  private MatchAcceptService mMatchAcceptService;
  private MatchAcceptPresenterListener mMatchAcceptPresenterListener;

      public MatchAcceptPresenter(Activity activity,
                        MatchAcceptPresenterListener matchAcceptPresenterListener) {
    mActivity = activity;
    mMatchAcceptPresenterListener = matchAcceptPresenterListener;
    mMatchAcceptService  = new MatchAcceptService();
  }

  public void hitMatchAccept(MatchAcceptRequest matchAcceptRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      // The token is read fresh on each call, after the connectivity check, so a later login is
      // picked up.
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mMatchAcceptService.hitMatchAccept().matchAcceptService(token,matchAcceptRequest)
              .enqueue(new Callback<MatchAcceptResponse>() {
                @Override
                public void onResponse(Call<MatchAcceptResponse> call,
                                       Response<MatchAcceptResponse> response) {
                  // The body is null for an unsuccessful reply, and it is handed to the listener
                  // unchanged.
                  mMatchAcceptPresenterListener.matchacceptResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<MatchAcceptResponse> call, Throwable t) {
                  // A failed call only shows its message; the listener is not told.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface MatchAcceptPresenterListener {
    void matchacceptResponseReady(MatchAcceptResponse matchAcceptResponse);

  }
}
