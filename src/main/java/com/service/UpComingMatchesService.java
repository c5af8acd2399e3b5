/*
 * Provides a Retrofit API that fetches upcoming matches one page at a time. hitUpComingMatch
 * builds a new Retrofit on the shared client from Utilities with Gson conversion on each call. Its
 * method returns a GET Call carrying a token header.
 */
package com.service;

import com.model.upcomingMatchesRequestResponse.UpcomingMatchesResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public class UpComingMatchesService {


    public UpcomingMatchApi hitUpComingMatch(){


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(UpcomingMatchApi.class);
    }


    public interface UpcomingMatchApi {

        /**
         * page_no fills the {page_no} path segment, so 2 requests upcoming_match/2. A null Integer
         * makes Retrofit throw when the request is built.
         */
        @GET("upcoming_match/{page_no}")
        @Headers({"Content-Type: application/json","Accept: application/json"})
        Call<UpcomingMatchesResponse> upcomingMatchService(@Header("token") String token, @Path("page_no") Integer page_no);
    }
}
