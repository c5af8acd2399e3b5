/*
 * Provides a Retrofit proxy that sends a PushRequest as JSON in a PUT to push_notification, with
 * the caller's token header, and uses Gson to decode the reply into PushResponse.
 * hitPushEnableDisable builds a fresh Retrofit on the shared client from Utilities each time, and
 * the caller must execute or enqueue the returned Call.
 */
package com.service;

import com.model.pushRequestResponse.PushRequest;
import com.model.pushRequestResponse.PushResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class PushNotificationService {

    /**
     * The request body decides what the server changes; this interface adds only the token header
     * and the fixed JSON headers.
     */
    public interface GetPushEnableDisableApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("push_notification")
        Call<PushResponse> GetPushEnableDisableService(@Header("token") String token, @Body PushRequest info);
    }
    public GetPushEnableDisableApi hitPushEnableDisable() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetPushEnableDisableApi.class);
    }
}
