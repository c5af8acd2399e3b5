/*
 * Checks the attendance window on the server and passes the reply to a
 * CheckWindowPresenterListener. hitcheckwindow sends the request with the token saved under the
 * "token" preference key and returns at once; the answer comes later through the Retrofit
 * callback.
 */
package com.renrofen;

import android.app.Activity;

import com.model.checkwindowrequestresponse.CheckWindowRequest;
import com.model.checkwindowrequestresponse.CheckWindowResponse;
import com.service.CheckAttendanceWindowService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckWindowPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private CheckWindowPresenterListener checkWindowPresenterListener;
    private CheckAttendanceWindowService checkAttendanceWindowService;

    public CheckWindowPresenter(Activity pActivity, CheckWindowPresenterListener pCheckWindowPresenterListener) {
        mActivity = pActivity;
        checkWindowPresenterListener = pCheckWindowPresenterListener;
        checkAttendanceWindowService = new CheckAttendanceWindowService();
    }

    public void hitcheckwindow(CheckWindowRequest pCheckWindowRequest) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            // The token is read fresh on each call, with "" passed as the default, so a token
            // saved after construction is still used.
            Call<CheckWindowResponse> checkWindowResponseCall = checkAttendanceWindowService.checkWindow().checkWindowService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity), pCheckWindowRequest);
            checkWindowResponseCall.enqueue(new Callback<CheckWindowResponse>() {
                @Override
                public void onResponse(Call<CheckWindowResponse> call, Response<CheckWindowResponse> pResponse) {
                    // The listener receives body() unchecked, which is null for a non-2xx status.
                    checkWindowPresenterListener.checkWIndowResponseReady(pResponse.body());
                }

                @Override
                public void onFailure(Call<CheckWindowResponse> call, Throwable pT) {
                    // On failure, and when offline, only a message is shown and the listener gets
                    // no callback.
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                }
            });
        } else {
            noInternetConnection(mActivity);
        }

    }

    public interface CheckWindowPresenterListener {
        void checkWIndowResponseReady(CheckWindowResponse checkWindowResponse);
    }
}
