/*
 * Posts a MatchAttendanceRequest with the token stored under the key "token" and returns the
 * MatchAttendanceResponse body to a MatchAttendancePresenterListener. When the device is offline,
 * only the inherited no-internet notice runs and no request is made.
 */
package com.renrofen;

import android.app.Activity;

import com.model.matchAttendanceRequestResponse.MatchAttendanceRequest;
import com.model.matchAttendanceRequestResponse.MatchAttendanceResponse;
import com.service.MatchAttendanceService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchAttendancePresenter extends ShowMessageOnError {
  private Activity mActivity;
  private MatchAttendancePresenterListener mMatchAttendancePresenterListener;
  private MatchAttendanceService mMatchAttendanceService;
  public MatchAttendancePresenter(Activity mActivity,
                                  MatchAttendancePresenterListener matchAttendancePresenterListener) {
    this.mActivity = mActivity;
    mMatchAttendancePresenterListener = matchAttendancePresenterListener;
    mMatchAttendanceService = new MatchAttendanceService();
  }

  public void hitmatchAttendance(MatchAttendanceRequest matchAttendanceRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      // The token is read at send time, not cached in a field, so it always matches the value
      // currently stored.
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mMatchAttendanceService.hitmatchattendance().matchAttendanceService(token,matchAttendanceRequest)
              .enqueue(new Callback<MatchAttendanceResponse>() {
                @Override
                public void onResponse(Call<MatchAttendanceResponse> call,
                                       Response<MatchAttendanceResponse> response) {
                  // For a non-2xx reply the body is null, and that null is what the listener
                  // receives.
                  mMatchAttendancePresenterListener.matchAttendanceResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<MatchAttendanceResponse> call, Throwable t) {
                  // On a network failure only the error message is shown; the listener is not
                  // called, so the caller must not rely on it to end a loading state.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface MatchAttendancePresenterListener {
    void matchAttendanceResponseReady(MatchAttendanceResponse matchAttendanceResponse);

  }
}
