/*
 * Exposes the change_phone endpoint as a Retrofit interface. hitChangeMObile assembles Retrofit
 * with the fixed base URL, a Gson converter and the client from Utilities. It then returns a proxy
 * whose changeMobileService method builds a PUT call carrying the token header and the request
 * body.
 */
package com.service;

import com.model.changeMobileRequestResponse.ChangeMobileRequest;
import com.model.changeMobileRequestResponse.ChangeMobileResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class ChangeMobileNumberService {

    public ChangeMobileApi hitChangeMObile(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(ChangeMobileApi.class);
    }

    public interface ChangeMobileApi{
        /**
         * This endpoint uses PUT, like add_players. A Call created from this proxy sends nothing
         * until it is enqueued or executed.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @PUT("change_phone")
        Call<ChangeMobileResponse> changeMobileService(@Header("token") String accessToken, @Body ChangeMobileRequest changeMobileRequest);
    }
}
