/*
 * Provides a Retrofit proxy that GETs profile with the caller's token header and uses Gson to
 * decode the JSON reply into ResponseGetProfile. hitGetUserProfile builds a fresh Retrofit on the
 * shared client from Utilities on each call, and nothing is sent until the returned Call runs.
 */
package com.service;

import com.model.GetProfileResponse.ResponseGetProfile;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public class GetProfileService  {
    /**
     * The GET sends no body, so the token header is the only caller-supplied input, and a null
     * token leaves that header out rather than sending an empty value.
     */
    public interface GetProfileApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("profile")
        Call<ResponseGetProfile> getProfileService(@Header("token") String token);
    }
    public GetProfileService.GetProfileApi hitGetUserProfile() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetProfileService.GetProfileApi.class);
    }
}
