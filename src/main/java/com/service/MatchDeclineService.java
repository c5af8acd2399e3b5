/*
 * Provides a Retrofit proxy that POSTs a MatchDeclineRequest to decline_request with the caller's
 * token header and uses Gson to decode the reply into MatchDeclineResponse. hitMatchDecline builds
 * a fresh Retrofit on the shared client from Utilities on every call, and the request goes out
 * only when the returned Call is executed or enqueued.
 */
package com.service;

import com.model.matchdeclineRequestResponse.MatchDeclineRequest;
import com.model.matchdeclineRequestResponse.MatchDeclineResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class MatchDeclineService {


    /**
     * The route decline_request does not follow the class name, so searching for the endpoint by
     * class name alone will not find the server route.
     */
    public interface MatchDeclineApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("decline_request")
        Call<MatchDeclineResponse> matchDeclineService(@Header("token") String token,
                                                     @Body MatchDeclineRequest info);
    }
    public MatchDeclineService.MatchDeclineApi hitMatchDecline() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(MatchDeclineService.MatchDeclineApi.class);
    }
}
