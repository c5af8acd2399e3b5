/*
 * Creates a Retrofit proxy that sends a SkipRatePodRequest as JSON in a PUT to the skip rating
 * route, with the caller's token header, and uses Gson to decode the reply into
 * SkipRatePodResponse. hitskipRatePod builds a new Retrofit on the shared client from Utilities
 * each time.
 */
package com.service;

import com.model.skipRatePodRequestResponse.SkipRatePodRequest;
import com.model.skipRatePodRequestResponse.SkipRatePodResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SkipRatePodService {

    public interface SkipRatePodApi
    {
        /**
         * The path is sent exactly as written in the annotation, so it must stay identical to the
         * server's route for the PUT to reach it.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("skip_ratin_pod")
        Call<SkipRatePodResponse> skipRatePodService(@Header("token") String token,
                                                     @Body SkipRatePodRequest info);
    }
    public SkipRatePodApi hitskipRatePod() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();
        return retrofit.create(SkipRatePodApi.class);
    }

}
