/*
 * Provides a Retrofit proxy that POSTs a MatchAcceptRequest to match_accept with the caller's
 * token header and uses Gson to decode the reply into MatchAcceptResponse. hitMatchAccept builds a
 * fresh Retrofit on the shared client from Utilities on every call, and the caller decides whether
 * to execute or enqueue the Call.
 */
package com.service;

import com.model.matchAcceptRequestResponse.MatchAcceptRequest;
import com.model.matchAcceptRequestResponse.MatchAcceptResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class MatchAcceptService {
    public interface MatchAcceptApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("match_accept")
        Call<MatchAcceptResponse> matchAcceptService(@Header("token") String token,
                                             @Body MatchAcceptRequest info);
    }
    /**
     * The nested type is written as MatchAcceptService.MatchAcceptApi, which names the same
     * interface as the plain MatchAcceptApi.
     */
    public MatchAcceptService.MatchAcceptApi hitMatchAccept() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(MatchAcceptService.MatchAcceptApi.class);
    }
}
