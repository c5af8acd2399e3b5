/*
 * Creates a Retrofit proxy that POSTs a GetPreferredFriendRequest with the caller's token header
 * and uses Gson to decode the reply into GetPreferredFriendResponse. The path is used exactly as
 * written in the annotation. hitgetpreferredfriend builds a new Retrofit on the shared client from
 * Utilities each time it is called.
 */
package com.service;

import com.model.getPreferredFriendRequestResponse.GetPreferredFriendRequest;
import com.model.getPreferredFriendRequestResponse.GetPreferredFriendResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetPreferredFriendsService {
    public interface GetPreferredApi
    {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @POST("get_preferred_freiend")
        Call<GetPreferredFriendResponse> getPreferredService(@Header("token") String token,
                                                             @Body GetPreferredFriendRequest info);
    }

    /**
     * Building inside the method means the proxy always uses whatever client Utilities returns at
     * this moment.
     */
    public GetPreferredApi hitgetpreferredfriend() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();

        return retrofit.create(GetPreferredApi.class);
    }
}
