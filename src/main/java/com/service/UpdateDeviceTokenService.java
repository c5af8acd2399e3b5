/*
 * Provides a Retrofit API that sends the device token to the server. hitupdateDeviceToken builds a
 * new Retrofit on the shared client from Utilities with Gson conversion each time. Its method
 * returns a Call that, once executed, sends a PUT with a token header and a JSON body.
 */
package com.service;

import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenRequest;
import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class UpdateDeviceTokenService {






    /**
     * A new Retrofit and API proxy are built on every call, so a caller that keeps the returned
     * object avoids rebuilding them.
     */
    public UpdateDeviceTokenApi hitupdateDeviceToken(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(UpdateDeviceTokenApi.class);
    }


    public interface UpdateDeviceTokenApi{

        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("update_token")
        Call<UpdateDeviceTokenResponse> updateDeviceTokenService(@Header("token") String Token, @Body UpdateDeviceTokenRequest requestBody);
    }
}
