/*
 * Sends a LoginRequest, with no token attached, and passes the LoginResponse body to a
 * LoginPresenterListener. When Utilities reports no connection, only the inherited no-internet
 * notice runs.
 */
package com.renrofen;

import android.app.Activity;

import com.model.loginResponseRequest.LoginRequest;
import com.model.loginResponseRequest.LoginResponse;
import com.service.LoginService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends ShowMessageOnError {

  private Activity mActivity;
  private LoginService mLoginService;
  private LoginPresenterListener mLoginPresenterListener;

  public LoginPresenter(Activity mActivity,
                        LoginPresenterListener loginPresenterListener) {
    this.mActivity = mActivity;
    mLoginPresenterListener = loginPresenterListener;
    mLoginService  = new LoginService();
  }

  public void hitLogin(LoginRequest loginRequest) {
    if (Utilities.getInstance().isOnline(mActivity)) {
      mLoginService.hitLogin().loginService(loginRequest)
              .enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call,
                                       Response<LoginResponse> response) {
                  // For an unsuccessful reply the body is null, so the listener must handle a null
                  // LoginResponse.
                  mLoginPresenterListener.loginResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                  // On a network failure only the message is shown; the listener gets no callback.
                  showErrorMessage(t.getLocalizedMessage(), mActivity);
                }
              });
    } else {
      noInternetConnection(mActivity);
    }
  }

  public interface LoginPresenterListener {
    void loginResponseReady(LoginResponse loginResponse);

  }
}
