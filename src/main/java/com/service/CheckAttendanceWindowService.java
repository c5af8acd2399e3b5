/*
 * Provides the Retrofit interface for the check_attendance_window POST endpoint. checkWindow
 * builds a new Retrofit instance each time with the client from Utilities and a Gson converter, so
 * every call to it repeats that setup. The token goes in a "token" header and the request model in
 * the body.
 */
package com.service;

import com.model.checkwindowrequestresponse.CheckWindowRequest;
import com.model.checkwindowrequestresponse.CheckWindowResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class CheckAttendanceWindowService {
    public CheckAttendanceWindowService.CheckWindowApi checkWindow(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(CheckAttendanceWindowService.CheckWindowApi.class);
    }

    public interface CheckWindowApi {
        /**
         * Gson turns CheckWindowRequest into the JSON body and parses the reply into
         * CheckWindowResponse. A reply that fails to parse goes to the caller's onFailure.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @POST("check_attendance_window")
        Call<CheckWindowResponse> checkWindowService(@Header("token") String accessToken, @Body CheckWindowRequest requestModel);

    }
}
