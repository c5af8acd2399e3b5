/*
 * Fetches style data for the user and answers the listener with a StyleResponse in most outcomes,
 * including when offline. Unlike the other presenters, this one turns failures into a synthetic
 * response with status 800 and a localized message chosen from the failure text. The listener
 * therefore sees received, failed and offline outcomes through the same method. The offline answer
 * is delivered synchronously, before getStyle returns.
 */
package com.renrofen;

import android.app.Activity;
import android.util.Log;

import com.brivelor.R;
import com.model.styleModelResponse.StyleResponse;
import com.service.StyleService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StylePresenter extends ShowMessageOnError {
    private android.app.Activity mActivity;
    private StylePresenterListener mStylePresenterListener;
    private StyleService mStyleService;

    public StylePresenter(Activity activity, StylePresenterListener stylePresenterListener) {
        this.mActivity = activity;
        this.mStylePresenterListener = stylePresenterListener;
        this.mStyleService = new StyleService();
    }

    /**
     * The request carries only the token read from shared preferences, with "" when none is
     * stored.
     */
    public void getStyle() {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mStyleService.getStyle().styleService(Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity)).enqueue(new Callback<StyleResponse>() {
                @Override
                public void onResponse(Call<StyleResponse> call, Response<StyleResponse> response) {
                    // body() is null for unsuccessful HTTP responses
                    if (response.body() != null) {
                        Log.e("Response style", ":: " + response.body().getStatus());
                    }
                    // The listener is called even when the body is null, so it must tell a non-2xx
                    // reply apart from the synthetic status-800 responses.
                    mStylePresenterListener.styleResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<StyleResponse> call, Throwable err) {
                    // Built by hand so that failures reach the listener in the same shape as a
                    // server reply, with no data.
                    StyleResponse customResponse = new StyleResponse();
                    customResponse.setData(null);
                    // Without an Activity the string resources cannot be read, so in that case the
                    // listener is not called at all.
                    if (mActivity != null) {
                        // The failure text is matched by substring to pick a message; a failure
                        // with no text counts as a time-out.
                        if (err == null || err.getLocalizedMessage() == null) {
                            customResponse.setStatus(800);
                            customResponse.setMessage(mActivity.getResources().getString(R.string.request_timeout));
                        } else if (err.getLocalizedMessage().contains("ETIMEDOUT")) {
                            customResponse.setStatus(800);
                            customResponse.setMessage(mActivity.getResources().getString(R.string.request_timeout));
                        } else if (err.getLocalizedMessage().contains("ECONNRESET")) {
                            customResponse.setStatus(800);
                            customResponse.setMessage(mActivity.getResources().getString(R.string.no_internet_connecton));
                        } else if (err.getLocalizedMessage().contains("Failed to connect to")) {
                            customResponse.setStatus(800);
                            customResponse.setMessage(mActivity.getResources().getString(R.string.server_down));
                        }
                        // If the text matches none of the three substrings, status and message
                        // stay as the StyleResponse constructor left them, and the listener is
                        // still called.
                        mStylePresenterListener.styleResponseReady(customResponse);
                    }
                }
            });
        } else {
            // When offline, the listener is called right away with status 800 and the
            // no-connection message.
            StyleResponse customResponse = new StyleResponse();
            customResponse.setData(null);
            customResponse.setStatus(800);
            customResponse.setMessage(mActivity.getResources().getString(R.string.no_internet_connecton));
            mStylePresenterListener.styleResponseReady(customResponse);
        }
    }

    public interface StylePresenterListener {
        void styleResponseReady(StyleResponse styleResponse);
    }
}
