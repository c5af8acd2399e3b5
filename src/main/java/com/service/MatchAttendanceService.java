/*
 * Creates a Retrofit proxy that sends a MatchAttendanceRequest as JSON in a PUT to
 * match_attendance, with the caller's token as a header, and uses Gson to decode the reply into
 * MatchAttendanceResponse. hitmatchattendance builds a new Retrofit on the shared client from
 * Utilities each time, so holding on to the returned proxy avoids rebuilding it.
 */
package com.service;

import com.model.matchAttendanceRequestResponse.MatchAttendanceRequest;
import com.model.matchAttendanceRequestResponse.MatchAttendanceResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class MatchAttendanceService {

    /**
     * The method is a PUT, unlike the POST used for match acceptance; a null info makes Retrofit
     * throw IllegalArgumentException before anything is sent.
     */
    public interface MatchAttendanceApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("match_attendance")
        Call<MatchAttendanceResponse> matchAttendanceService(@Header("token") String token,
                                                     @Body MatchAttendanceRequest info);
    }

    public MatchAttendanceService.MatchAttendanceApi hitmatchattendance() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(MatchAttendanceService.MatchAttendanceApi.class);
    }
}
