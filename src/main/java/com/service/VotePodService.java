/*
 * Provides a Retrofit API for the nominate_pod endpoint. hitvotepod builds a new Retrofit on the
 * shared client from Utilities with Gson conversion on each call. Its method returns a Call that,
 * once executed, sends a PUT with a token header and a JSON body.
 */
package com.service;

import com.model.votepodrequestresponse.VotePodRequest;
import com.model.votepodrequestresponse.VotePodResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class VotePodService {


    public VotePodApi hitvotepod(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(VotePodApi.class);
    }


    public interface VotePodApi{

        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("nominate_pod")
        Call<VotePodResponse>  votePodService(@Header("token") String token, @Body VotePodRequest requestBody);


    }
}
