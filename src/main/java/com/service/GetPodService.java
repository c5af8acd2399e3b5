/*
 * Provides a Retrofit proxy that POSTs a PodRequest to get_pod with the token header and uses Gson
 * to decode the reply into PodResponse. hitgetpod builds its own Retrofit on the shared client
 * from Utilities on each call, and the caller must execute or enqueue the Call for the request to
 * go out.
 */
package com.service;

import com.model.playerofthedayRequestResponse.PodRequest;
import com.model.playerofthedayRequestResponse.PodResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetPodService {
    public interface GetPodApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("get_pod")
        Call<PodResponse> getPodService(@Header("token") String token,
                                        @Body PodRequest info);
    }

    /**
     * The same Gson converter writes the PodRequest body and reads the PodResponse, so field names
     * in both models must match the server's JSON keys unless the models map them otherwise.
     */
    public GetPodApi hitgetpod() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();
        return retrofit.create(GetPodApi.class);
    }
}
