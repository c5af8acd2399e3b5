/*
 * Creates a Retrofit proxy that POSTs a LoginRequest, which Gson serializes to JSON, to login and
 * decodes the reply into LoginResponse. hitLogin builds a new Retrofit on the shared client from
 * Utilities each time.
 */
package com.service;

import com.model.loginResponseRequest.LoginRequest;
import com.model.loginResponseRequest.LoginResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class LoginService {
    /**
     * This method takes no token header parameter, so the request carries only the static headers
     * and the body; a null info is rejected by Retrofit at invocation.
     */
    public interface LoginApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("login")
        Call<LoginResponse> loginService(@Body LoginRequest info);
    }
    public LoginApi hitLogin() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(LoginApi.class);
    }
}
