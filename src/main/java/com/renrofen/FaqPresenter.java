/*
 * Fetches the FAQ list with the given token through one asynchronous Retrofit call and passes the
 * body to a FaqPresenterListener. When Utilities reports the device offline, only the inherited
 * no-internet notice runs.
 */
package com.renrofen;

import android.app.Activity;

import com.model.FaqResponse.FaqResponse;
import com.service.GetFaqService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqPresenter extends ShowMessageOnError {

  private Activity mActivity;
  private FaqPresenterListener FaqPresenterListener;
  private GetFaqService mFaqService;

  public FaqPresenter(Activity mActivity, FaqPresenter.FaqPresenterListener faqPresenterListener) {
    this.mActivity = mActivity;
    FaqPresenterListener = faqPresenterListener;
    mFaqService = new GetFaqService();
  }

  public void hitgetFaq(String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mFaqService.hitGetFaq().GetFaqService(token)
              .enqueue(new Callback<FaqResponse>() {
                @Override
                public void onResponse(Call<FaqResponse> call,
                                       Response<FaqResponse> response) {
                  // For an unsuccessful reply the body is null, and it is passed on unchanged.
                  FaqPresenterListener.getFaqResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<FaqResponse> call, Throwable t) {
                  // On a network failure only the message is shown, and the listener is not
                  // called.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface FaqPresenterListener {
    void getFaqResponseReady(FaqResponse faqResponse);

  }
}
