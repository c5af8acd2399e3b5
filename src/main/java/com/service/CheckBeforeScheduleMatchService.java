/*
 * Wraps the check_match POST endpoint. hitcheckbeforeschedulematch builds Retrofit with the HTTP
 * client from Utilities and a Gson converter, then returns the generated CheckMatchScheduleApi.
 * The caller creates the Call with its access token and a CheckMatchBeforeSchedulingRequest, then
 * enqueues it.
 */
package com.service;

import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingRequest;
import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class CheckBeforeScheduleMatchService {
    /**
     * A new Retrofit instance is built on every call; this class keeps no state.
     */
    public CheckBeforeScheduleMatchService.CheckMatchScheduleApi hitcheckbeforeschedulematch()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(CheckBeforeScheduleMatchService.CheckMatchScheduleApi.class);
    }

    public interface CheckMatchScheduleApi{
        /**
         * Content-Type and Accept are fixed to JSON. The body is the Gson serialization of
         * CheckMatchBeforeSchedulingRequest.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("check_match")
        Call<CheckMatchBeforeSchedulingResponse> checkMatchSchedulingService(@Header("token") String accessToken, @Body CheckMatchBeforeSchedulingRequest  requestModel);
    }
}
