/*
 * Exposes the delete_account DELETE endpoint, which needs only the access token. hitDeleteAccount
 * builds Retrofit with the fixed base URL, a Gson converter and the client from Utilities, then
 * returns the DeleteAccountApi proxy.
 */
package com.service;

import com.model.deleteAccountResponse.DeleteAccountResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public class DeleteAccountService {
    public DeleteAccountApi hitDeleteAccount(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(DeleteAccountApi.class);
    }

    public interface DeleteAccountApi{
        @DELETE("delete_account")
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        Call<DeleteAccountResponse> deleteAccountService(@Header("token") String accessToken);
    }
}
