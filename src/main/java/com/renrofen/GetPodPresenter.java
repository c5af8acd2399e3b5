/*
 * Sends a PodRequest together with the token saved in shared preferences and returns the
 * PodResponse body to a GetPodPresenterListener. When the device is offline, it shows the
 * inherited no-internet notice and sends no request.
 */
package com.renrofen;

import android.app.Activity;

import com.model.playerofthedayRequestResponse.PodRequest;
import com.model.playerofthedayRequestResponse.PodResponse;
import com.service.GetPodService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPodPresenter extends ShowMessageOnError {

  private Activity mActivity;
  private GetPodService mGetPodService;
  private GetPodPresenterListener mGetPodPresenterListener;

  public GetPodPresenter(Activity mActivity,
                         GetPodPresenterListener getPodPresenterListener) {
    this.mActivity = mActivity;
    mGetPodPresenterListener = getPodPresenterListener;
    mGetPodService  = new GetPodService();
  }

  public void hitgetpod(PodRequest podRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      // The token is read at send time under the key "token", so a value stored after the
      // presenter was built is still used.
      String token = Utilities.getInstance().getValueFromSharedPreference("token","",mActivity);
      mGetPodService.hitgetpod().getPodService(token,podRequest)
              .enqueue(new Callback<PodResponse>() {
                @Override
                public void onResponse(Call<PodResponse> call,
                                       Response<PodResponse> response) {
                  // For an unsuccessful reply the body is null, and it is passed to the listener
                  // unchanged.
                  mGetPodPresenterListener.getPodResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<PodResponse> call, Throwable t) {
                  // Only the message is shown on a network failure; the listener gets no call.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface GetPodPresenterListener {
    void getPodResponseReady(PodResponse getPodResponse);

  }
}
