/*
 * Provides a Retrofit proxy that sends a SkipAttendanceRequest as JSON in a PUT to
 * skip_attendance, with the caller's token header, and uses Gson to decode the reply into
 * SkipAttendanceResponse. hitskipAttendance builds a fresh Retrofit on the shared client from
 * Utilities on every call.
 */
package com.service;

import com.model.skipAttendanceResponse.SkipAttendanceRequest;
import com.model.skipAttendanceResponse.SkipAttendanceResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SkipAttendanceService {

    public interface SkipAttendanceApi
    {
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("skip_attendance")
        Call<SkipAttendanceResponse> skipAttendanceService(@Header("token") String token,
                                                           @Body SkipAttendanceRequest info);
    }
    /**
     * The returned proxy does nothing until its method is called and the resulting Call is
     * executed or enqueued, so calling hitskipAttendance alone has no effect on the server.
     */
    public SkipAttendanceApi hitskipAttendance() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();
        return retrofit.create(SkipAttendanceApi.class);
    }

}
