/*
 * Sends one of five asynchronous Retrofit requests that each return a DetailResponse, and passes
 * the result to the one DetailPresenterListener given at construction. Each public method first
 * checks connectivity through Utilities, and when offline it only calls the inherited
 * noInternetConnection and sends nothing. All five methods report through
 * getFaqDetailResponseReady, so a caller that starts two of them at once cannot tell which reply
 * arrived. Only the FAQ detail request also reports null to the listener when the call fails.
 */
package com.renrofen;

import android.app.Activity;

import com.model.faqDetailsResponse.DetailResponse;
import com.service.GetDetailService;
import com.utilities.Logger;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPresenter extends ShowMessageOnError {

  /**
   * The activity is the context for the connectivity check and for the inherited error messages in
   * every method below.
   */
  private Activity mActivity;
  private DetailPresenterListener mDetailPresenterListener;
  /**
   * A single service object is created per presenter and reused by all five request methods.
   */
  private GetDetailService mDetailService;
  public DetailPresenter(Activity activity, DetailPresenterListener detailPresenterListener) {
    mActivity = activity;
    mDetailPresenterListener = detailPresenterListener;
    mDetailService = new GetDetailService();
  }

  /**
   * The service receives the two arguments in the opposite order, token first and then
   * faq_dimension_id, so the order of the parameters here does not match the call.
   */
  public void hitgetFaqDetail(String faq_dimension_id,String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mDetailService.hitGetFaqDetail().GetFaqDetailService(token,faq_dimension_id)
              .enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call,
                                       Response<DetailResponse> response) {
                  // For a non-2xx reply Retrofit gives a null body, and that null is handed on
                  // unchanged, so the listener must accept null.
                  mDetailPresenterListener.getFaqDetailResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable t) {
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                  // After the message is shown, the listener is called with null, so the caller
                  // gets a callback on failure as well; the four methods below only show the
                  // message.
                  mDetailPresenterListener.getFaqDetailResponseReady(null);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public void hitGetPrivacyPolicy(String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mDetailService.hitPrivacyPolicy().GetPrivacyPolicyService(token)
              .enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call,
                                       Response<DetailResponse> response) {
                  mDetailPresenterListener.getFaqDetailResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable t) {
                  // On failure only the message is shown; the listener receives no call.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public void hitTermCondition(String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mDetailService.hitTermCondition().GetTermConditionService(token)
              .enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call,
                                       Response<DetailResponse> response) {
                  // The status is logged only when a body exists, because calling getStatus on a
                  // null body would throw; the listener is then called in both cases.
                  if (response.body() != null) {
                    Logger.e("Response", ":: " + response.body().getStatus());
                  }
                  mDetailPresenterListener.getFaqDetailResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable t) {
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public void hitRuleBook(String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mDetailService.hitRuleook().GetRuleBookService(token)
              .enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call,
                                       Response<DetailResponse> response) {
                  mDetailPresenterListener.getFaqDetailResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable t) {
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public void hitCommingsoon(String token) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mDetailService.hitCommingSoon().GetCommingSoonService(token)
              .enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call,
                                       Response<DetailResponse> response) {
                  mDetailPresenterListener.getFaqDetailResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable t) {
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }



  /**
   * Receives the body of whichever of the five requests completed, or null for a reply without a
   * body or for a failed FAQ detail request.
   */
  public interface DetailPresenterListener {
    void getFaqDetailResponseReady(DetailResponse responseFaqDetail);
  }
}
