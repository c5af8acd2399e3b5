/*
 * Creates the Retrofit interface for the cancel_match POST endpoint. Each hitcancelmatch call
 * builds a fresh Retrofit instance over the HTTP client from Utilities with a Gson converter. The
 * returned CancelMatchApi produces a Call, which does nothing until the caller enqueues or
 * executes it.
 */
package com.service;

import com.model.cancelMatchRequestResponse.CancelMatchRequest;
import com.model.cancelMatchRequestResponse.CancelMatchResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class CancelMatchService {
    public CancelMatchService.CancelMatchApi hitcancelmatch(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(CancelMatchService.CancelMatchApi.class);
    }

    /**
     * The token travels in a header named "token" rather than Authorization. Gson serializes the
     * request model into the JSON body.
     */
    public interface CancelMatchApi{
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("cancel_match")
        Call<CancelMatchResponse> cancelMatchService(@Header("token") String accessToken, @Body CancelMatchRequest requestModel);
    }
}
