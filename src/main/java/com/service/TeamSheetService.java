/*
 * Provides a Retrofit API for the team sheet. hitTeamSheet builds a new Retrofit on the shared
 * client from Utilities with Gson conversion on every call. Its method returns a Call that, once
 * executed, POSTs the request as JSON with a token header.
 */
package com.service;

import com.model.teamSheetRequestResponse.TeamSheetRequest;
import com.model.teamSheetRequestResponse.TeamSheetResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class TeamSheetService {


    public TeamSheetApi hitTeamSheet(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(TeamSheetApi.class);
    }


    public interface TeamSheetApi{

        /**
         * The Call is not run here. The caller chooses execute or enqueue, and Gson parses the
         * reply into TeamSheetResponse.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("team_sheet")
        Call<TeamSheetResponse> TeamSheetService(@Header("token") String Token, @Body TeamSheetRequest requestBody);

    }
}
