/*
 * Loads the user profile with the stored token and reports a ResponseGetProfile to the listener.
 * It passes the server's body on a reply, or an object built here with null data, status 800 and a
 * message from string resources when the call fails or the device is offline. The failure message
 * is chosen by matching text in the exception. The listener is called in every case except a
 * failed call while mActivity is null.
 */
package com.renrofen;

import android.app.Activity;

import com.brivelor.R;
import com.model.GetProfileResponse.ResponseGetProfile;
import com.service.GetProfileService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProfilePresenter extends ShowMessageOnError {

  private Activity mActivity;
  private GetProfileService mGetProfileService;
  private GetUserProfilePresenterListener mGetUserProfilePresenterListener;

  public GetProfilePresenter(Activity activity,
                             GetUserProfilePresenterListener getUserProfilePresenterListener) {
    mActivity = activity;
    mGetUserProfilePresenterListener = getUserProfilePresenterListener;
    mGetProfileService = new GetProfileService();
  }

  public void hitGetProfile() {
    if (Utilities.getInstance().isOnline(mActivity)) {
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mGetProfileService.hitGetUserProfile().getProfileService(token)
              .enqueue(new Callback<ResponseGetProfile>() {
                @Override
                public void onResponse(Call<ResponseGetProfile> call,
                                       Response<ResponseGetProfile> response) {
                  // On this path a null body from an unsuccessful reply is passed as it is, while
                  // the failure paths below always supply an object.
                  mGetUserProfilePresenterListener.getUserProfileResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<ResponseGetProfile> call, Throwable t) {
                  ResponseGetProfile responseGetProfile = new ResponseGetProfile();
                  responseGetProfile.setData(null);

                  // Without an activity the string resources cannot be read, so the callback ends
                  // here and the listener is not called.
                  if (mActivity == null) {
                    return;
                  }

                  // A null t, or one with no message, counts as a time-out; the branches below
                  // match the message, and any other failure reports the server as unreachable.
                  if (t == null || t.getLocalizedMessage() == null) {
                    responseGetProfile.setStatus(800);
                    responseGetProfile.setMessage(mActivity.getResources()
                            .getString(R.string.request_timeout));
                  } else if (t.getLocalizedMessage().contains("ETIMEDOUT")) {
                    // A message containing ETIMEDOUT gets the same time-out text as a missing
                    // message.
                    responseGetProfile.setStatus(800);
                    responseGetProfile.setMessage(mActivity.getResources()
                            .getString(R.string.request_timeout));
                  } else if (t.getLocalizedMessage().contains("ECONNRESET")) {
                    // A reset connection is reported with the no-internet text, not a server
                    // message.
                    responseGetProfile.setStatus(800);
                    responseGetProfile.setMessage(mActivity.getResources()
                            .getString(R.string.no_internet_connecton));
                  } else if (t.getLocalizedMessage().contains("Failed to connect to")) {
                    responseGetProfile.setStatus(800);
                    responseGetProfile.setMessage(mActivity.getResources().getString(R.string.server_down));
                  } else {
                    responseGetProfile.setStatus(800);
                    responseGetProfile.setMessage(mActivity.getResources().getString(R.string.server_down));
                  }

                  // The listener is called once per failure, after the status and message have
                  // been set by one of the branches.
                  mGetUserProfilePresenterListener.getUserProfileResponseReady(responseGetProfile);
                }
              });
    } else {
      // The offline path builds the same kind of object as onFailure, with the no-internet message
      // read from mActivity's resources, and sends no request.
      ResponseGetProfile responseGetProfile = new ResponseGetProfile();
      responseGetProfile.setData(null);
      responseGetProfile.setStatus(800);
      responseGetProfile.setMessage(mActivity.getResources().getString(R.string.no_internet_connecton));
      mGetUserProfilePresenterListener.getUserProfileResponseReady(responseGetProfile);
    }
  }


  public interface GetUserProfilePresenterListener {
    void getUserProfileResponseReady(ResponseGetProfile userProfileResponse);

  }
}
