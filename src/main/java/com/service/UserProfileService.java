/*
 * Provides a Retrofit API that updates the user's profile. hitSetUserProfile builds a new Retrofit
 * on the shared client from Utilities with Gson conversion on each call. Its method returns a Call
 * that, once executed, sends a PUT to profile with a token header and a JSON body.
 */
package com.service;

import com.model.UserProfileRequestReponse.RequestUserProfile;
import com.model.UserProfileRequestReponse.ResponseUserProfile;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class UserProfileService {


    public UserProfileApi hitSetUserProfile(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(UserProfileApi.class);
    }


    public interface UserProfileApi{

        /**
         * Both static headers go on every request, while the token is supplied by the caller on
         * each call.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("profile")
        Call<ResponseUserProfile> userProfileService(@Header("token") String token,@Body RequestUserProfile requestBody);
    }

}
