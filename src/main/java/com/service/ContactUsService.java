/*
 * Provides the contact_us POST endpoint through Retrofit. hitContactus builds Retrofit with the
 * fixed base URL, a Gson converter and the client from Utilities. It returns ContactUsApi, whose
 * method pairs the token header with a ContactUsRequest sent as JSON.
 */
package com.service;

import com.model.contactUsRequestResponse.ContactUsRequest;
import com.model.contactUsRequestResponse.ContactUsResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ContactUsService {
    public ContactUsService.ContactUsApi hitContactus(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(ContactUsService.ContactUsApi.class);
    }

    public interface ContactUsApi{
        /**
         * Each returned Call can be used once: Retrofit allows one enqueue or execute per Call, so
         * a retry needs clone() or a new call.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("contact_us")
        Call<ContactUsResponse> contactUsService(@Header("token") String accessToken, @Body ContactUsRequest requestModel);
    }
}
