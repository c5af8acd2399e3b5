/*
 * Creates a Retrofit proxy that sends a RatePerformanceRequest as JSON in a PUT to
 * rate_performance, with the caller's token header, and uses Gson to decode the reply into
 * RatePerformanceResponse. hitratePerformance builds a new Retrofit on the shared client from
 * Utilities on every call.
 */
package com.service;

import com.model.ratePerformanceRequestResponse.RatePerformanceRequest;
import com.model.ratePerformanceRequestResponse.RatePerformanceResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class RatePerformanceService {
    public interface RatePerformanceApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("rate_performance")
        Call<RatePerformanceResponse> ratePerformanceService(@Header("token") String token,
                                                             @Body RatePerformanceRequest info);
    }
    /**
     * Because a new Retrofit is created per call, two proxies from separate calls do not share
     * Retrofit's cached method parsing, though both use the client from Utilities.
     */
    public RatePerformanceService.RatePerformanceApi hitratePerformance() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();
        return retrofit.create(RatePerformanceService.RatePerformanceApi.class);
    }

}
