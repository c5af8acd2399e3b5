/*
 * Provides a Retrofit proxy that issues a PUT to remove_pic carrying only the caller's token
 * header and uses Gson to decode the reply into RemoveProfilePicResponse. hitRemoveProfilePic
 * builds a fresh Retrofit on the shared client from Utilities each time it is called.
 */
package com.service;

import com.model.removeProfilePic.RemoveProfilePicResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class RemoveProfilePicService {
    public interface RemoveProfilePicApi
    {
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @PUT("remove_pic")
        Call<RemoveProfilePicResponse> removeProfilePicService(@Header("token") String token);
    }

    public RemoveProfilePicApi hitRemoveProfilePic() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();

        return retrofit.create(RemoveProfilePicApi.class);
    }
}
