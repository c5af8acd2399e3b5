/*
 * Sends a contact-us message to the server and hands the reply to a ContactusPresenterListener.
 * hitContactus takes the token from the caller, checks connectivity and enqueues the Retrofit
 * call, so the result arrives in a later callback.
 */
package com.renrofen;

import android.app.Activity;

import com.model.contactUsRequestResponse.ContactUsRequest;
import com.model.contactUsRequestResponse.ContactUsResponse;
import com.service.ContactUsService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsPresenter extends ShowMessageOnError {
    private Activity mActivity;
    private ContactusPresenterListener mContactusPresenterListener;
    private ContactUsService mContactUsService;

    public ContactUsPresenter(Activity mActivity, ContactusPresenterListener mContactusPresenterListener) {
        this.mActivity = mActivity;
        this.mContactusPresenterListener = mContactusPresenterListener;
        mContactUsService = new ContactUsService();
    }

    public void hitContactus(ContactUsRequest contactUsRequest, String token) {
        if (Utilities.getInstance().isOnline(mActivity)) {

            // The token is passed through unchanged; this class does not read it from storage.
            Call<ContactUsResponse> contactUsResponseCall = mContactUsService.hitContactus().contactUsService(token, contactUsRequest);
            contactUsResponseCall.enqueue(new Callback<ContactUsResponse>() {
                @Override
                public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                    // The listener gets body() directly, which is null for a non-2xx reply.
                    mContactusPresenterListener.contactusResponseReady(response.body());

                }

                @Override
                public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                    // A failure, like the offline case, only shows a message and never calls the
                    // listener.
                    showErrorMessage(t.getLocalizedMessage(), mActivity);

                }
            });

        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface ContactusPresenterListener {
        void contactusResponseReady(ContactUsResponse contactUsResponse);
    }
}
