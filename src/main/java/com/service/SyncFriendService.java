/*
 * Provides a Retrofit API for syncing friends. Each call to hitSyncFriend builds a new Retrofit on
 * the shared client from Utilities with Gson conversion. The returned Call, once executed, sends a
 * PUT with a token header and a JSON body.
 */
package com.service;

import com.model.FriendsRequestResponse.FriendsRequest;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SyncFriendService {


    public SyncFriendApi hitSyncFriend(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(SyncFriendApi.class);
    }


    public interface SyncFriendApi{

        /**
         * The relative path resolves against the base URL, which must end in a slash for Retrofit
         * to accept it.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @PUT("sync_friends")
        Call<FriendsResponse>  syncFriendService(@Header("token") String Token, @Body FriendsRequest requestBody);


    }
}
