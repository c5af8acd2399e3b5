/*
 * Creates a Retrofit proxy that POSTs a GetPlayersRequest, which Gson serializes to JSON, to
 * get_players with the caller's token as a header, and decodes the reply into GetPlayersResponse.
 * hitgetPlayers builds a new Retrofit on the shared client from Utilities each time.
 */
package com.service;

import com.model.getPlayersRequestResponse.GetPlayersRequest;
import com.model.getPlayersRequestResponse.GetPlayersResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetPlayersService {

    /**
     * Retrofit rejects a null info with IllegalArgumentException when the method is invoked,
     * before any request is made, while a null token just leaves the token header out.
     */
    public interface GetPlayersApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("get_players")
        Call<GetPlayersResponse> getPlayersService(@Header("token") String token,
                                                   @Body GetPlayersRequest info);
    }

    public GetPlayersApi hitgetPlayers() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetPlayersApi.class);
    }

}
