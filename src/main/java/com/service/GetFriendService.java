/*
 * Provides a Retrofit proxy that fetches one page of friends with a GET, carrying the page number
 * in the path and the token in a header, and uses Gson to decode the reply into FriendsResponse.
 * hitGetFriend builds a fresh Retrofit on the shared client from Utilities on every call.
 */
package com.service;

import com.model.FriendsRequestResponse.FriendsResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public class GetFriendService {

    /**
     * pageNo is turned into text with toString and placed in the path, so pageNo 3 requests
     * get_friends/3. A null pageNo makes Retrofit throw IllegalArgumentException at call time.
     */
    public interface GetFriendApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("get_friends/{page_no}")
        Call<FriendsResponse> GetFriendService(@Header("token") String token,
                                               @Path("page_no") Integer pageNo);
    }

    public GetFriendApi hitGetFriend() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetFriendApi.class);
    }
}
