/*
 * Exposes the create_match POST endpoint. hitCreateMatch builds a new Retrofit instance around the
 * client from Utilities with a Gson converter, then returns the CreateMatchApi proxy. Callers get
 * a Call by passing the access token and a CreateMatchRequest.
 */
package com.service;

import com.model.createMatchRequestResponse.CreateMatchRequest;
import com.model.createMatchRequestResponse.CreateMatchResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class CreateMatchService {
    public CreateMatchService.CreateMatchApi hitCreateMatch(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(CreateMatchService.CreateMatchApi.class);
    }
    public interface CreateMatchApi{
        /**
         * The request model becomes the JSON body, and the reply is parsed into
         * CreateMatchResponse. If that parse fails, the callback's onFailure runs instead of
         * onResponse.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("create_match")
        Call<CreateMatchResponse> createMatchService(@Header("token") String accessToken,@Body CreateMatchRequest requestModel);
    }
}
