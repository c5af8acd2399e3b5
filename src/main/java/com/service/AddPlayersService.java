/*
 * Builds a Retrofit client for the match server and exposes the PUT add_players endpoint. That
 * endpoint takes the access token in a "token" header and the request as a JSON body.
 * hitaddplayers creates a new Retrofit instance on every call, reusing the HTTP client from
 * Utilities and converting bodies with Gson.
 */
package com.service;

import com.model.addPlayersRequestResponse.AddPlayersRequest;
import com.model.addPlayersRequestResponse.AddPlayersResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class AddPlayersService {

    public AddPlayersApi hitaddplayers(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(AddPlayersApi.class);
    }

    public interface AddPlayersApi{
        /**
         * The relative path resolves against the base URL, so the request goes to /add_players on
         * port 3010. Both JSON headers are fixed for every call.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @PUT("add_players")
        Call<AddPlayersResponse> addPlayersService(@Header("token") String accessToken,@Body  AddPlayersRequest requestModel);
    }
}
