/*
 * Creates a Retrofit proxy that sends a RestoreAccountRequest as JSON in a PUT to restore_user,
 * with the caller's token header, and uses Gson to decode the reply into RestoreAccountResponse.
 * hitRestoreAccount builds a new Retrofit on the shared client from Utilities each time it is
 * called.
 */
package com.service;

import com.model.restoreAccountRequestResponse.RestoreAccountRequest;
import com.model.restoreAccountRequestResponse.RestoreAccountResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class RestoreAccountService {
    /**
     * The route restore_user differs from the class name; a null info makes Retrofit throw
     * IllegalArgumentException before any request exists.
     */
    public interface RestoreAccountApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("restore_user")
        Call<RestoreAccountResponse> restoreAccountService(@Header("token") String token,
                                                           @Body RestoreAccountRequest info);
    }
    public RestoreAccountApi hitRestoreAccount() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();
        return retrofit.create(RestoreAccountApi.class);
    }

}
